/*
 * Drives the splash and main screens under Robolectric and checks what they launch, cache and
 * show. Each test builds an activity through its lifecycle, taps views or dialog buttons, and then
 * reads the launched intent, the saved strings and preferences, or the dialogs. The shared steps
 * work as a chain: shownMain waits until the home list has an adapter, a tap launches a screen,
 * started takes that launch off the activity's queue, and assertOpens checks it. Some tests
 * repoint AppUtils.baseUrl or the active network before building an activity, so each one sets the
 * state it needs first.
 */
package com.dalretra.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.AppTest;
import app.ads.InterstitialAdHelper;
import app.model.SliderResponse;
import app.model.StickerCategory;
import app.ui.CategoryAdapter;
import app.ui.callbacks.SplashResultCallback;
import app.util.AppUtils;

import com.dalretra.scary.stickers.wastickerapps.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainFlowTest extends AppTest {

    static Intent started(Activity activity) throws Exception {
        // Peeking waits without removing the intent. The get on the next line then takes it off
        // the queue, so a later call sees the following launch rather than this one.
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * setup() runs the activity through create, start and resume. The adapter is checked because
     * the list only gets one once the home data has been bound.
     */
    static MainActivity shownMain() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        until(() -> main.recyclerView.getAdapter() != null);
        return main;
    }

    /**
     * value2 is compared through getExtras().get, so one helper covers both String and boolean
     * extras. For example, false boxes to Boolean.FALSE and equals a putExtra(key, false) value.
     * The last check requires the loading dialog to be hidden by the time the launch is seen.
     */
    static void assertOpens(Activity from, Class<?> screen, String key, String value, String key2, Object value2) throws Exception {
        Intent intent = started(from);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(value, intent.getStringExtra(key));
        assertEquals(value2, intent.getExtras().get(key2));
        assertFalse(AppUtils.loadingDialog.isShowing());
    }

    @Test
    public void splashCachesTheHomeDataAndOpensTheMainScreen() throws Exception {
        Activity_Splash splash = Robolectric.buildActivity(Activity_Splash.class).setup().get();
        assertEquals(MainActivity.class.getName(), started(splash).getComponent().getClassName());
        // The splash finishes itself after starting the main screen, so back cannot return to it.
        assertTrue(splash.isFinishing());
        // The home response is cached under main1, and a nonzero mainTime1 is stored in the
        // magic_wallpaper preferences beside it.
        assertNotNull(AppUtils.readString("main1", splash));
        assertTrue(splash.getSharedPreferences("magic_wallpaper", Context.MODE_PRIVATE).getLong("mainTime1", 0) > 0);
    }

    @Test
    public void splashGoesOnWithTheServerDownAndCachesOnlyWhatParses() throws Exception {
        AppUtils.baseUrl = DOWN;
        Activity_Splash splash = Robolectric.buildActivity(Activity_Splash.class).setup().get();
        // Even with the server unreachable, the splash still moves on to the main screen.
        assertEquals(MainActivity.class.getName(), started(splash).getComponent().getClassName());
        // started() already took the first launch, so the peek below only sees a launch caused by
        // this callback. The callback gets a body with an empty data object, written with single
        // quotes, which org.json accepts. Nothing is cached and no second launch happens.
        splash.delayDone = false;
        new SplashResultCallback(splash).onCompleted(null, "{'data':{}}");
        assertNull(AppUtils.readString("main1", splash));
        assertNull(shadowOf(splash).peekNextStartedActivity());
    }

    @Test
    public void mainScreenRequestsAndListsSlidersThenCategories() throws Exception {
        MainActivity main = shownMain();
        RecyclerView list = main.recyclerView;
        List<Object> rows = ((CategoryAdapter) list.getAdapter()).categories;
        // The slider block always comes first in the adapter's rows, followed by the categories in
        // server order.
        assertTrue(rows.get(0) instanceof SliderResponse);
        assertEquals("Ghosts", ((StickerCategory) rows.get(1)).categoryName);
        assertEquals("Zombies", ((StickerCategory) rows.get(2)).categoryName);
        // The see-all label shows on the Ghosts row and is hidden on the Zombies row. Tapping the
        // Zombies row launches nothing.
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.tv_seeall).getVisibility());
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.tv_seeall).getVisibility());
        row(list, 2).performClick();
        assertNull(shadowOf(main).peekNextStartedActivity());
        assertNotNull(AppUtils.readString("main1", main));
    }

    @Test
    public void tapsOpenTheViewersAndTheFifthGoesThroughTheAdStep() throws Exception {
        MainActivity main = shownMain();
        RecyclerView list = main.recyclerView;
        row(list, 1).performClick();
        assertOpens(main, Activity_CategoryViewer.class, "CategoryName", "Ghosts", "isTelegram", false);
        // Row 0 is itself a nested list of sliders. Tapping the image of its second slider opens
        // the category viewer with the slider's category id.
        RecyclerView sliders = (RecyclerView) row(list, 0);
        row(sliders, 1).findViewById(R.id.img_subcategoryImage).performClick();
        assertOpens(main, Activity_CategoryViewer.class, "CategoryName", "Telegram picks", "CategoryId", "3");
        // The category at row 3 carries its own pack list. Tapping a pack opens the pack viewer
        // with that pack's name and id.
        RecyclerView packs = row(list, 3).findViewById(R.id.recy_subcate);
        row(packs, 1).performClick();
        assertOpens(main, Activity_PackViewer.class, "sub_cate_name", "Night cries", "sub_cate_id", "2");
        row(list, 3).performClick();
        assertOpens(main, Activity_CategoryViewer.class, "CategoryId", "3", "isTelegram", true);
        // This is the fifth tap. InterstitialAd.load always reports a failed load, so no ad is
        // shown, showCount stays 0, and the category viewer still opens.
        row(list, 1).performClick();
        assertOpens(main, Activity_CategoryViewer.class, "CategoryId", "1", "isTelegram", false);
        assertEquals(0, InterstitialAdHelper.showCount);
    }

    @Test
    public void backAsksBeforeExiting() throws Exception {
        MainActivity main = shownMain();
        // Each back press builds a new dialog, so every step reads the latest one rather than
        // reusing the first.
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_rate).performClick();
        Intent store = started(main);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The rate button opens the store page for the app's own package id.
        assertEquals("market://details?id=com.dalretra.scary.stickers.wastickerapps", store.getDataString());
        main.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void withNothingCachedEachFailureOffersARetryThatReloads() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be restored once the offline start has been
        // checked.
        android.net.NetworkInfo online = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no active network, the failure dialog shows as soon as the screen is set up.
        assertTrue(AppUtils.dialog.isShowing());
        shadowOf(manager).setActiveNetworkInfo(online);
        AppUtils.baseUrl = server.baseUrl + "images/";
        // Once the network is back and baseUrl points under images/, cancelling the dialog must
        // lead to a fresh attempt that ends with the dialog showing again.
        AppUtils.dialog.cancel();
        until(() -> AppUtils.dialog.isShowing());
        AppUtils.baseUrl = DOWN;
        Dialog unreadable = AppUtils.dialog;
        unreadable.findViewById(R.id.btn_retry).performClick();
        // The retry must produce a new dialog instance, which is why the old one is held as
        // unreadable and compared by reference.
        until(() -> AppUtils.dialog != unreadable && AppUtils.dialog.isShowing());
        AppUtils.baseUrl = server.baseUrl;
        AppUtils.dialog.findViewById(R.id.btn_retry).performClick();
        // After baseUrl is restored, the second retry loads the home data and the list gets its
        // adapter.
        until(() -> main.recyclerView.getAdapter() != null);
    }
}

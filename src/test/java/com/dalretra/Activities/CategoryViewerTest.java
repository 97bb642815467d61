package com.dalretra.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.AppTest;
import app.ads.PrefsWriter;
import app.model.CategoryParser;
import app.model.SubCategory;
import app.ui.SubcategoryListAdapter;
import app.util.AppUtils;

import com.dalretra.scary.stickers.wastickerapps.R;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CategoryViewerTest extends AppTest {

    /**
     * Passes a category id, a fixed category name and the Telegram flag as extras.
     */
    static Activity_CategoryViewer open(String id, boolean telegram) {
        Intent intent = new Intent().putExtra("CategoryId", id).putExtra("CategoryName", "Zombies").putExtra("isTelegram", telegram);
        return Robolectric.buildActivity(Activity_CategoryViewer.class, intent).setup().get();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheCategorysPacksAndCachesThem() throws Exception {
        Activity_CategoryViewer viewer = open("2", false);
        until(() -> viewer.recyclerView.getAdapter() != null);
        RecyclerView list = viewer.recyclerView;
        // Category 2 in the shipped catalogue is expected to hold two packs, so two rows.
        assertEquals(2, list.getAdapter().getItemCount());
        View row = row(list, 1);
        assertEquals("Last bite", text(row, R.id.tv_NameSubcategory));
        // Row 1 is expected to show its pack name, "+2 more" and a count of six stickers; row 0
        // shows "+0 more".
        assertEquals("+2 more", text(row, R.id.more));
        assertEquals("6 stickers", text(row, R.id.tv_stickercount));
        assertEquals("+0 more", text(row(list, 0), R.id.more));
        assertNotNull(AppUtils.readString("1category2", viewer));
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void aRowTapOpensThePackViewerThroughTheAdStep() throws Exception {
        Activity_CategoryViewer viewer = open("2", false);
        until(() -> viewer.recyclerView.getAdapter() != null);
        row(viewer.recyclerView, 1).performClick();
        Intent intent = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Activity_PackViewer.class.getName(), intent.getComponent().getClassName());
        assertEquals("5", intent.getStringExtra("sub_cate_id"));
        assertEquals("Last bite", intent.getStringExtra("sub_cate_name"));
        // The loading dialog must be closed by the time the pack viewer is started.
        assertFalse(AppUtils.loadingDialog.isShowing());
    }

    @Test
    public void aCachedAnswerIsShownWithoutARequest() throws Exception {
        open("2", false);
        until(() -> AppUtils.readString("1category2", RuntimeEnvironment.getApplication()) != null);
        // The API now points at a dead address and the loading dialog is cleared. A second open
        // that still lists two rows and shows no loading dialog proves the cache was used without
        // a request.
        AppUtils.baseUrl = DOWN;
        AppUtils.loadingDialog = null;
        Activity_CategoryViewer viewer = open("2", false);
        assertEquals(2, viewer.recyclerView.getAdapter().getItemCount());
        assertNull(AppUtils.loadingDialog);
    }

    @Test
    public void anUnreadableAnswerOffersARetryThatReloads() throws Exception {
        // Storing "not json" under category 9's cache key makes the cached answer unreadable.
        PrefsWriter.saveString("1category9", "not json", RuntimeEnvironment.getApplication());
        open("9", false);
        until(() -> AppUtils.dialog != null && AppUtils.dialog.isShowing());
        Dialog first = AppUtils.dialog;
        first.findViewById(R.id.btn_retry).performClick();
        assertFalse(first.isShowing());
        // A new dialog object that is showing proves the retry ran the load again, which failed
        // again.
        until(() -> AppUtils.dialog != first && AppUtils.dialog.isShowing());
    }

    @Test
    public void aNetworkErrorOffersARetryThatReloads() throws Exception {
        // Stops the @Before server and uses the dead address, so the first load fails with a
        // network error.
        stop();
        AppUtils.baseUrl = DOWN;
        Activity_CategoryViewer viewer = open("2", false);
        until(() -> AppUtils.dialog != null && AppUtils.dialog.isShowing());
        // The restart sets baseUrl to the new server before the dialog is cancelled, so the reload
        // that follows succeeds.
        startServer(new java.io.File("stubs/catalog"));
        AppUtils.dialog.cancel();
        until(() -> viewer.recyclerView.getAdapter() != null);
        assertEquals(2, viewer.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void aTelegramCategoryOfTenPacksEndsWithTheBanner() throws Exception {
        Activity_CategoryViewer viewer = open("3", true);
        until(() -> viewer.recyclerView.getAdapter() != null);
        RecyclerView.Adapter adapter = viewer.recyclerView.getAdapter();
        // Ten packs plus one banner give 11 items, with the banner at position 10 as view type 1.
        assertEquals(11, adapter.getItemCount());
        assertEquals(1, adapter.getItemViewType(10));
        SubcategoryListAdapter.SubcategoryListViewHolder banner = (SubcategoryListAdapter.SubcategoryListViewHolder) adapter.createViewHolder(viewer.recyclerView, 1);
        adapter.bindViewHolder(banner, 10);
        WebView first = (WebView) banner.container.getChildAt(0);
        // Binding the banner holder twice must leave one web view and destroy the one made by the
        // first bind.
        adapter.bindViewHolder(banner, 10);
        assertEquals(1, banner.container.getChildCount());
        assertTrue(shadowOf(first).wasDestroyCalled());
        // With checkActivities on, starting an activity that nothing resolves throws
        // ActivityNotFoundException; the assertion then needs the client to return true for the
        // tg: link.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(shadowOf(first).getWebViewClient().shouldOverrideUrlLoading(first, "tg://resolve?domain=horror"));
        SubCategory pack = new SubCategory("1", "a", "b", 5, "c");
        // Nine Telegram packs get no banner and ten non-Telegram packs get none, so the banner
        // needs both the flag and more than nine packs.
        assertEquals(9, new SubcategoryListAdapter(Collections.nCopies(9, pack), viewer, null, true).getItemCount());
        assertEquals(10, new SubcategoryListAdapter(Collections.nCopies(10, pack), viewer, null, false).getItemCount());
    }

    @Test
    public void upAndBackCloseTheScreen() {
        Activity_CategoryViewer viewer = open("2", false);
        // The home menu item and back must both finish the screen.
        shadowOf(viewer).clickMenuItem(android.R.id.home);
        assertTrue(viewer.isFinishing());
        Activity_CategoryViewer other = open("2", false);
        other.onBackPressed();
        assertTrue(other.isFinishing());
    }

    @Test
    public void offlineTheAdContainerIsHidden() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network counts as offline, and the ad container is then expected to be gone.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertEquals(View.GONE, open("2", false).findViewById(R.id.admob).getVisibility());
    }

    @Test
    public void parserKeepsBadSlidersSkipsNestedArraysAndNamesThumbnails() {
        // The parser gets single-quoted JSON as written, without the catalog helper's quote swap.
        CategoryParser parsed = CategoryParser.parseResponse("{'data':{'slider':[{'category_id':'1'},"
                + "{'category_id':'1','slider_id':'2','slider_image':'s.png','slider_name':'S'}],"
                + "'category_list':[[1],{'category_id':'1','category_image':'c','category_name':'C','view_all':'NO',"
                + "'is_telegram':0,'sub_category':[{'category_id':'1','sub_cate_id':'4','sub_cate_image':'i',"
                + "'sub_cate_name':'P','sub_cate_tray_image':'t','is_telegram':0,'sticker1':'a.webp'}]}]}}");
        // The slider missing its fields stays in the list as null, so both entries count; the
        // nested array [1] in category_list is skipped, leaving one category.
        assertEquals(2, parsed.sliders.size());
        assertNull(parsed.sliders.get(0));
        assertEquals("S", parsed.sliders.get(1).sliderName);
        assertEquals(1, parsed.categories.size());
        // Thumbnail names insert _thumb before the extension, so a.webp gives a_thumb.webp, and an
        // absent sticker2 reads as an empty string.
        assertEquals("a_thumb.webp", parsed.categories.get(0).subCategories.get(0).sticker1);
        assertEquals("", parsed.categories.get(0).subCategories.get(0).sticker2);
        // An answer whose data holds no slider or category list parses to null.
        assertNull(CategoryParser.parseResponse("{'data':{}}"));
    }
}

/*
 * Shows the home screen as one vertical list. loadData first tries the answer cached under
 * "main1". Failing that, it offers a retry when offline, or else shows the loading dialog and
 * requests homeService.php, whose answer LoadHandler shows and caches. showData parses the answer
 * with CategoryParser and builds the list as a sliders row followed by the categories, all in one
 * CategoryAdapter. Back opens an exit dialog whose exit, cancel and rate buttons are each wired to
 * their own listener.
 */
package com.dalretra.Activities;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.PrefsWriter;
import app.model.CategoryParser;
import app.model.SliderResponse;
import app.ui.CategoryAdapter;
import app.ui.callbacks.MainActivityCallback;
import app.ui.callbacks.MainDialogActionListener;
import app.ui.callbacks.MainDialogDismissListener;
import app.ui.callbacks.MainEventHandler;
import app.ui.callbacks.MainExitConfirmListener;
import app.ui.callbacks.MainRefreshCallback;
import app.ui.callbacks.MainReloadCallback;
import app.util.AppUtils;

import com.dalretra.scary.stickers.wastickerapps.R;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: a row of sliders, then one row of packs for each category.
 */
public class MainActivity extends AppCompatActivity {

    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        recyclerView = findViewById(R.id.recy_category);
        // Set before loadData, since a cached answer sets the adapter immediately.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        loadData();
    }

    /**
     * Shows the home data cached by the splash, or requests it when there is none that parses.
     */
    public void loadData() {
        String response = AppUtils.readString("main1", this);
        // An unreadable cached answer falls through to the network path rather than ending here.
        if (response != null && showData(response)) {
            return;
        }
        // shouldShowAds is true only when there is a connected active network, so here it serves
        // as the online check; offline, no request is sent.
        if (!AppUtils.shouldShowAds(this)) {
            AppUtils.showRetryDialog(this, new MainActivityCallback(this));
            return;
        }
        AppUtils.showLoading(this);
        Ion.with(this).load(AppUtils.baseUrl + "homeService.php").asString().setCallback(new LoadHandler(this));
    }

    public boolean showData(String response) {
        // A null result means the answer could not be read; the caller then requests it again or
        // offers a retry.
        CategoryParser parser = CategoryParser.parseResponse(response);
        if (parser == null) {
            return false;
        }
        List<Object> items = new ArrayList<>();
        // The sliders row is always item 0, even when the slider list is empty, and each category
        // follows as its own item.
        items.add(new SliderResponse(parser.sliders));
        items.addAll(parser.categories);
        recyclerView.setAdapter(new CategoryAdapter(items, this, new MainEventHandler(this)));
        return true;
    }

    @Override
    public void onBackPressed() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.findViewById(R.id.btn_exit).setOnClickListener(new MainExitConfirmListener(this, dialog));
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new MainDialogDismissListener(this, dialog));
        dialog.findViewById(R.id.btn_rate).setOnClickListener(new MainDialogActionListener(this, dialog));
        dialog.show();
    }

    /**
     * Opens the app's page in the store.
     */
    public void handleDialogAction() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
    }

    /**
     * Handles the home data answer: caches and shows it, or offers a retry.
     */
    public static class LoadHandler implements FutureCallback {
        public final MainActivity outer;

        public LoadHandler(MainActivity outer) {
            this.outer = outer;
        }

        @Override
        public void onCompleted(Exception e, Object result) {
            String response = (String) result;
            AppUtils.hideLoading();
            // An unreadable answer gets a retry through MainReloadCallback and is not cached. A
            // readable one is already shown by the check and is cached under "main1", with its
            // time under "mainTime1". A network error gets a retry through MainRefreshCallback.
            if (e == null && !outer.showData(response)) {
                AppUtils.showRetryDialog(outer, new MainReloadCallback(this));
            } else if (e == null) {
                PrefsWriter.saveString("main1", response, outer);
                PrefsWriter.saveLong("mainTime1", System.currentTimeMillis(), outer);
            } else {
                AppUtils.showRetryDialog(outer, new MainRefreshCallback(this));
                e.printStackTrace();
            }
        }
    }
}

/*
 * Shows the subcategories of one category in a list and prefers a cached server response over a
 * new fetch. onCreate reads the category from intent extras, sets up the action bar and banner ad,
 * then calls loadSubCategories. That method first tries the string cached under "1category" plus
 * the id, and otherwise asks the subcategory service through Ion. FetchCallback receives the
 * reply, caches it only if parseSubCategories fills the list, and otherwise offers a retry dialog.
 * Both the cache path and the network path rely on parseSubCategories to build the adapter and
 * report success.
 */
package com.dalretra.Activities;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import app.ui.callbacks.CategoryLoadCallback;
import app.ui.SubcategoryListAdapter;
import app.model.SubCategory;
import app.model.CategoryParser;
import app.ads.PrefsWriter;
import app.ui.callbacks.CategoryItemCallback;
import app.ui.callbacks.CategoryResultHandler;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.dalretra.scary.stickers.wastickerapps.R;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.future.ResponseFuture;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * this class shows the subcategories of a category
 */
public class Activity_CategoryViewer extends AppCompatActivity {

    public RecyclerView recyclerView;
    public String categoryName;
    public String categoryId;
    /**
     * Passed through to the adapter, and stays false when the intent has no isTelegram extra.
     */
    public boolean telegram = false;
    public static final int DEFAULT_ID = 0;

    @Override
    public void onBackPressed() {
      BackPressHandler.handle(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__subcategory);

        // A missing CategoryId extra gives null here, so the cache keys become "1categorynull".
        try {
            categoryName = getIntent().getStringExtra("CategoryName");
            categoryId = getIntent().getStringExtra("CategoryId");
            telegram = getIntent().getBooleanExtra("isTelegram", false);
        } catch (Exception e) {
            finish();
            return;
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(categoryName);
        getSupportActionBar().setElevation(0.0f);

        // When ads are off, the whole admob container is hidden, not just the AdView.
        if (!AppUtils.shouldShowAds(this)) {
            findViewById(R.id.admob).setVisibility(View.GONE);
        } else {
            AdView mAdView = findViewById(R.id.adView);
            mAdView.setVisibility(View.VISIBLE);
            mAdView.loadAd(new AdRequest.Builder().build());
        }

        recyclerView = findViewById(R.id.recy_subcatelist);
        loadSubCategories(categoryId);
    }

    /**
     * Returns true only when data.sub_cate_list parses into at least one item, and only then
     * replaces the RecyclerView adapter. A JSON error or an empty array returns false and leaves
     * the list untouched; for example, {"data":{"sub_cate_list":[]}} gives false.
     */
    public final boolean parseSubCategories(String response) {
        JSONObject jsonObject;
        JSONArray jsonArray;
        ArrayList<SubCategory> arrayList = null;
        try {
            jsonObject = new JSONObject(response);
            jsonArray = jsonObject.getJSONObject("data").getJSONArray("sub_cate_list");
            arrayList = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                arrayList.add(CategoryParser.parseSubCategory(jsonArray.getJSONObject(i)));
            }

        } catch (Exception e) {
            Log.e("tag1", "parseSubCatLists " + response);
            e.printStackTrace();
            // Discards any items parsed before the failure, so one bad entry fails the whole list.
            arrayList = null;
        }
        if (arrayList != null && arrayList.size() > 0) {
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(mLayoutManager);
            SubcategoryListAdapter subcategoryAdapter = new SubcategoryListAdapter(arrayList, this, new CategoryResultHandler(this), telegram);
            recyclerView.setAdapter(subcategoryAdapter);
            return true;
        } else {
            return false;
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up button closes this screen, but the item is still passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public void loadSubCategories(String categoryId) {

        // use the cached response from an earlier load if it still parses
        String response = AppUtils.readString("1category" + categoryId, this);
        if (response != null) {
            // A cached string that no longer parses falls through to a fresh network fetch instead
            // of leaving the list empty.
            boolean status = parseSubCategories(response);
            if (status) {
                return;
            }
        }
        // The loading indicator appears only on the network path, and FetchCallback hides it in
        // every outcome.
        AppUtils.showLoading(this);
        String url = AppUtils.baseUrl + "subCategoryListService.php";

        ResponseFuture<String> request = Ion.with(this).load(url).setBodyParameter("category_id", categoryId).asString();
        request.setCallback(new FetchCallback(this, categoryId));
    }

    /**
     * Handles the sub-category list answer for one category.
     */
    public static class FetchCallback implements FutureCallback {
        /**
         * Kept so that retries and cache keys refer to the same activity and category as the
         * original request.
         */
        public final Activity_CategoryViewer host;
        public final String categoryId;

        public FetchCallback(Activity_CategoryViewer host, String categoryId) {
            this.host = host;
            this.categoryId = categoryId;
        }

        @Override
        public void onCompleted(Exception e, Object result) {
            String response = (String) result;
            AppUtils.hideLoading();
            Log.e("tag1", "load sub cat list result " + categoryId + "  /  " + response);
            // A reply that arrives but does not parse is never cached, so it cannot overwrite a
            // working cached response.
            if (e == null && !host.parseSubCategories(response)) {
                AppUtils.showRetryDialog(host, new CategoryItemCallback(this, categoryId));
            } else if (e == null) {
                // The cache is written only after a successful parse, and the "Time" key stores
                // the save moment in epoch milliseconds.
                PrefsWriter.saveString("1category" + categoryId, response, host);
                PrefsWriter.saveLong("1category" + categoryId + "Time", System.currentTimeMillis(), host);
            } else {
                // On a transport error, the retry goes through CategoryLoadCallback instead of
                // CategoryItemCallback.
                AppUtils.showRetryDialog(host, new CategoryLoadCallback(this));
                e.printStackTrace();
            }
        }
    }
}

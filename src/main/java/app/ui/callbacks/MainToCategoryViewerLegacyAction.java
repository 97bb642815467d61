/*
 * Navigation from a main-screen StickerCategory after the interstitial step: hides loading, then
 * opens the category viewer with the category's id, name and isTelegram flag.
 */
package app.ui.callbacks;

import android.content.Intent;

import app.callback.ValueCallback;
import app.util.AppUtils;
import app.model.StickerCategory;

import com.dalretra.Activities.Activity_CategoryViewer;
import com.dalretra.Activities.MainActivity;

public class MainToCategoryViewerLegacyAction implements ValueCallback {

    public final MainActivity activity;
    public final StickerCategory categoryInfo;

    public MainToCategoryViewerLegacyAction(MainActivity activity, StickerCategory categoryInfo) {
        this.activity = activity;
        this.categoryInfo = categoryInfo;
    }

    @Override
    public void onResult(Object unused) {
        // Loading is cleared before the intent is built, so it is gone even if startActivity
        // throws.
        AppUtils.hideLoading();
        Intent intent = new Intent(activity, Activity_CategoryViewer.class);
        intent.putExtra("CategoryId", categoryInfo.categoryId);
        intent.putExtra("CategoryName", categoryInfo.categoryName);
        // Same three extras as the slider action, but this flag comes from the category.
        intent.putExtra("isTelegram", categoryInfo.isTelegram);
        activity.startActivity(intent);
    }
}

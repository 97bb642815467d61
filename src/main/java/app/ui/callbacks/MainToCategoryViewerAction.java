/*
 * Navigation from a main-screen slider after the interstitial step: hides loading, then opens the
 * category viewer with the slider's category id and name.
 */
package app.ui.callbacks;

import android.content.Intent;

import app.callback.ValueCallback;
import app.util.AppUtils;
import app.model.Slider;

import com.dalretra.Activities.Activity_CategoryViewer;
import com.dalretra.Activities.MainActivity;

public class MainToCategoryViewerAction implements ValueCallback {

    public final MainActivity activity;
    public final Slider categoryInfo;

    public MainToCategoryViewerAction(MainActivity activity, Slider categoryInfo) {
        this.activity = activity;
        this.categoryInfo = categoryInfo;
    }

    @Override
    public void onResult(Object unused) {
        AppUtils.hideLoading();
        Intent intent = new Intent(activity, Activity_CategoryViewer.class);
        intent.putExtra("CategoryId", categoryInfo.categoryId);
        // CategoryName carries the slider's own name, not a category name.
        intent.putExtra("CategoryName", categoryInfo.sliderName);
        // Slider entries always send false, while the StickerCategory action forwards the
        // category's own flag.
        intent.putExtra("isTelegram", false);
        activity.startActivity(intent);
    }
}

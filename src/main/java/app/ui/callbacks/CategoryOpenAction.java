/*
 * Runs after the interstitial step for a chosen subcategory: it opens the pack viewer with the
 * subcategory's id, name, image and tray image as extras, then hides the loading indicator.
 */
package app.ui.callbacks;

import android.content.Intent;

import app.callback.ValueCallback;
import app.util.AppUtils;
import app.model.SubCategory;

import com.dalretra.Activities.Activity_CategoryViewer;
import com.dalretra.Activities.Activity_PackViewer;

public class CategoryOpenAction implements ValueCallback {

    public final Activity_CategoryViewer activity;
    public final SubCategory subCategory;

    public CategoryOpenAction(Activity_CategoryViewer activity, SubCategory subCategory) {
        this.activity = activity;
        this.subCategory = subCategory;
    }

    @Override
    public void onResult(Object unused) {
        Intent intent = new Intent(activity, Activity_PackViewer.class);
        // MainToPackViewerAction sends the same four keys, so the pack viewer gets the same extras
        // from both screens.
        intent.putExtra("sub_cate_id", subCategory.subCateId);
        intent.putExtra("sub_cate_name", subCategory.subCateName);
        intent.putExtra("sub_cate_image", subCategory.subCateImage);
        intent.putExtra("sub_cate_tray_image", subCategory.subCateTrayImage);
        activity.startActivity(intent);
        // Loading is hidden after startActivity here, whereas the main-screen actions hide it
        // first.
        AppUtils.hideLoading();
    }
}

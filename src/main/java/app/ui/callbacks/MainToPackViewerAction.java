/*
 * Navigation from a main-screen SubCategoryItem after the interstitial step: hides loading, then
 * opens the pack viewer with the item's id, name, image and tray image.
 */
package app.ui.callbacks;

import android.content.Intent;

import app.callback.ValueCallback;
import app.util.AppUtils;
import app.model.SubCategoryItem;

import com.dalretra.Activities.Activity_PackViewer;
import com.dalretra.Activities.MainActivity;

public class MainToPackViewerAction implements ValueCallback {

    public final MainActivity activity;
    public final SubCategoryItem packInfo;

    public MainToPackViewerAction(MainActivity activity, SubCategoryItem packInfo) {
        this.activity = activity;
        this.packInfo = packInfo;
    }

    @Override
    public void onResult(Object unused) {
        // Unlike CategoryOpenAction, loading is hidden before the viewer starts.
        AppUtils.hideLoading();
        Intent intent = new Intent(activity, Activity_PackViewer.class);
        // These four keys match CategoryOpenAction's, so the pack viewer gets the same extras
        // whichever screen opened it.
        intent.putExtra("sub_cate_id", packInfo.subCateId);
        intent.putExtra("sub_cate_name", packInfo.subCateName);
        intent.putExtra("sub_cate_image", packInfo.subCateImage);
        intent.putExtra("sub_cate_tray_image", packInfo.subCateTrayImage);
        activity.startActivity(intent);
    }
}

/*
 * Handles a subcategory tap in the category viewer: shows loading and hands a CategoryOpenAction
 * to the interstitial helper, so the navigation runs as that action's callback.
 */
package app.ui.callbacks;

import app.ads.InterstitialAdHelper;
import app.callback.Callback;
import app.util.AppUtils;
import app.model.SubCategory;

import com.dalretra.Activities.Activity_CategoryViewer;

public class CategoryResultHandler implements Callback {

    public final Activity_CategoryViewer activity;

    public CategoryResultHandler(Activity_CategoryViewer activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object item) {
        // Any item that is not a SubCategory throws ClassCastException.
        SubCategory subCategory = (SubCategory) item;
        AppUtils.showLoading(activity);
        InterstitialAdHelper.showInterstitial(activity, new CategoryOpenAction(activity, subCategory));
    }
}

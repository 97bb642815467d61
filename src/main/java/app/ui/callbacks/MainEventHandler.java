/*
 * Routes a tapped main-screen item by runtime type: a StickerCategory or Slider leads to the
 * category viewer, a SubCategoryItem to the pack viewer. Each branch shows loading and passes the
 * matching navigation action to the interstitial helper; each action hides the loading again.
 */
package app.ui.callbacks;

import app.callback.Callback;
import app.util.AppUtils;
import app.model.Slider;
import app.model.StickerCategory;
import app.model.SubCategoryItem;
import app.ads.InterstitialAdHelper;

import com.dalretra.Activities.MainActivity;

public class MainEventHandler implements Callback {

    public final MainActivity activity;

    public MainEventHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object item) {
        // Any other type, or null, matches no branch and does nothing.
        if (item instanceof StickerCategory) {
            AppUtils.showLoading(activity);
            InterstitialAdHelper.showInterstitial(activity, new MainToCategoryViewerLegacyAction(activity, (StickerCategory) item));
        } else if (item instanceof SubCategoryItem) {
            AppUtils.showLoading(activity);
            InterstitialAdHelper.showInterstitial(activity, new MainToPackViewerAction(activity, (SubCategoryItem) item));
        } else if (item instanceof Slider) {
            AppUtils.showLoading(activity);
            InterstitialAdHelper.showInterstitial(activity, new MainToCategoryViewerAction(activity, (Slider) item));
        }
    }
}

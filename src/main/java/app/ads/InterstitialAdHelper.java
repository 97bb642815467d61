/*
 * Throttles interstitial ads with a shared counter, so that only every fifth call loads and shows
 * an AdMob interstitial and the other calls finish at once. In every path the caller's callback
 * gets null when the flow ends: at once when the call is skipped, on a load failure, or through
 * InterstitialCallback once the shown ad is dismissed or fails to show.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import app.callback.ValueCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.dalretra.scary.stickers.wastickerapps.R;

public class InterstitialAdHelper {

    /**
     * Counts calls since the last ad attempt; it is static, so every caller shares it. Starting
     * from 0, calls one to four return early, and the fifth reaches 5 and loads.
     */
    public static int showCount = 0;

    // Shows an interstitial only on every fifth call; otherwise reports back at once.
    public static void showInterstitial(Activity activity, ValueCallback callback) {
        showCount++;
        if (showCount < 5) {
            callback.onResult(null);
            return;
        }
        // The count is reset before loading, so a failed load still starts a fresh run of five.
        showCount = 0;
        AdRequest request = new AdRequest.Builder().build();

        InterstitialAd.load(activity, activity.getString(R.string.ADMOB_INTERSTITIAL), request, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Log.i("tag1", error.getMessage());
                callback.onResult(null);
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                ad.setFullScreenContentCallback(new InterstitialCallback(new CallbackHolder(callback)));
                ad.show(activity);

                Log.e("tag1", "onAdLoaded");
            }
        });

    }

    /**
     * Carries the caller's callback into InterstitialCallback so the ad's events can end the
     * caller's flow.
     */
    static class CallbackHolder {
        ValueCallback callback;

        CallbackHolder(ValueCallback callback) {
            this.callback = callback;
        }
     }
}

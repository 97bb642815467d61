/*
 * Receives full-screen events for a shown interstitial and resumes the caller's flow with null
 * when the ad is dismissed or fails to show. A successful show only logs, because the flow must
 * wait for the dismissal.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialCallback extends FullScreenContentCallback {

    public final InterstitialAdHelper.CallbackHolder holder;

    public InterstitialCallback(InterstitialAdHelper.CallbackHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.e("tag1", "The ad was dismissed.");
        holder.callback.onResult(null);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        Log.e("tag1", "The ad failed to show.");
        holder.callback.onResult(null);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.e("tag1", "The ad was shown.");
    }
}

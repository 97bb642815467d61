package app.ads;

import android.app.Activity;
import android.util.Log;

import app.callback.ValueCallback;

import c.c.b.b.a.k;

import com.dalretra.scary.stickers.wastickerapps.R;

public class InterstitialAdHelper {

    /**
     * Shared across all callers; counts calls since the last ad attempt.
     */
    public static int showCount = 0;

    // Shows an interstitial only on every fifth call; otherwise reports back at once.
    public static void showInterstitial(Activity activity, ValueCallback callback) {
        showCount++;
        // Calls one to four return at once, so only every fifth call tries an ad.
        if (showCount < 5) {
            callback.onResult(null);
            return;
        }
        // Reset before loading, so a failed load still restarts the count of five.
        showCount = 0;
        c.c.b.b.a.e_2 request = new c.c.b.b.a.e_2(new c.c.b.b.a.e_2.a_2());

        final Activity myactivity = activity;
        c.c.b.b.a.y.a_2.a(activity, activity.getString(R.string.ADMOB_INTERSTITIAL), request, new c.c.b.b.a.y.b_2() {
            @Override
            public void a(k error) {
                Log.i("tag1", error.b);
                callback.onResult(null);
            }

            @Override
            public void b(Object o) {
                c.c.b.b.a.y.a_2 inter = (c.c.b.b.a.y.a_2) o;
                // Attach the dismissal listener before showing so no event is missed.
                inter.b(new InterstitialCallback(new CallbackHolder(callback)));
                inter.d(myactivity);

                Log.e("tag1", "onAdLoaded");
            }
        });

    }

    static class CallbackHolder {
        ValueCallback callback;

        CallbackHolder(ValueCallback callback) {
            this.callback = callback;
        }
     }
}

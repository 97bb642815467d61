package app.ads;

import android.util.Log;

import c.c.b.b.a.j;

public class InterstitialCallback extends j {

    public final InterstitialAdHelper.CallbackHolder holder;

    public InterstitialCallback(InterstitialAdHelper.CallbackHolder holder) {
        this.holder = holder;
    }

    /**
     * Both dismissal and show failure hand control back to the caller.
     */
    @Override
    public void a() {
        Log.e("tag1", "The ad was dismissed.");
        holder.callback.onResult(null);
    }

    @Override
    public void b(c.c.b.b.a.a_2 error) {
        Log.e("tag1", "The ad failed to show.");
        holder.callback.onResult(null);
    }

    @Override
    public void c() {
        Log.e("tag1", "The ad was shown.");
    }
}

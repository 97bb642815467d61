package app.ads;

import android.view.View;

import app.callback.Callback;

import c.c.d.p.h;

public class DismissClickListener implements View.OnClickListener {
    public final Callback listener;

    public DismissClickListener(Callback listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        h.a.dismiss();
        listener.onResult(1);
    }
}

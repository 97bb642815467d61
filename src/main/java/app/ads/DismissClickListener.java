/*
 * Click handler that closes the dialog held in AppUtils.dialog and then reports the result 1 to
 * the wrapped callback, the counterpart of the cancel path's -1.
 */
package app.ads;

import android.view.View;

import app.callback.Callback;

import app.util.AppUtils;

public class DismissClickListener implements View.OnClickListener {
    public final Callback listener;

    public DismissClickListener(Callback listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        AppUtils.dialog.dismiss();
        listener.onResult(1);
    }
}

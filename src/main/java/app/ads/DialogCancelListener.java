/*
 * Reports a dialog cancellation, such as a back press or an outside tap, to the wrapped callback
 * as the result -1.
 */
package app.ads;

import android.content.DialogInterface;

import app.callback.Callback;

public class DialogCancelListener implements DialogInterface.OnCancelListener {
     public final Callback listener;

    public DialogCancelListener(Callback callback) {
        this.listener = callback;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        listener.onResult(-1);
    }
}

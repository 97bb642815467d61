/*
 * Close-button handler for the sticker preview dialog that stops the image load if it is still
 * running, then dismisses the dialog.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.view.View;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.ViewTarget;

import com.dalretra.Activities.Activity_PackViewer;

public class DialogCloseClickListener implements View.OnClickListener {

    public final ViewTarget request;
    public final Dialog dialog;

    public DialogCloseClickListener(Activity_PackViewer activity, ViewTarget request, Dialog dialog) {
        this.request = request;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Request req = request.getRequest();
        // Only a running request is paused and cleared; a finished or absent request needs nothing
        // before the dialog closes.
        if (req != null && req.isRunning()) {
            req.pause();
            req.clear();
        }
        dialog.dismiss();
    }
}

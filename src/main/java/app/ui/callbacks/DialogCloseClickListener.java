package app.ui.callbacks;

import android.app.Dialog;
import android.view.View;

import com.dalretra.Activities.Activity_PackViewer;

/**
 * Closes the preview and stops an image request that is still loading so it does not finish into a
 * closed dialog.
 */
public class DialogCloseClickListener implements View.OnClickListener {

    public final c.b.a.q.j.i request;
    public final Dialog dialog;

    public DialogCloseClickListener(Activity_PackViewer activity, c.b.a.q.j.i request, Dialog dialog) {
        this.request = request;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        c.b.a.q.c_2 req = request.e();
        // The request can be null or already finished; only a running one is stopped and cleared.
        if (req != null && req.isRunning()) {
            req.i();
            req.clear();
        }
        dialog.dismiss();
    }
}

/*
 * Click handler that only dismisses the dialog; the preview image uses it, so a tap on the image
 * closes the preview without touching the load.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.view.View;

import com.dalretra.Activities.Activity_PackViewer;

public class DialogDismissClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public DialogDismissClickListener(Activity_PackViewer activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

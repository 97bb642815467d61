/*
 * Click handler for a main-activity dialog button that closes the dialog and then runs the
 * activity's handleDialogAction.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.view.View;

import com.dalretra.Activities.MainActivity;

public class MainDialogActionListener implements View.OnClickListener {

    public final MainActivity activity;
    public final Dialog dialog;

    public MainDialogActionListener(MainActivity host, Dialog dialog) {
        this.activity = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismissing first means the dialog is gone before handleDialogAction starts.
        dialog.dismiss();
        activity.handleDialogAction();
    }
}

/*
 * Confirm handler that closes the dialog and then sends a back press through the main activity's
 * OnBackPressedDispatcher.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.view.View;

import com.dalretra.Activities.MainActivity;

public class MainExitConfirmListener implements View.OnClickListener {

    public final MainActivity activity;
    public final Dialog dialog;

    public MainExitConfirmListener(MainActivity host, Dialog dialog) {
        this.activity = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog goes first, so it is not left showing if the back press finishes the
        // activity.
        dialog.dismiss();
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}

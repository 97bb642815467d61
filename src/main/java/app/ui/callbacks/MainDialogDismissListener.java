/*
 * Click handler for a main-activity dialog that only dismisses it, with no further call on the
 * activity.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.view.View;

import com.dalretra.Activities.MainActivity;

public class MainDialogDismissListener implements View.OnClickListener {

    public final Dialog dialog;

    public MainDialogDismissListener(MainActivity host, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

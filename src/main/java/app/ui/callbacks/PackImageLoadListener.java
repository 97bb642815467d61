package app.ui.callbacks;

import android.widget.ProgressBar;

import com.dalretra.Activities.Activity_PackViewer;

/**
 * Image load listener that hides the spinner whether loading fails or succeeds.
 */
public class PackImageLoadListener implements c.b.a.q.e_2 {

    public final Activity_PackViewer activity;
    public final ProgressBar progressBar;

    public PackImageLoadListener(Activity_PackViewer activity, ProgressBar progressBar) {
        this.activity = activity;
        this.progressBar = progressBar;
    }

    @Override
    public boolean b(c.b.a.m.u.r exc, Object model, c.b.a.q.j.h target, boolean isFirstResource) {
        activity.runOnUiThread(new HideProgressTask(progressBar));
        // Returning false in both cases lets the image library continue its normal handling of the
        // target.
        return false;
    }

    @Override
    public boolean a(Object resource, Object model, c.b.a.q.j.h target, c.b.a.m.a_2 dataSource, boolean isFirstResource) {
        activity.runOnUiThread(new HidePackProgressTask(progressBar));
        return false;
    }
}

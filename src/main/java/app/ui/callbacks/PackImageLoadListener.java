/*
 * Glide listener for the sticker preview that hides its progress bar whether the image loads or
 * fails. runOnUiThread runs the hide at once on the UI thread or queues it there otherwise.
 */
package app.ui.callbacks;

import android.widget.ProgressBar;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.dalretra.Activities.Activity_PackViewer;

public class PackImageLoadListener implements RequestListener {

    public final Activity_PackViewer activity;
    public final ProgressBar progressBar;

    public PackImageLoadListener(Activity_PackViewer activity, ProgressBar progressBar) {
        this.activity = activity;
        this.progressBar = progressBar;
    }

    @Override
    public boolean onLoadFailed(GlideException exc, Object model, Target target, boolean isFirstResource) {
        activity.runOnUiThread(new HideProgressTask(progressBar));
        // Returning false leaves Glide to handle the failure as usual, such as showing any error
        // drawable.
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        activity.runOnUiThread(new HidePackProgressTask(progressBar));
        // Returning false lets Glide put the loaded image into the target itself.
        return false;
    }
}

/*
 * Runnable that sets a progress bar to GONE; PackImageLoadListener posts it on the UI thread when
 * an image load fails.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.ProgressBar;

public final class HideProgressTask implements Runnable {
    public final ProgressBar progressBar;

    public HideProgressTask(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void run() {
        progressBar.setVisibility(View.GONE);
    }
}

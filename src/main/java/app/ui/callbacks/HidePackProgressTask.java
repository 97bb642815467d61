/*
 * Runnable that sets a progress bar to GONE so it frees its layout space; PackImageLoadListener
 * posts it when an image is ready.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.ProgressBar;

public final class HidePackProgressTask implements Runnable {
    public final ProgressBar progressBar;

    public HidePackProgressTask(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void run() {
        progressBar.setVisibility(View.GONE);
    }
}

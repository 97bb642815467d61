/*
 * Runnable that bounces the pack viewer's action button from half opacity at 70% scale back to
 * full size and opacity over 700 ms, switching its label to the add_to_whatsapp string as the
 * animation begins. It reaches the activity through the download task's outer field.
 */
package app.ui.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.animation.BounceInterpolator;

import com.dalretra.Activities.Activity_PackViewer;
import com.dalretra.scary.stickers.wastickerapps.R;

public class PackAddAnimationTask implements Runnable {

    public final Activity_PackViewer.DownloadTask owner;

    public PackAddAnimationTask(Activity_PackViewer.DownloadTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Start values are set directly so animate() has a range to cover; a button already at 1.0
        // would not move.
        owner.outer.actionButton.setAlpha(0.5f);
        owner.outer.actionButton.setScaleX(0.7f);
        owner.outer.actionButton.setScaleY(0.7f);
        owner.outer.actionButton.animate().scaleX(1.0f).scaleY(1.0f).alpha(1.0f)
                .setDuration(700)
                .setInterpolator(new BounceInterpolator())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        // From now on PackAddClickListener sees the add label and no longer treats
                        // a tap as a download.
                        owner.outer.actionButton.setText(owner.outer.getString(R.string.add_to_whatsapp));
                    }
                })
                .start();
    }
}

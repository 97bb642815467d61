/*
 * Opens a preview dialog for a tapped sticker: shows the sticker_viewer layout on a transparent
 * window, sizes its background to 80% of the screen width, and loads the sticker image with Glide
 * while a progress bar shows. The close button stops a running load and dismisses; a tap on the
 * image only dismisses.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.callback.Callback;
import app.model.Sticker;
import app.util.AppUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ViewTarget;

import com.dalretra.Activities.Activity_PackViewer;
import com.dalretra.scary.stickers.wastickerapps.R;

public class PackViewerDialogHandler implements Callback {
    public final Activity_PackViewer activity;

    public PackViewerDialogHandler(Activity_PackViewer activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object stickerObj) {
        // Anything that is not a Sticker throws ClassCastException.
        Sticker sticker = (Sticker) stickerObj;
        // Called before AppUtils.screenWidth is read below.
        AppUtils.readScreenWidth(activity);

        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.sticker_viewer);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();

        // Example: a screenWidth of 1080 gives (int) (1080 * 0.8f) = 864 pixels.
        dialog.findViewById(R.id.bg).getLayoutParams().width = (int) (AppUtils.screenWidth * 0.8f);

        ImageView imageViewer = dialog.findViewById(R.id.image);
        ProgressBar progressBar = dialog.findViewById(R.id.progressBar);

        // The returned target is kept so the close handler can stop this load.
        ViewTarget request = Glide.with(activity)
                .load(sticker.stickerImage)
                .listener(new PackImageLoadListener(activity, progressBar))
                .into(imageViewer);

        dialog.findViewById(R.id.close).setOnClickListener(new DialogCloseClickListener(activity, request, dialog));
        imageViewer.setOnClickListener(new DialogDismissClickListener(activity, dialog));
    }
}

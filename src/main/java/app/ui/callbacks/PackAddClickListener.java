/*
 * Handles taps on the pack viewer's action button by its current label. The download label starts
 * a DownloadTask on downloadUrl; the add_to_whatsapp label adds the pack if its folder holds
 * files, or downloads again otherwise. Any other label does nothing, and the two SDK branches run
 * the same steps.
 */
package app.ui.callbacks;

import android.os.Build;
import android.view.View;

import com.dalretra.Activities.Activity_PackViewer;
import com.dalretra.scary.stickers.wastickerapps.R;

import java.io.File;

public final class PackAddClickListener implements View.OnClickListener {
    public final Activity_PackViewer activity;

    public PackAddClickListener(Activity_PackViewer activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The folder path is looked up again on every tap and stored on the activity before
        // listing.
        activity.packFolderPath = activity.getPackFolderPath();
        // listFiles gives null when the path is not a readable directory, which the later check
        // treats like an empty folder.
        File[] listFiles = new File(activity.packFolderPath).listFiles();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (this.activity.actionButton.getText().equals(this.activity.getString(R.string.download))) {
                this.activity.new DownloadTask().execute(this.activity.downloadUrl);
            }
            // Only the add label goes on to the folder check; every other label stops here.
            if (!this.activity.actionButton.getText().equals(this.activity.getString(R.string.add_to_whatsapp))) {
                return;
            }
            // Example: a folder with 3 files calls addPackToWhatsapp, while a missing folder or
            // one with 0 files starts a new download.
            if (listFiles == null || listFiles.length <= 0) {
                this.activity.new DownloadTask().execute(this.activity.downloadUrl);
            } else {
                this.activity.addPackToWhatsapp();
            }
        } else {
            if (this.activity.actionButton.getText().equals(this.activity.getString(R.string.download))) {
                this.activity.new DownloadTask().execute(this.activity.downloadUrl);
            }
            if (!this.activity.actionButton.getText().equals(this.activity.getString(R.string.add_to_whatsapp))) {
                return;
            }
            if (listFiles == null || listFiles.length <= 0) {
                this.activity.new DownloadTask().execute(this.activity.downloadUrl);
            } else {
                this.activity.addPackToWhatsapp();
            }
        }
    }
}

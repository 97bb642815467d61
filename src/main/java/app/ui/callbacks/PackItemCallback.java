package app.ui.callbacks;

import app.callback.Callback;

import com.dalretra.Activities.Activity_PackViewer;

/**
 * Reloads one pack when the callback fires; the dialog's outcome is ignored.
 */
public final class PackItemCallback implements Callback {
    public final Activity_PackViewer.FetchCallback host;
    public final String packId;

    public PackItemCallback(Activity_PackViewer.FetchCallback host, String packId) {
        this.host = host;
        this.packId = packId;
    }

    @Override
    public void onResult(Object outcome) {
        host.host.loadPack(this.packId);
    }
}

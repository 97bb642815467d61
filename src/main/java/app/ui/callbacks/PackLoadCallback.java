/*
 * Callback that reloads the pack whose id the fetch callback holds, reading host.packId when it
 * fires; the outcome is ignored.
 */
package app.ui.callbacks;

import app.callback.Callback;

import com.dalretra.Activities.Activity_PackViewer;

public class PackLoadCallback implements Callback {

    public final Activity_PackViewer.FetchCallback host;

    public PackLoadCallback(Activity_PackViewer.FetchCallback host) {
        this.host = host;
    }

    @Override
    public void onResult(Object outcome) {
        host.host.loadPack(host.packId);
    }
}

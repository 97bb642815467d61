/*
 * Callback that reruns loadData on the main activity reached through the load handler's outer
 * field; the outcome is ignored.
 */
package app.ui.callbacks;

import app.callback.Callback;

import com.dalretra.Activities.MainActivity;

public final class MainReloadCallback implements Callback {
    public final MainActivity.LoadHandler host;

    public MainReloadCallback(MainActivity.LoadHandler host) {
        this.host = host;
    }

    @Override
    public void onResult(Object outcome) {
        host.outer.loadData();
    }
}

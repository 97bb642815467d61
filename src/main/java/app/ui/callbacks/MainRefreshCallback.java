/*
 * Callback that reaches the main activity through the load handler's outer field and reruns
 * loadData, ignoring the outcome.
 */
package app.ui.callbacks;

import app.callback.Callback;

import com.dalretra.Activities.MainActivity;

public final class MainRefreshCallback implements Callback {
    public final MainActivity.LoadHandler host;

    public MainRefreshCallback(MainActivity.LoadHandler host) {
        this.host = host;
    }

    @Override
    public void onResult(Object outcome) {
        host.outer.loadData();
    }
}

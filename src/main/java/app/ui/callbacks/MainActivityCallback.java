/*
 * Callback that makes the main activity run loadData again whenever it fires, whatever result it
 * receives.
 */
package app.ui.callbacks;

import app.callback.Callback;

import com.dalretra.Activities.MainActivity;

public class MainActivityCallback implements Callback {

    public final MainActivity activity;

    public MainActivityCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object data) {
        activity.loadData();
    }
}

/*
 * Runnable that sets delayDone and calls proceedIfReady, the same pairing SplashResultCallback
 * uses for dataLoaded, so readiness is checked after each flag is set.
 */
package app.ui.callbacks;

import com.dalretra.Activities.Activity_Splash;

public final class SplashReadyTask implements Runnable {
    public final Activity_Splash splashActivity;

    public SplashReadyTask(Activity_Splash splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void run() {
        splashActivity.delayDone = true;
        splashActivity.proceedIfReady();
    }
}

/*
 * Handles the splash response: text that CategoryParser accepts is saved as main1 with the current
 * time as mainTime1, and errors are printed. In every case dataLoaded is set and proceedIfReady is
 * called, so a failed or invalid response still reaches it.
 */
package app.ui.callbacks;

import app.ads.PrefsWriter;
import app.model.CategoryParser;

import com.dalretra.Activities.Activity_Splash;
import com.koushikdutta.async.future.FutureCallback;

public class SplashResultCallback implements FutureCallback {

    public final Activity_Splash splash;

    public SplashResultCallback(Activity_Splash splash) {
        this.splash = splash;
    }

    @Override
    public void onCompleted(Exception e, Object body) {
        String response = (String) body;
        if (e == null) {
            // A null parse result counts as invalid and leaves any stored copy unchanged.
            boolean valid = CategoryParser.parseResponse(response) != null;
            if (valid) {
                PrefsWriter.saveString("main1", response, splash);
                // The time is stored in milliseconds since the epoch.
                PrefsWriter.saveLong("mainTime1", System.currentTimeMillis(), splash);
            }
        } else {
            e.printStackTrace();
        }
        splash.dataLoaded = true;
        splash.proceedIfReady();
    }
}

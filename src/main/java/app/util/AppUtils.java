package app.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ProgressBar;

import app.ads.DialogCancelListener;
import app.ads.DismissClickListener;
import app.callback.Callback;

import com.dalretra.scary.stickers.wastickerapps.R;

public class AppUtils {

    /**
     * Where the web API lives; runs and tests point it at the stand-in server.
     */
    public static String baseUrl = "https://api.example/horror/Services/";

    /**
     * The retry dialog shown last; its button dismisses it.
     */
    public static Dialog dialog;
    public static Dialog loadingDialog;
    public static int screenWidth;

    /**
     * Ads are requested only while the device is online.
     */
    public static boolean shouldShowAds(Activity activity) {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Reads a value that PrefsWriter stored, or null when there is none.
     */
    public static String readString(String key, Context context) {
        return context.getSharedPreferences("magic_wallpaper", Context.MODE_PRIVATE).getString(key, null);
    }

    public static void showLoading(Activity activity) {
        loadingDialog = new Dialog(activity);
        loadingDialog.setContentView(new ProgressBar(activity));
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    public static void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public static void showRetryDialog(Context context, Callback callback) {
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_retry);
        dialog.findViewById(R.id.btn_retry).setOnClickListener(new DismissClickListener(callback));
        dialog.setOnCancelListener(new DialogCancelListener(callback));
        dialog.show();
    }

    public static void readScreenWidth(Activity activity) {
        screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
    }
}

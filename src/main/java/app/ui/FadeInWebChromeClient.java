/*
 * Fades a WebView to full opacity over 300 ms the first time loading reports 100 percent progress;
 * the shown flag stops later reports of 100, such as after a reload, from restarting the
 * animation.
 */
package app.ui;

import android.view.animation.DecelerateInterpolator;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class FadeInWebChromeClient extends WebChromeClient {
   public boolean shown = false;

   @Override
   public void onProgressChanged(WebView view, int newProgress) {
      if (newProgress == 100 && !this.shown) {
         this.shown = true;
         view.animate().alpha(1.0F).setDuration(300L).setInterpolator(new DecelerateInterpolator()).start();
      }

   }

   public FadeInWebChromeClient(SubcategoryListAdapter adapter) {
      super();
   }
}

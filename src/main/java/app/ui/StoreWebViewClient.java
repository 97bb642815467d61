package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Sends every link opened in the banner to an external VIEW intent instead of loading it in place.
 */
public class StoreWebViewClient extends WebViewClient {
   public final WebView webView;

   @Override
   public boolean shouldOverrideUrlLoading(WebView view, String url) {
      Context context = view.getContext();
      try {
         context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
      } catch (ActivityNotFoundException e) {
         // No installed app handles this link: it is not opened.
      }
      // Returning true stops the WebView from loading the URL itself.
      return true;
   }

   @Override
   public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
      // Hidden but laid out, so a failed load leaves an empty gap of the same height.
      this.webView.setVisibility(View.INVISIBLE);
   }

   /**
    * The adapter argument is not kept.
    */
   public StoreWebViewClient(SubcategoryListAdapter adapter, WebView webView) {
      super();
      this.webView = webView;
   }
}

/*
 * Relays a slider reported by a SliderAdapter to the CategoryAdapter's current callback, or drops
 * it when that callback is null.
 */
package app.ui;

import app.callback.Callback;

public class SliderGroupForwarder implements Callback {
   public final CategoryAdapter adapter;

   @Override
   public void onResult(Object item) {
      Callback callback = this.adapter.callback;
      if (callback != null) {
         callback.onResult(item);
      }

   }

   public SliderGroupForwarder(CategoryAdapter adapter) {
      this.adapter = adapter;
   }
}

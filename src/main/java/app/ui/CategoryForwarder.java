/*
 * Relays any item reported by a nested subcategory list to the CategoryAdapter's current callback,
 * dropping it when that callback is null.
 */
package app.ui;

import app.callback.Callback;

public class CategoryForwarder implements Callback {
   public final CategoryAdapter adapter;

   @Override
   public void onResult(Object item) {
      Callback callback = this.adapter.callback;
      if (callback != null) {
         callback.onResult(item);
      }

   }

   public CategoryForwarder(CategoryAdapter adapter) {
      this.adapter = adapter;
   }
}

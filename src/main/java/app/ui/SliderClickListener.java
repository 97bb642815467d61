/*
 * Passes the tapped Slider to the owning SliderAdapter's callback, which is read at tap time;
 * nothing happens when that callback is null.
 */
package app.ui;

import android.view.View;

import app.callback.Callback;
import app.model.Slider;

public final class SliderClickListener implements View.OnClickListener {
   public final SliderAdapter adapter;
   public final Slider slider;

   @Override
   public final void onClick(View view) {
      Callback callback = this.adapter.callback;
      if (callback != null) {
         callback.onResult(this.slider);
      }
   }

   public SliderClickListener(SliderAdapter adapter, Slider slider) {
      super();
      this.adapter = adapter;
      this.slider = slider;
   }
}

/*
 * A single shared click listener that ignores taps, used to replace a listener set earlier.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
   public static final NoOpClickListener INSTANCE = new NoOpClickListener();

   @Override
   public final void onClick(View view) {
   }
}

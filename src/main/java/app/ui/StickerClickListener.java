/*
 * Reads the StickerAdapter's callback field at tap time and, if it is set, passes it the Sticker
 * bound to this listener.
 */
package app.ui;

import android.view.View;

import app.model.Sticker;

public class StickerClickListener implements View.OnClickListener {
    public final StickerAdapter adapter;
    public final Sticker sticker;

    public StickerClickListener(StickerAdapter adapter, Sticker sticker) {
        this.adapter = adapter;
        this.sticker = sticker;
    }

    @Override
    public void onClick(View v) {
        if (this.adapter.callback != null) {
            this.adapter.callback.onResult(sticker);
        }
    }
}

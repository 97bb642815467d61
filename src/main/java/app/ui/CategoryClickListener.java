/*
 * Reports a whole sticker category to the owning CategoryAdapter's callback when its row is
 * tapped; the callback is read at tap time, and a null callback makes the tap do nothing.
 */
package app.ui;

import android.view.View;

import app.callback.Callback;
import app.model.StickerCategory;

public final class CategoryClickListener implements View.OnClickListener {
    public final CategoryAdapter adapter;
    public final StickerCategory category;

    @Override
    public final void onClick(View view) {
        Callback callback = this.adapter.callback;
        if (callback != null) {
            callback.onResult(this.category);
        }
    }

    public CategoryClickListener(CategoryAdapter adapter, StickerCategory category) {
        super();
        this.adapter = adapter;
        this.category = category;
    }
}

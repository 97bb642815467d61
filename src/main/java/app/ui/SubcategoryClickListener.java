/*
 * Sends the SubCategoryItem of a tapped card to the SubcategoryAdapter's callback. Because that
 * callback is final, the target is fixed when the adapter is built; a null callback makes taps do
 * nothing.
 */
package app.ui;

import android.view.View;

import app.callback.Callback;
import app.model.SubCategoryItem;

public final class SubcategoryClickListener implements View.OnClickListener {
    public final SubcategoryAdapter adapter;
    public final SubCategoryItem subcategory;

    @Override
    public final void onClick(View view) {
        Callback callback = this.adapter.callback;
        if (callback != null) {
            callback.onResult(this.subcategory);
        }
    }

    public SubcategoryClickListener(SubcategoryAdapter adapter, SubCategoryItem subcategory) {
        super();
        this.adapter = adapter;
        this.subcategory = subcategory;
    }
}

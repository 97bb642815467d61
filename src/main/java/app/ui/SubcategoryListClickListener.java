/*
 * Reports the SubCategory of a tapped row to the SubcategoryListAdapter's callback, which is read
 * at tap time so a later change to that field is honored; a null callback makes the tap do
 * nothing.
 */
package app.ui;

import android.view.View;

import app.callback.Callback;
import app.model.SubCategory;

public final class SubcategoryListClickListener implements View.OnClickListener {
    public final SubcategoryListAdapter adapter;
    public final SubCategory subcategoryList;


 @Override
    public final void onClick(View view) {
        Callback callback = this.adapter.callback;
        if (callback != null) {
            callback.onResult(this.subcategoryList);
        }
    }

    public SubcategoryListClickListener(SubcategoryListAdapter adapter, SubCategory subcategoryList) {
        super();
        this.adapter = adapter;
        this.subcategoryList = subcategoryList;
    }
}

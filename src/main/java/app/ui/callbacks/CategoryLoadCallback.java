/*
 * Callback that reloads subcategories for the fetch callback's categoryId, read at the moment it
 * fires rather than captured earlier; the outcome argument is ignored.
 */
package app.ui.callbacks;

import app.callback.Callback;

import com.dalretra.Activities.Activity_CategoryViewer;

public class CategoryLoadCallback implements Callback {

    public final Activity_CategoryViewer.FetchCallback host;

    public CategoryLoadCallback(Activity_CategoryViewer.FetchCallback host) {
        this.host = host;
    }

    @Override
    public void onResult(Object outcome) {
        host.host.loadSubCategories(host.categoryId);
    }
}

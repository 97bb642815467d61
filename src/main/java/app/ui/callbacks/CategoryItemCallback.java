package app.ui.callbacks;

import app.callback.Callback;

import com.dalretra.Activities.Activity_CategoryViewer;

/**
 * Callback that asks the category viewer behind the fetch callback to load subcategories for the
 * category id stored at construction, ignoring the outcome.
 */
public final class CategoryItemCallback implements Callback {
    public final Activity_CategoryViewer.FetchCallback host;
    public final String categoryId;

    public CategoryItemCallback(Activity_CategoryViewer.FetchCallback host, String categoryId) {
        this.host = host;
        this.categoryId = categoryId;
    }

    @Override
    public void onResult(Object outcome) {
        // Uses this object's own id, not host.categoryId.
        host.host.loadSubCategories(this.categoryId);
    }
}

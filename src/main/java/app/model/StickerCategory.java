/*
 * Holds one sticker category with its sub-category items, filled by CategoryParser.parseCategory.
 * The SerializedName keys match the JSON field names of the response.
 */
package app.model;

import android.util.Log;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class StickerCategory {

    @SerializedName(value = "category_id")
    public String categoryId;
    @SerializedName(value = "category_name")
    public String categoryName;
    @SerializedName(value = "view_all")
    public String viewAll;
    @SerializedName(value = "is_telegram")
    public boolean isTelegram;

    @SerializedName(value = "sub_category")
    public List<SubCategoryItem> subCategories;

    /**
     * Logs each category as it is created and starts with an empty, mutable sub-category list that
     * the parser appends to.
     */
    public StickerCategory(String categoryId, String categoryImage, String categoryName, String viewAll, boolean isTelegram ) {
        this.categoryId = categoryId;
        this.isTelegram = isTelegram;
        Log.e("tag33", "cat " +categoryName + "/"+categoryId + "/" + isTelegram);
        this.categoryName = categoryName;
        this.viewAll = viewAll;
        subCategories = new ArrayList<>();
    }
}

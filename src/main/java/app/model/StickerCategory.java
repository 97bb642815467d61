package app.model;

import android.util.Log;

import c.c.e.a0.b_2;

import java.util.ArrayList;
import java.util.List;

public class StickerCategory {

    @b_2(value = "category_id")
    public String categoryId;
    @b_2(value = "category_name")
    public String categoryName;
    @b_2(value = "view_all")
    public String viewAll;
    @b_2(value = "is_telegram")
    public boolean isTelegram;

    @b_2(value = "sub_category")
    public List<SubCategoryItem> subCategories;

    /**
     * categoryImage is accepted but never stored; subCategories starts empty for the parser to
     * fill.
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

/*
 * Holds a full sub-category record built by CategoryParser.parseSubCategory. Unlike
 * SubCategoryItem, it also carries a sticker count.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class SubCategory {

    @SerializedName(value = "sub_cate_id")
    public String subCateId;

    @SerializedName(value = "sub_cate_image")
    public String subCateImage;

    @SerializedName(value = "sub_cate_name")
    public String subCateName;

    @SerializedName(value = "sticker_count")
    public int stickerCount;

    @SerializedName(value = "sub_cate_tray_image")
    public String subCateTrayImage;

    /**
     * Preview image names, set after construction and already in thumbnail form, or empty when the
     * response lacks the key.
     */
    public String sticker1;
    public String sticker2;
    public String sticker3;
    public String sticker4;

    public SubCategory(String subCateId, String subCateImage, String subCateName, int stickerCount, String subCateTrayImage) {
        this.subCateId = subCateId;
        this.subCateImage = subCateImage;
        this.subCateName = subCateName;
        this.stickerCount = stickerCount;
        this.subCateTrayImage = subCateTrayImage;
    }
}

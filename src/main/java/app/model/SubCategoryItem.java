/*
 * Holds a sub-category entry nested under a StickerCategory and built by
 * CategoryParser.parseCategory, with its name, images and up to four sticker previews.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class SubCategoryItem {

    @SerializedName(value = "sub_cate_id")
    public String subCateId;

    @SerializedName(value = "sub_cate_image")
    public String subCateImage;

    @SerializedName(value = "sub_cate_name")
    public String subCateName;

    @SerializedName(value = "sub_cate_tray_image")
    public String subCateTrayImage;

    /**
     * Thumbnail names assigned by the parser after construction; each is an empty string when the
     * response lacks that key.
     */
    public String sticker1;
    public String sticker2;
    public String sticker3;
    public String sticker4;

    public SubCategoryItem(String categoryId, String subCateId, String subCateImage, String subCateName, String subCateTrayImage, boolean isTelegram) {
        this.subCateId = subCateId;
        this.subCateImage = subCateImage;
        this.subCateName = subCateName;
        this.subCateTrayImage = subCateTrayImage;
    }
}

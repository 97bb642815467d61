/*
 * Holds one sticker by id and image; StickerIdComparator parses stickerId as an int to put
 * stickers in order.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class Sticker {

    @SerializedName(value = "sticker_id")
    public String stickerId;

    @SerializedName(value = "sticker_image")
    public String stickerImage;

    public Sticker(String stickerId, String stickerImage, String tag) {
        this.stickerId = stickerId;
        this.stickerImage = stickerImage;
    }
}

package app.model;

import c.c.e.a0.b_2;

public class Sticker {

    @b_2(value = "sticker_id")
    public String stickerId;

    @b_2(value = "sticker_image")
    public String stickerImage;

    /**
     * tag is accepted but not stored.
     */
    public Sticker(String stickerId, String sticker_image, String tag) {
        this.stickerId = stickerId;
        this.stickerImage = sticker_image;
    }
}

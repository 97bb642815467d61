/*
 * Holds one banner entry from the response's slider array, pairing an image and a name with a
 * category id.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class Slider {

    @SerializedName(value = "category_id")
    public String categoryId;
    @SerializedName(value = "slider_image")
    public String sliderImage;
    @SerializedName(value = "slider_name")
    public String sliderName;

    public Slider(String categoryId, String sliderId, String sliderImage, String sliderName) {
        this.categoryId = categoryId;
        this.sliderImage = sliderImage;
        this.sliderName = sliderName;
    }
}

package app.model;

import c.c.e.a0.b_2;

public class Slider {

    @b_2(value = "category_id")
    public String categoryId;
    @b_2(value = "slider_image")
    public String sliderImage;
    @b_2(value = "slider_name")
    public String sliderName;

    /**
     * sliderId is accepted but not stored.
     */
    public Slider(String categoryId, String sliderId, String sliderImage, String sliderName) {
        this.categoryId = categoryId;
        this.sliderImage = sliderImage;
        this.sliderName = sliderName;
    }
}

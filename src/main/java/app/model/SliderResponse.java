/*
 * Wraps a list of sliders as a single value object.
 */
package app.model;

import java.util.List;

public class SliderResponse {

    public List<Slider> sliders;

    public SliderResponse(List<Slider> sliders) {
        this.sliders = sliders;
    }
}

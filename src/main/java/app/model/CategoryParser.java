/*
 * Turns a JSON response into sliders and sticker categories with their sub-category items, and can
 * also parse a standalone sub-category object. parseResponse reads data.slider and
 * data.category_list and hands each category object to parseCategory; parseSubCategory is a
 * separate entry point for one object. Sticker preview names are rewritten to thumbnail names, so
 * "a.webp" becomes "a_thumb.webp". Each parse method returns null instead of throwing when a
 * required key is missing or has the wrong type.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CategoryParser {

    /**
     * Both lists are filled by parseResponse in the order the items appear in the response.
     */
    public List<StickerCategory> categories;
    public List<Slider> sliders;

    public CategoryParser() {
        categories = new ArrayList<>();
        sliders = new ArrayList<>();
    }

    /**
     * Any failure outside a single slider, such as invalid JSON or a missing "data", "slider" or
     * "category_list", makes the whole result null.
     */
    public static CategoryParser parseResponse(String response) {

        try {
            JSONObject json = new JSONObject(response);

            JSONObject data = json.getJSONObject("data");
            JSONArray slider = data.getJSONArray("slider");
            JSONArray category = data.getJSONArray("category_list");

            CategoryParser categoryParser = new CategoryParser();

            for(int i = 0 ; i < slider.length() ; i++) {
                JSONObject o = slider.getJSONObject(i);
                Slider s;
                // A slider missing any of its four keys becomes a null entry instead of ending the
                // parse, so sliders keeps the same positions as the JSON array.
                try {
                    s = new Slider(
                            o.getString("category_id"),
                            o.getString("slider_id"),
                            o.getString("slider_image"),
                            o.getString("slider_name")
                    );
                } catch (Exception e) {
                    e.printStackTrace();
                    s = null;
                }
                categoryParser.sliders.add(s);
            }


            for(int j = 0 ; j < category.length(); j++) {
                    // Entries that are nested arrays are skipped. An object that fails
                    // parseCategory is added as null, while an entry that is neither an array nor
                    // an object ends the whole parse with null.
                    if (!(category.get(j) instanceof  JSONArray))  {
                        StickerCategory c = parseCategory(category.getJSONObject(j));
                        categoryParser.categories.add(c);
                    }
            }

            return categoryParser;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static StickerCategory parseCategory(JSONObject c) {

        try {

            // is_telegram is read as an int, and only the value 1 counts as true.
            StickerCategory r = new StickerCategory(c.getString("category_id"),
                    c.getString("category_image"),
                    c.getString("category_name"),
                    c.getString("view_all"),
                    c.getInt("is_telegram") == 1);

            JSONArray subCategories = c.getJSONArray("sub_category");

            // A failure in any one sub-category makes the whole category null, not just that item.
            for ( int i = 0 ; i < subCategories.length(); i++) {

                JSONObject cc = subCategories.getJSONObject(i);
                SubCategoryItem sc = new SubCategoryItem(cc.getString("category_id"),
                        cc.getString("sub_cate_id"),
                        cc.getString("sub_cate_image"),
                        cc.getString("sub_cate_name"),
                        cc.getString("sub_cate_tray_image"),
                        cc.getInt("is_telegram") == 1);

                // A missing sticker key gives an empty string. String.replace rewrites every
                // ".webp" occurrence, so "x.webp" becomes "x_thumb.webp".
                sc.sticker1 = cc.has("sticker1") ? cc.getString("sticker1").replace(".webp", "_thumb.webp") : "";
                sc.sticker2 = cc.has("sticker2") ? cc.getString("sticker2").replace(".webp", "_thumb.webp") : "";
                sc.sticker3 = cc.has("sticker3") ? cc.getString("sticker3").replace(".webp", "_thumb.webp") : "";
                sc.sticker4 = cc.has("sticker4") ? cc.getString("sticker4").replace(".webp", "_thumb.webp") : "";

                r.subCategories.add(sc);
            }

            return r;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Unlike a sub-category item, this form also requires sticker_count as an int.
     */
    public static SubCategory parseSubCategory(JSONObject cat) {

        SubCategory r = null;

        try {



            r = new SubCategory(cat.getString("sub_cate_id"),
                    cat.getString("sub_cate_image"),
                    cat.getString("sub_cate_name"),
                    cat.getInt("sticker_count"),
                    cat.getString("sub_cate_tray_image"));

            r.sticker1 = cat.has("sticker1") ? cat.getString("sticker1").replace(".webp", "_thumb.webp") : "";
            r.sticker2 = cat.has("sticker2") ? cat.getString("sticker2").replace(".webp", "_thumb.webp") : "";
            r.sticker3 = cat.has("sticker3") ? cat.getString("sticker3").replace(".webp", "_thumb.webp") : "";
            r.sticker4 = cat.has("sticker4") ? cat.getString("sticker4").replace(".webp", "_thumb.webp") : "";

            return r;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

}

/*
 * Holds one saved pack and converts it to and from the JSON stored for it, using the keys
 * identifier, name, publisher, trayImageFile and stickers. Sticker and tray entries go through
 * StickerFile's own JSON methods. Both directions log and return null on any failure instead of
 * throwing.
 */
package app.store;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A downloaded pack as WhatsApp reads it: its tray image and its sticker files.
 */
public class StickerPack {

    public String identifier;
    public String name;
    public String publisher;
    public StickerFile trayImageFile;
    public List<StickerFile> stickers = new ArrayList<>();

    public StickerPack(String identifier, String name, String publisher) {
        this.identifier = identifier;
        this.name = name;
        this.publisher = publisher;
    }

    /**
     * Returns null when the stored pack can't be read.
     */
    public static StickerPack fromJson(JSONObject o) {
        try {
            StickerPack pack = new StickerPack(o.getString("identifier"), o.getString("name"), o.getString("publisher"));
            // The single tray object is wrapped in a one-element array so
            // StickerFile.fromJsonArray can parse it; element 0 is the tray.
            pack.trayImageFile = StickerFile.fromJsonArray(new JSONArray().put(o.getJSONObject("trayImageFile"))).get(0);
            pack.stickers = StickerFile.fromJsonArray(o.getJSONArray("stickers"));
            // A null sticker list rejects the whole pack.
            return pack.stickers == null ? null : pack;
        } catch (Exception e) {
            Log.e("tag1", "error while parsing pack " + e.getMessage());
        }
        return null;
    }

    public JSONObject toJson() {
        try {
            JSONObject o = new JSONObject();
            o.put("identifier", identifier);
            o.put("name", name);
            o.put("publisher", publisher);
            // With no tray image set this call throws, and the catch turns the result into null.
            o.put("trayImageFile", trayImageFile.toJson());
            JSONArray array = new JSONArray();
            for (StickerFile sticker : stickers) {
                array.put(sticker.toJson());
            }
            o.put("stickers", array);
            return o;
        } catch (Exception e) {
            Log.e("tag1", "error while pack toJson " + e.getMessage());
        }
        return null;
    }
}

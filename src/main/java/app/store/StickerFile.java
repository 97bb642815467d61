/*
 * Describes one sticker image file by its name, size, content Uri and the sticker names linked to
 * it. It moves between components as a Parcelable and is stored as JSON through toJson and
 * fromJsonArray. The JSON form holds only imageFileName, size and uri, so stickerNames comes back
 * as an empty list after a JSON round trip, while the parcel form keeps all four fields.
 */
package app.store;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class StickerFile implements Parcelable {

    public String imageFileName;
    public List<String> stickerNames;
    public long size;
    public Uri uri;

    /**
     * Must read fields in the same order writeToParcel writes them.
     */
    public StickerFile(Parcel in) {
        imageFileName = in.readString();
        stickerNames = in.createStringArrayList();
        size = in.readLong();
        uri = in.readParcelable(Uri.class.getClassLoader());
    }

    /**
     * Android uses this to rebuild single instances and arrays from a parcel.
     */
    public static final Creator<StickerFile> CREATOR = new Creator<StickerFile>() {
        @Override
        public StickerFile createFromParcel(Parcel in) {
            return new StickerFile(in);
        }

        @Override
        public StickerFile[] newArray(int size) {
            return new StickerFile[size];
        }
    };

    public StickerFile(String imageFileName, List<String> stickerNames) {
        this.imageFileName = imageFileName;
        this.stickerNames = stickerNames;
    }

    public StickerFile(String imageFileName, Uri uri, List<String> stickerNames) {
        this.imageFileName = imageFileName;
        this.stickerNames = stickerNames;
        this.uri = uri;
    }

    /**
     * Returns null when any element lacks a key or has the wrong type, so one bad entry drops the
     * whole list.
     */
    public static List<StickerFile> fromJsonArray(JSONArray array) {

        try {
            ArrayList<StickerFile> r = new ArrayList<>();

            for (int i = 0; i < array.length(); i++) {

                JSONObject o = array.getJSONObject(i);
                String imageFileName = o.getString("imageFileName");
                long size = o.getLong("size");
                // The stored string is the output of uri.toString in toJson, which Uri.parse turns
                // back into a Uri.
                Uri uri = Uri.parse(o.getString("uri"));

                StickerFile file = new StickerFile(imageFileName, new ArrayList<>());
                file.size = size;
                file.uri = uri;

                r.add(file);
            }

            return r;
        } catch (Exception e) {
            Log.e("tag1", "error while parsing bulk stickers " + e.getMessage());
            e.printStackTrace();
        }

        return null;
    }

    public JSONObject toJson() {
        try {
            JSONObject o = new JSONObject();
            o.put("imageFileName", imageFileName);
            o.put("size", size);
            // This needs a non-null uri; otherwise the exception is caught and the method returns
            // null.
            o.put("uri", uri.toString());

            return o;
        } catch (Exception e) {
            Log.e("tag1", "error while sticker toJsonString " + e.getMessage());
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageFileName);
        dest.writeStringList(stickerNames);
        dest.writeLong(size);
        dest.writeParcelable(uri, flags);
    }
}

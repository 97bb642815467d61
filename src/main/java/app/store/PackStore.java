/*
 * Keeps a process-wide list of StickerPack objects, restored from a JSON array stored under
 * "packs" in the "magic_wallpaper" preferences. findPack reloads the list when it is empty and
 * then searches it by identifier, so lookups work after a process restart without an explicit
 * load.
 */
package app.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import app.ads.PrefsWriter;

import com.dalretra.Helpers.MyApplication;

import java.util.ArrayList;

import org.json.JSONArray;

public class PackStore {


    public static ArrayList<StickerPack> packs;

    static  {
        if (packs == null) {
            Log.w("IS PACKS NULL?", "YES");
            packs=new ArrayList<>();
        }else {
            Log.w("IS PACKS NULL?", "NO");
        }
    }


    public static StickerPack findPack(String id) {
        // Loading uses the application context, so it can run before any screen has called
        // loadPacks.
        if (packs == null || packs.isEmpty()) {
            loadPacks(MyApplication.context);
        }
        for (StickerPack p:packs) {
            if (p.identifier.equals(id)) {
                return p;
            }
        }
        return null;
    }

    public static void loadPacks(Context c) {
        // This also sets PrefsWriter's shared handle, so later writes go to the same preferences.
        SharedPreferences shared = PrefsWriter.preferences = c.getSharedPreferences("magic_wallpaper", Context.MODE_PRIVATE);
        String packsJson = "";
        try {
             packsJson = shared.getString("packs", "");
        }catch (Exception e) {

        }

        ArrayList<StickerPack> result = new ArrayList<>();
        try {
            JSONArray arr = new JSONArray(packsJson);
            for(int i = 0 ; i <arr.length() ; i++){
                StickerPack pack = StickerPack.fromJson(arr.getJSONObject(i));
                if(pack!=null)
                    result.add(pack);
            }
        } catch (Exception e) {
            Log.e("dataArch","reading stickerbook "+result.size()+"   /    "+packsJson);
        }
        // An empty or unreadable store keeps the current list instead of clearing it. A parse
        // error partway through still replaces the list with the packs read before the error, and
        // packs that parse to null are left out.
        if(result.size()!=0)
            packs=result;
    }
}

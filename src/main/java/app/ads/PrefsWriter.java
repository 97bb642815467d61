/*
 * Writes single string or long values to the private "magic_wallpaper" preferences file, opening
 * it lazily into a static handle that PackStore.loadPacks also assigns.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsWriter {

    public static SharedPreferences preferences;

    public static void saveString(String key, String value, Context context) {
        if (preferences == null)
            preferences = context.getSharedPreferences("magic_wallpaper", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();

        editor.putString(key, value);

        // commit writes synchronously, so the value is stored when the method returns.
        editor.commit();
    }

    public static void saveLong(String key, long value, Context context) {

        if (preferences == null)
            preferences = context.getSharedPreferences("magic_wallpaper", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();

        editor.putLong(key, value);

        editor.commit();

    }
}

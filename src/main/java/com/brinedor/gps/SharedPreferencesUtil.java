/*
 * Stores and reads single string values, each in a named private preferences file under a key.
 */
package com.brinedor.gps;

import android.content.Context;

public class SharedPreferencesUtil {

    /**
     * null until a value is saved under name and key.
     */
    public static String get(Context context, String name, String key) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE).getString(key, null);
    }

    public static void save(Context context, String name, String key, String value) {
        // commit writes before returning, so a get right after this call sees the value.
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }
}

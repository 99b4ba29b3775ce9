/*
 * A typed wrapper over one private SharedPreferences file, rich_text_data. put picks the editor
 * method from the runtime type of the value, and get picks the reader from the type of the default
 * value. A key must therefore be read with a default of the same type it was written with.
 */
package com.company.component.article.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 富文本模块的本地存储（草稿列表等）
 */
public class SPUtils {

    private static final String FILE_NAME = "rich_text_data";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 按默认值的类型保存：String、Integer、Boolean、Float、Long，其余以字符串保存
     */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Any other type lands here and is stored as its toString text. A null value reaches
            // putString as null, which removes the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply updates the in-memory map at once and writes to disk in the background, so a get
        // right afterwards already sees the value.
        editor.apply();
    }

    /**
     * 按默认值的类型读取，未保存过时返回默认值
     */
    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences preferences = getPreferences(context);
        if (defaultValue instanceof Integer) {
            return preferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return preferences.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return preferences.getLong(key, (Long) defaultValue);
        }
        return preferences.getString(key, defaultValue == null ? null : defaultValue.toString());
    }
}

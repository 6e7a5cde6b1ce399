/*
 * Reads and writes typed values in the app's default shared preferences, each getter paired with a
 * putter under the same key. Lists go through Gson: a put stores the JSON text as a string, and
 * getList decodes it with the element type that the public getter supplies. One Gson instance
 * serves every call.
 */
package ru.melrovio.sharedlibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import ru.melrovio.sharedlibrary.api.model.response.chatDto.ChatDialogItemDto;

/**
 * Typed values in the app's default shared preferences. Lists are kept as JSON arrays. A missing
 * key reads as false, 0 or an empty list.
 */
public class PreferenceDB {
    private SharedPreferences preferences;
    private Gson gson = new Gson();

    public PreferenceDB(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    /**
     * The anonymous TypeToken subclass keeps List<Integer> at runtime, so Gson builds Integer
     * elements; a raw List would make every number a Double.
     */
    public List<Integer> getListInt(String key) {
        return getList(key, new TypeToken<List<Integer>>() {}.getType());
    }

    public List<ChatDialogItemDto> getListChatDialogItems(String key) {
        return getList(key, new TypeToken<List<ChatDialogItemDto>>() {}.getType());
    }

    public void putBoolean(String key, boolean value) {
        // apply changes the in-memory value at once, so a get right after it sees the new value;
        // the disk write finishes in the background.
        preferences.edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void putListInt(String key, List<Integer> list) {
        preferences.edit().putString(key, gson.toJson(list)).apply();
    }

    public void putListChatDialogItems(String key, List<ChatDialogItemDto> list) {
        preferences.edit().putString(key, gson.toJson(list)).apply();
    }

    /**
     * Only a key that was never written gives the fresh empty list; any stored string is decoded
     * as the given type.
     */
    private <T> List<T> getList(String key, java.lang.reflect.Type type) {
        String json = preferences.getString(key, null);
        if (json == null) return new ArrayList<>();
        return gson.fromJson(json, type);
    }
}

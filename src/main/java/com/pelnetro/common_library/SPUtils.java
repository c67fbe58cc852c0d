/*
 * Wraps one app-private SharedPreferences file per name and caches each wrapper in a static map,
 * so repeated getInstance calls for a name share one object. The typed put methods write single
 * keys, and the getters fall back to defaults. Serializable objects are stored as strings in the
 * same file by passing them through Java serialization and Base64. The constructor reads
 * Utils.getApp(), so Utils must already hold the app before the first getInstance.
 */
package com.pelnetro.common_library;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * SharedPreferences of the app, one instance per file name. Writes use apply().
 */
public final class SPUtils {

    private static final Map<String, SPUtils> INSTANCES = new HashMap<>();
    private final SharedPreferences sp;

    private SPUtils(String name) {
        sp = Utils.getApp().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance() {
        // The no-argument form always uses the file named "spUtils".
        return getInstance("spUtils");
    }

    /**
     * Being synchronized keeps two threads that ask for a new name from each creating and storing
     * their own wrapper in the HashMap.
     */
    public static synchronized SPUtils getInstance(String name) {
        SPUtils instance = INSTANCES.get(name);
        if (instance == null) {
            instance = new SPUtils(name);
            INSTANCES.put(name, instance);
        }
        return instance;
    }

    public void put(String key, String value) {
        // apply updates the in-memory values at once and writes the file in the background,
        // reporting no result.
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    /**
     * "" when the key is missing.
     */
    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    /**
     * Stores the object as Base64 text of its Java serialization.
     */
    public void saveObj2SP(String key, Serializable obj) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the object stream before toByteArray flushes its buffered bytes; reading earlier
        // could give a cut-off serialization.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(obj);
        }
        put(key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT));
    }

    /**
     * The object saved by saveObj2SP, or null when the key is missing.
     */
    public Object getObjFromSP(String key) throws IOException, ClassNotFoundException {
        // Passing null as the default lets a missing key return null before any decoding takes
        // place.
        String text = sp.getString(key, null);
        if (text == null) {
            return null;
        }
        // Decoding uses the same Base64 flag as saving; text that saveObj2SP did not write can
        // fail here with an exception.
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.DEFAULT)))) {
            return in.readObject();
        }
    }
}

/*
 * Reads a named member from a Gson JsonObject, and also gives the fallback when the object itself
 * is null.
 */
package com.pelnetro.operation.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Null-safe reads from a Gson JsonObject: a missing or null member gives the fallback. */
public class JsonObjectGetValueUtils {

    public static JsonObject getJsonObject(JsonObject object, String name) {
        JsonElement element = object == null ? null : object.get(name);
        // A member that is present but not an object gives a new empty JsonObject, so chained
        // reads such as getString(getJsonObject(o, "a"), "b", fb) end at the fallback.
        return element != null && element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    public static String getString(JsonObject object, String name, String fallback) {
        JsonElement element = object == null ? null : object.get(name);
        return element != null && !element.isJsonNull() ? element.getAsString() : fallback;
    }

    public static int getInteger(JsonObject object, String name, int fallback) {
        JsonElement element = object == null ? null : object.get(name);
        // Gson converts a numeric string such as "12" to 12, but non-numeric text throws
        // NumberFormatException.
        return element != null && !element.isJsonNull() ? element.getAsInt() : fallback;
    }
}

/*
 * Parses JSON text into a Gson JsonObject, and throws when the top level is not an object.
 */
package com.pelnetro.operation.util;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class GsonUtils {

    public static JsonObject getJsonObject(String json) {
        return new JsonParser().parse(json).getAsJsonObject();
    }
}

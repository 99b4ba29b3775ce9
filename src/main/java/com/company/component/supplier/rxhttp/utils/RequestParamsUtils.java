package com.company.component.supplier.rxhttp.utils;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Turns a request bean into form params, one per field (nested values as JSON text).
 */
public class RequestParamsUtils {

    /**
     * @param ignoreNull true leaves null fields out; false sends them as ""
     */
    public static Map<String, String> generateParams(Object params, boolean ignoreNull) {
        Map<String, String> map = new HashMap<>();
        if (params == null) return map;
        GsonBuilder builder = new GsonBuilder();
        if (!ignoreNull) builder.serializeNulls();
        JsonObject json = builder.create().toJsonTree(params).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : json.entrySet()) {
            JsonElement v = e.getValue();
            map.put(e.getKey(), v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString());
        }
        return map;
    }
}

package ezy.boost.update;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * JSON helpers of the update module, also used to turn request beans into form maps.
 */
public class JsonHelper {
    private static final Gson GSON = new Gson();

    /**
     * One entry per field of the bean and its superclasses (so a BaseParams subclass carries
     * access_token, iv, device, page and rows); nested values go as JSON text.
     *
     * @param ignoreNull true leaves null fields out; false sends them as ""
     */
    public static Map<String, String> beanToMap(Object bean, boolean ignoreNull) {
        Map<String, String> map = new HashMap<>();
        if (bean == null) return map;
        GsonBuilder builder = new GsonBuilder();
        if (!ignoreNull) builder.serializeNulls();
        JsonObject json = builder.create().toJsonTree(bean).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : json.entrySet()) {
            JsonElement v = e.getValue();
            map.put(e.getKey(), v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString());
        }
        return map;
    }

    public static <T> T parseObject(String json, Class<T> clazz) throws JSONException {
        try {
            T t = GSON.fromJson(json, clazz);
            if (t == null) throw new JSONException("empty json");
            return t;
        } catch (JsonParseException e) {
            throw new JSONException(e.getMessage());
        }
    }

    public static String toJSON(Object object) {
        return GSON.toJson(object);
    }
}

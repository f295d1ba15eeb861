package giftserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.Collection;

/** Small JSON helpers for the gift-server stand-in (Gson trees; null values are never written). */
final class Json {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private Json() {
    }

    /** An object from key/value pairs; a null value leaves its key out. */
    static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            put(o, (String) keyValues[i], keyValues[i + 1]);
        }
        return o;
    }

    static JsonObject put(JsonObject o, String key, Object value) {
        JsonElement e = of(value);
        if (e != null) {
            o.add(key, e);
        } else {
            o.remove(key);
        }
        return o;
    }

    static JsonArray arr(Object... items) {
        JsonArray a = new JsonArray();
        for (Object item : items) {
            JsonElement e = of(item);
            if (e != null) {
                a.add(e);
            }
        }
        return a;
    }

    static JsonElement of(Object v) {
        if (v == null || v instanceof JsonNull) {
            return null;
        } else if (v instanceof JsonElement) {
            return (JsonElement) v;
        } else if (v instanceof String) {
            return new JsonPrimitive((String) v);
        } else if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        } else if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        } else if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object item : (Collection<?>) v) {
                JsonElement e = of(item);
                if (e != null) {
                    a.add(e);
                }
            }
            return a;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    /** Parses a request body; a blank or broken body gives an empty object. */
    static JsonObject body(byte[] data) {
        try {
            JsonElement e = new JsonParser().parse(new String(data, StandardCharsets.UTF_8));
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    static String write(JsonElement e) {
        return GSON.toJson(e);
    }

    static JsonObject copy(JsonObject o) {
        return o == null ? null : o.deepCopy();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    static double num(JsonObject o, String key, double dflt) {
        try {
            JsonElement e = o == null ? null : o.get(key);
            return e == null || e.isJsonNull() ? dflt : e.getAsDouble();
        } catch (RuntimeException ex) {
            return dflt;
        }
    }

    static boolean bool(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonPrimitive() && e.getAsBoolean();
    }

    static JsonObject objAt(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static JsonArray arrAt(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }
}

package com.zalrito.vouchrclaim.claim;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/** Sends gifts on the gift-server stand-in the way another person's app would (login, create, activate). */
public final class Gifts {
    private final String base;

    public Gifts(String base) {
        this.base = base;
    }

    /** The session of a facebook user, as its app holds it after signing in. */
    public String token(String facebookId) throws Exception {
        return call("POST", "api/v2/user/login", json("network", "facebook", "networkId", facebookId, "accessToken", "fb-" + facebookId))
                .getAsJsonObject().getAsJsonObject("oauth").get("accessKey").getAsString();
    }

    /** The gift as the server holds it, seen by the facebook user {@code asId}. */
    public JsonObject get(String asId, long id) throws Exception {
        return call("GET", "api/v2/voucher/" + id + "?token=" + token(asId), null).getAsJsonObject();
    }

    /**
     * A free gift from the facebook user {@code fromId} to user {@code toUserId}, with a game of the catalogue (or
     * only its type), a photo and a note; {@code extra} are more voucher fields (name, value) or a media list.
     */
    public long send(String fromId, long toUserId, String gameType, Object... extra) throws Exception {
        String token = token(fromId);
        JsonObject game = json("gameType", gameType);
        for (JsonElement g : call("GET", "api/v3/games?token=" + token, null).getAsJsonArray()) {
            if (gameType.equals(g.getAsJsonObject().get("gameType").getAsString())) game = g.getAsJsonObject();
        }
        JsonArray media = new JsonArray();
        media.add(json("mediaType", "IMAGE", "url", base + "img/photo.png?w=400&h=300&c=3F51B5", "width", 400, "height", 300));
        media.add(json("mediaType", "NOTE", "note", json("text", "Enjoy!", "color", "#FFFFFF")));
        JsonObject paper = call("GET", "api/v2/wrappingPaperPacks", null).getAsJsonObject().getAsJsonArray("packs").get(0).getAsJsonObject()
                .getAsJsonArray("wrappingpaper.pack.default").get(0).getAsJsonObject();
        JsonObject voucher = json("media", media, "personalMessage", "For you", "game", game, "wrappingPaper", paper);
        for (int i = 0; i < extra.length; i += 2) voucher.add((String) extra[i], json("v", extra[i + 1]).get("v"));
        JsonArray users = new JsonArray();
        users.add(json("id", String.valueOf(toUserId)));
        JsonArray realm = new JsonArray();
        realm.add("NONE");
        JsonObject created = call("POST", "api/v2/voucher?token=" + token,
                json("to", json("realm", realm, "users", users), "voucher", voucher, "product", json("title", "A gift for you"))).getAsJsonObject();
        long id = created.get("id").getAsLong();
        call("PUT", "api/v2/voucher/" + id + "/payment/source?token=" + token, new JsonObject());
        return id;
    }

    /** The facebook user {@code asId} unwraps and claims the gift, as its app does. */
    public void claim(String asId, long id) throws Exception {
        String token = token(asId);
        call("PUT", "api/v2/voucher/" + id + "/unwrap?token=" + token, new JsonObject());
        call("PUT", "api/v2/voucher/" + id + "/claim?lat=0&lon=0&token=" + token, new JsonObject());
    }

    /** The gift a promo code brings the facebook user {@code asId} (from the promo's sponsor), as redeeming it in the app does. */
    public long promo(String asId, String code) throws Exception {
        JsonArray realm = new JsonArray();
        realm.add("NONE");
        return call("POST", "api/v2/voucher?token=" + token(asId), json("to", json("realm", realm, "users", new JsonArray()),
                "voucher", json("media", new JsonArray()), "promo", code)).getAsJsonObject().get("id").getAsLong();
    }

    public static JsonObject json(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add((String) kv[i], (JsonElement) v);
            else if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else if (v != null) o.addProperty((String) kv[i], v.toString());
        }
        return o;
    }

    public JsonElement call(String method, String path, JsonObject body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        c.setRequestMethod(method);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream o = c.getOutputStream()) {
                o.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        if (c.getResponseCode() >= 300) throw new AssertionError(method + " " + path + " -> " + c.getResponseCode());
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            return new JsonParser().parse(s.useDelimiter("\\A").next());
        }
    }
}

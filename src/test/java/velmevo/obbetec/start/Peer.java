package velmevo.obbetec.start;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import giftserver.GiftServer;

/**
 * Another person on another device: signs in to the gift-server stand-in over HTTP and calls it as that
 * user (a comment, a gift), so a test can change what the app then loads.
 */
public final class Peer {
    private final String base;
    private final String token;

    public Peer(GiftServer server, String network, String networkId) throws IOException {
        this.base = server.baseUrl();
        JsonObject session = call("POST", "api/v2/user/login", "{\"network\":\"" + network + "\",\"networkId\":\""
                + networkId + "\",\"accessToken\":\"token-" + networkId + "\"}", null).getAsJsonObject();
        this.token = session.getAsJsonObject("oauth").get("accessKey").getAsString();
    }

    /** method on base + path as this user; the answer parsed as JSON (null when empty). */
    public JsonElement call(String method, String path, String json) throws IOException {
        return call(method, path, json, token);
    }

    private JsonElement call(String method, String path, String json, String token) throws IOException {
        String url = base + path + (token == null ? "" : (path.contains("?") ? "&" : "?") + "token=" + token);
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod(method);
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream o = c.getOutputStream()) {
                o.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        if (c.getResponseCode() >= 400) throw new IOException(method + " " + path + " -> " + c.getResponseCode());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
        }
        String text = new String(out.toByteArray(), StandardCharsets.UTF_8);
        return text.isEmpty() ? null : new JsonParser().parse(text);
    }
}

package giftserver;

import com.google.gson.JsonObject;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

import static giftserver.Json.arr;
import static giftserver.Json.obj;

/**
 * What the stand-in serves besides JSON: generated pictures (PNG, GIF, JPEG in a colour and
 * pattern named by the query), the signed S3-style upload form and its check, small web pages
 * behind shared links, and the Box Tap HTML game.
 */
final class Media {
    static final String ACCESS_KEY = "GIFTSERVER-UPLOADS";
    private static final String SECRET = "giftserver-upload-secret";
    private static final String ACL = "public-read";

    private Media() {
    }

    // ------------------------------------------------------------------------------- pictures

    /** GET img/{name}.{png|gif|jpg}?w=&h=&c=RRGGBB&p=solid|dots|stripes|frame */
    static byte[] picture(String name, String format, Map<String, List<String>> q) throws IOException {
        int w = clamp(number(q, "w", 256), 1, 2048);
        int h = clamp(number(q, "h", w), 1, 2048);
        List<String> cs = q.get("c");
        int rgb = cs != null && cs.get(0).matches("[0-9A-Fa-f]{6}") ? Integer.parseInt(cs.get(0), 16) : (name.hashCode() & 0xFFFFFF) | 0x404040;
        List<String> ps = q.get("p");
        String pattern = ps == null ? "solid" : ps.get(0);
        boolean alpha = "png".equals(format) && "frame".equals(pattern);
        BufferedImage img = new BufferedImage(w, h, alpha ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        Color base = new Color(rgb);
        Color light = new Color(Math.min(255, base.getRed() + 60), Math.min(255, base.getGreen() + 60), Math.min(255, base.getBlue() + 60));
        int unit = Math.max(4, Math.min(w, h) / 8);
        if (alpha) {
            g.setColor(base);
            g.setStroke(new BasicStroke(unit));
            g.drawRect(unit / 2, unit / 2, w - unit, h - unit);
        } else {
            g.setColor(base);
            g.fillRect(0, 0, w, h);
            g.setColor(light);
            if ("dots".equals(pattern)) {
                for (int y = unit / 2; y < h; y += unit * 2) {
                    for (int x = (y / (unit * 2)) % 2 == 0 ? unit / 2 : unit * 3 / 2; x < w; x += unit * 2) {
                        g.fillOval(x, y, unit, unit);
                    }
                }
            } else if ("stripes".equals(pattern)) {
                g.setStroke(new BasicStroke(unit / 2f));
                for (int x = -h; x < w; x += unit * 2) {
                    g.drawLine(x, h, x + h, 0);
                }
            } else {
                int d = Math.min(w, h) / 2;
                g.fillOval((w - d) / 2, (h - d) / 2, d, d);
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "jpg".equals(format) ? "jpeg" : format, out);
        return out.toByteArray();
    }

    private static int number(Map<String, List<String>> q, String key, int dflt) {
        List<String> v = q.get(key);
        try {
            return v == null ? dflt : Integer.parseInt(v.get(0));
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private static int clamp(int v, int lo, int hi) {
        return Math.max(lo, Math.min(hi, v));
    }

    // -------------------------------------------------------------------------------- uploads

    /** gift/addphoto and gift/addMedia: a signed form for one upload under a fresh key. */
    static JsonObject uploadForm(Store s, String path, String suffix) {
        String key = "uploads/" + (path == null ? "misc" : path.replaceAll("[^A-Za-z0-9_-]", "")) + "/"
                + UUID.randomUUID() + (suffix == null ? "" : suffix.replaceAll("[^A-Za-z0-9.]", ""));
        JsonObject policy = obj("expiration", iso(System.currentTimeMillis() + 3600_000L),
                "conditions", arr(obj("bucket", "giftserver"), obj("key", key), obj("acl", ACL), arr("starts-with", "$Content-Type", "")));
        String encoded = Base64.getEncoder().encodeToString(Json.write(policy).getBytes(StandardCharsets.UTF_8));
        String url = s.base.endsWith("/") ? s.base.substring(0, s.base.length() - 1) : s.base;
        return obj("url", url, "key", key, "policy", encoded, "signature", sign(encoded), "AWSAccessKeyId", ACCESS_KEY, "acl", ACL);
    }

    private static String iso(long time) {
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        return iso.format(new Date(time));
    }

    private static String sign(String policy) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(SECRET.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return Base64.getEncoder().encodeToString(mac.doFinal(policy.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The S3-style multipart POST: checks the signed policy, then keeps the file under its key. Null when accepted, else the reason. */
    static String acceptUpload(Store s, List<Http.Part> parts) {
        String policy = null, signature = null, accessKey = null, key = null, acl = null, type = null;
        Http.Part file = null;
        // Fields are picked up in any order. Amazon S3 expects the file field to be the last one
        // and ignores any form fields that come after it.
        for (Http.Part p : parts) {
            if ("file".equals(p.name)) {
                file = p;
            } else if ("policy".equals(p.name)) {
                policy = p.text();
            } else if ("signature".equals(p.name)) {
                signature = p.text();
            } else if ("AWSAccessKeyId".equals(p.name)) {
                accessKey = p.text();
            } else if ("key".equals(p.name)) {
                key = p.text();
            } else if ("acl".equals(p.name)) {
                acl = p.text();
            } else if ("Content-Type".equals(p.name)) {
                type = p.text();
            }
        }
        if (file == null || policy == null || key == null) {
            return "The form needs policy, key and file.";
        }
        if (!ACCESS_KEY.equals(accessKey) || !sign(policy).equals(signature)) {
            return "The request signature we calculated does not match the signature you provided.";
        }
        JsonObject decoded = Json.body(Base64.getDecoder().decode(policy));
        String expiration = Json.str(decoded, "expiration");
        if (expiration == null || expiration.compareTo(iso(System.currentTimeMillis())) < 0) {
            return "Invalid according to Policy: Policy expired.";
        }
        // Only the policy's key condition and the acl field are checked here. Amazon S3 enforces
        // every condition in a POST policy, so this stub accepts some forms that S3 would reject.
        // It ignores the bucket condition and the starts-with condition on Content-Type.
        boolean keyMatches = false;
        for (com.google.gson.JsonElement c : Json.arrAt(decoded, "conditions")) {
            keyMatches |= c.isJsonObject() && key.equals(Json.str(c.getAsJsonObject(), "key"));
        }
        if (!keyMatches || !ACL.equals(acl)) {
            return "Invalid according to Policy: Policy Condition failed: key or acl.";
        }
        String stored = type != null && !type.isEmpty() ? type : file.type;
        s.uploads.put(key, new Store.Blob(file.data, stored == null ? "application/octet-stream" : stored));
        return null;
    }

    // ---------------------------------------------------------------------------------- pages

    static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<title>" + esc(title) + "</title><style>body{font-family:sans-serif;margin:24px;color:#333}"
                + "a.button{display:inline-block;padding:10px 20px;border-radius:20px;background:#1ABC9C;color:#fff;text-decoration:none}</style>"
                + "</head><body><h1>" + esc(title) + "</h1>" + body + "</body></html>";
    }

    static String link(String href, String text) {
        return "<p><a class=\"button\" href=\"" + esc(href) + "\">" + esc(text) + "</a></p>";
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static final String[][] ABOUT = {
            {"terms", "Terms of service", "Gifts are sent between friends. Gift cards are issued by their merchants. This is a test service: nothing is charged."},
            {"privacy", "Privacy policy", "This test service keeps everything in memory and forgets it when it stops."},
            {"faq", "Help", "Pick a friend, add photos, a note and a gift card, wrap it, and send. Your friend unwraps it, claims it and says thanks."},
            {"licensing", "Licensing", "Open-source libraries used by the app are listed in its README."},
    };

    /** The Box Tap game: tap the box as often as possible in 20 seconds; talks to the app through window.GameInterface. */
    static final String BOX_TAP = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1,user-scalable=no\"><title>Box Tap</title><style>"
            + "html,body{margin:0;height:100%;background:#FF7043;font-family:sans-serif;color:#fff;overflow:hidden}"
            + "#hud{position:absolute;top:8px;left:12px;right:12px;display:flex;justify-content:space-between;font-size:22px}"
            + "#box{position:absolute;width:72px;height:72px;background:#fff;border-radius:14px;display:none}"
            + "#start{position:absolute;top:50%;left:50%;transform:translate(-50%,-50%);font-size:22px;padding:12px 28px;"
            + "border:0;border-radius:24px;background:#fff;color:#FF7043}</style></head><body>"
            + "<div id=\"hud\"><span id=\"score\">0</span><span id=\"goal\"></span><span id=\"time\">20</span></div>"
            + "<div id=\"box\"></div><button id=\"start\">Start</button><script>\n"
            + "var host = window.GameInterface || null, score = 0, left = 0, timer = null;\n"
            + "function call(name, arg) { if (host && host[name]) { return arg === undefined ? host[name]() : host[name](arg); } }\n"
            + "function $(id) { return document.getElementById(id); }\n"
            + "function place() { var b = $('box'); b.style.left = Math.random() * (innerWidth - 72) + 'px';"
            + " b.style.top = (48 + Math.random() * (innerHeight - 128)) + 'px'; b.style.display = 'block'; }\n"
            + "function tick() { left--; $('time').textContent = left; if (left <= 0) { end(); } }\n"
            + "function end() { clearInterval(timer); timer = null; $('box').style.display = 'none';"
            + " if (!host) { $('start').textContent = 'Play again'; $('start').style.display = 'block'; } call('gameOver', score); }\n"
            + "function startGame() { score = 0; left = 20; $('score').textContent = 0; $('time').textContent = left;"
            + " $('start').style.display = 'none'; place(); if (timer) { clearInterval(timer); } timer = setInterval(tick, 1000); }\n"
            + "function restartGame() { startGame(); }\n"
            + "$('box').addEventListener('click', function () { score++; $('score').textContent = score; call('score', score); place(); });\n"
            + "$('start').addEventListener('click', startGame);\n"
            + "window.onload = function () { var goal = call('getScoreToWin') || 0; if (goal) { $('goal').textContent = 'Goal ' + goal; }"
            + " if (host) { $('start').style.display = 'none'; } call('loadingCompleted'); };\n"
            + "</script></body></html>";
}

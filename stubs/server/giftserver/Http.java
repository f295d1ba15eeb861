package giftserver;

import com.google.gson.JsonElement;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Request, reply and wire helpers of the gift-server stand-in (query strings, form and multipart bodies). */
final class Http {
    private Http() {
    }

    static final class Req {
        String method, path, contentType;
        Map<String, List<String>> query = new HashMap<>();
        byte[] body = new byte[0];
        String[] params = new String[0];
        Store.User user;

        String q(String name) {
            List<String> values = query.get(name);
            return values == null || values.isEmpty() ? null : values.get(values.size() - 1);
        }

        List<String> all(String name) {
            List<String> values = query.get(name);
            return values == null ? Collections.<String>emptyList() : values;
        }

        Double qd(String name) {
            String v = q(name);
            try {
                return v == null || v.isEmpty() || v.equals("null") ? null : Double.valueOf(v);
            } catch (NumberFormatException e) {
                return null;
            }
        }

        long id(int i) {
            return Long.parseLong(params[i]);
        }

        Store.User me() {
            if (user == null) {
                throw new Store.Fail(401, 401, "Signed out", "Sign in first.");
            }
            return user;
        }

        Map<String, String> form() {
            Map<String, String> form = new LinkedHashMap<>();
            for (Map.Entry<String, List<String>> e : parseQuery(new String(body, StandardCharsets.UTF_8), new HashMap<String, List<String>>()).entrySet()) {
                form.put(e.getKey(), e.getValue().get(e.getValue().size() - 1));
            }
            return form;
        }
    }

    static final class Reply {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] body = new byte[0];
        final Map<String, String> headers = new LinkedHashMap<>();

        static Reply json(JsonElement e) {
            return json(200, e);
        }

        static Reply json(int status, JsonElement e) {
            Reply r = new Reply();
            r.status = status;
            r.body = Json.write(e).getBytes(StandardCharsets.UTF_8);
            return r;
        }

        static Reply of(int status, String type, byte[] body) {
            Reply r = new Reply();
            r.status = status;
            r.type = type;
            r.body = body;
            return r;
        }

        static Reply html(int status, String html) {
            return of(status, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
    }

    static Map<String, List<String>> parseQuery(String raw, Map<String, List<String>> into) {
        if (raw == null || raw.isEmpty()) {
            return into;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = dec(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : dec(pair.substring(eq + 1));
            List<String> values = into.get(key);
            if (values == null) {
                values = new ArrayList<>();
                into.put(key, values);
            }
            values.add(value);
        }
        return into;
    }

    static String dec(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** One part of a multipart/form-data body. */
    static final class Part {
        String name, fileName, type;
        byte[] data;

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    static List<Part> multipart(String contentType, byte[] body) {
        List<Part> parts = new ArrayList<>();
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (b < 0) {
            return parts;
        }
        String boundary = contentType.substring(b + 9).split(";")[0].trim().replace("\"", "");
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) {
                break;
            }
            Part part = new Part();
            for (String line : new String(body, start, headerEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                String lower = line.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-disposition:")) {
                    part.name = attribute(line, "name");
                    part.fileName = attribute(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    part.type = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            int dataEnd = next - 2; // CRLF before the next delimiter
            part.data = new byte[Math.max(0, dataEnd - (headerEnd + 4))];
            System.arraycopy(body, headerEnd + 4, part.data, 0, part.data.length);
            parts.add(part);
            pos = next;
        }
        return parts;
    }

    private static String attribute(String header, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[;\\s]" + name + "=\"([^\"]*)\"").matcher(header);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}

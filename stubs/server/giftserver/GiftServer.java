/*
 * Serves every request on one loopback HTTP context by matching the path, with leading slashes
 * stripped, against the route patterns in the order they were registered, and running the first
 * route whose method fits (HEAD also reaches GET routes) while holding the Store's lock. A thrown
 * Fail becomes its own JSON error reply; a path that matches only under another method gives 405,
 * and a path that matches nothing gives 404.
 */
package giftserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import giftserver.Http.Reply;
import giftserver.Http.Req;
import giftserver.Store.Fail;
import giftserver.Store.Gift;
import giftserver.Store.User;

import static giftserver.Json.arr;
import static giftserver.Json.obj;

/**
 * Stand-in for the app's gift server (R.string.server_base_url: api/v2, api/v3, api/rbc1) and for
 * the web services beside it that the app calls: the S3-style upload target handed out by
 * gift/addphoto and gift/addMedia, Giphy search, Google image search, Foursquare venues, the
 * Western Union partner API, Facebook's Graph "me" and profile pictures, and the Vesta card tokeniser (billing: it always declines). Everything
 * lives in memory (Store, seeded by Seed), answers use the JSON shapes the app's own model classes
 * parse (Shapes), and the server listens on 127.0.0.1 only. Test support, not part of the app.
 *
 * Start it with GiftServer.start(port) (0 picks a free port) or main [port] (default 8089).
 */
public final class GiftServer {

    private enum Auth { NONE, OPTIONAL, USER }

    private interface Handler {
        Reply handle(Req r) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern path;
        final Auth auth;
        final Handler handler;

        Route(String method, String path, Auth auth, Handler handler) {
            this.method = method;
            this.path = Pattern.compile(path);
            this.auth = auth;
            this.handler = handler;
        }
    }

    private static final String V2 = "api/v2/", V3 = "api/v3/", ID = "(\\d+)";
    private static final boolean LOG = Boolean.getBoolean("giftserver.log");

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final List<Route> routes = new ArrayList<>();
    private volatile long latency;

    private GiftServer(HttpServer http, ExecutorService pool) {
        this.http = http;
        this.pool = pool;
        this.store = new Store("http://localhost:" + http.getAddress().getPort() + "/");
        giftServerRoutes();
        webRoutes();
        outsideRoutes();
    }

    /** Starts a server on 127.0.0.1:port (0 = a free port). */
    public static GiftServer start(int port) {
        if (System.getProperty("java.awt.headless") == null) {
            System.setProperty("java.awt.headless", "true");
        }
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
            ExecutorService pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "giftserver");
                t.setDaemon(true);
                return t;
            });
            GiftServer server = new GiftServer(http, pool);
            http.createContext("/", server::handle);
            http.setExecutor(pool);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException("Gift server stand-in could not listen on port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://localhost:<port>/", the value for server_base_url. */
    public String baseUrl() {
        return store.base;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Answers take this long, as over a real network (default 0). */
    public void setLatency(long millis) {
        latency = millis;
    }

    /** The androidMinVersion that GET api/v2/config reports (default 2.0.0, below the app's version). */
    public void setMinimumVersion(String version) {
        synchronized (store) {
            store.minVersion = version;
        }
    }

    public static void main(String[] args) throws InterruptedException {
        GiftServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Gift server stand-in listening at " + server.baseUrl());
        Thread.currentThread().join();   // its threads are daemons: serve until the process is stopped
    }

    // ------------------------------------------------------------------------------- dispatch

    private void route(String method, String path, Auth auth, Handler handler) {
        routes.add(new Route(method, path, auth, handler));
    }

    private void handle(HttpExchange ex) {
        Reply reply;
        Req r = new Req();
        try {
            r.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            String override = ex.getRequestHeaders().getFirst("x-http-method-override");
            if (override != null && "POST".equals(r.method)) {
                r.method = override.toUpperCase(Locale.ROOT);
            }
            r.path = ex.getRequestURI().getRawPath().replaceFirst("^/+", "");
            Http.parseQuery(ex.getRequestURI().getRawQuery(), r.query);
            r.contentType = ex.getRequestHeaders().getFirst("Content-Type");
            r.body = Http.readAll(ex.getRequestBody());
            Thread.sleep(latency);
            reply = dispatch(r);
        } catch (Fail f) {
            reply = Reply.json(f.status, f.body);
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.json(500, new Fail(500, 500, "Server error", String.valueOf(e)).body);
        }
        if (LOG) {
            System.err.println("giftserver " + r.method + " /" + r.path + (r.query.isEmpty() ? "" : "?" + ex.getRequestURI().getRawQuery())
                    + " -> " + reply.status);
        }
        try {
            for (Map.Entry<String, String> h : reply.headers.entrySet()) {
                ex.getResponseHeaders().set(h.getKey(), h.getValue());
            }
            ex.getResponseHeaders().set("Content-Type", reply.type);
            boolean empty = reply.body.length == 0 || "HEAD".equals(r.method);
            ex.sendResponseHeaders(reply.status, empty ? -1 : reply.body.length);
            if (!empty) {
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(reply.body);
                }
            }
        } catch (IOException e) {
            // the client went away
        } finally {
            ex.close();
        }
    }

    private Reply dispatch(Req r) throws Exception {
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.path.matcher(r.path);
            if (!m.matches()) {
                continue;
            }
            pathKnown = true;
            if (!route.method.equals(r.method) && !("HEAD".equals(r.method) && "GET".equals(route.method))) {
                continue;
            }
            r.params = new String[m.groupCount()];
            for (int i = 0; i < r.params.length; i++) {
                r.params[i] = m.group(i + 1) == null ? null : Http.dec(m.group(i + 1));
            }
            synchronized (store) {
                String token = r.q("token");
                if (route.auth != Auth.NONE && token != null) {
                    Long uid = store.tokens.get(token);
                    if (uid == null) {
                        throw new Fail(401, 401, "Session expired", "Please sign in again.");
                    }
                    r.user = store.users.get(uid);
                }
                if (route.auth == Auth.USER) {
                    r.me();
                }
                return route.handler.handle(r);
            }
        }
        throw pathKnown ? new Fail(405, 405, "Not allowed", r.method + " is not supported on /" + r.path)
                : new Fail(404, 404, "Not found", "Nothing at /" + r.path);
    }

    private static Reply json(JsonElement e) {
        return Reply.json(e);
    }

    private static int number(String value, int dflt) {
        try {
            return value == null ? dflt : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private JsonObject voucher(Gift g, User me) {
        return Shapes.voucher(store, g, me);
    }

    private JsonObject user(User u) {
        return Shapes.user(store, u);
    }

    private Reply session(User u) {
        return json(obj("oauth", obj("accessKey", store.issueToken(u), "tokenType", "bearer"), "user", user(u)));
    }

    private User self(Req r) {
        if (r.id(0) != r.me().id) {
            throw new Fail(403, 403, "Not allowed", "That belongs to another account.");
        }
        return r.me();
    }

    // ------------------------------------------------------------------------ the gift server

    private void giftServerRoutes() {
        route("GET", V2 + "config", Auth.NONE, r -> json(obj("androidMinVersion", store.minVersion, "version", r.q("version"), "locale", r.q("locale"))));
        route("POST", V2 + "user/login", Auth.NONE, r -> session(store.login(Json.body(r.body))));
        route("POST", V2 + "user/register", Auth.NONE, r -> session(store.register(Json.body(r.body))));
        route("GET", V2 + "user/" + ID, Auth.USER, r -> json(Shapes.profile(store, store.user(r.id(0)), r.me())));
        route("PUT", V2 + "user/" + ID, Auth.USER, r -> json(user(store.setPrimaryEmail(r.me(), r.id(0), Json.body(r.body)))));
        route("GET", V2 + "users", Auth.USER, r -> json(Shapes.users(store, Store.ids(r.all("id")))));
        route("GET", V2 + "user/" + ID + "/friend", Auth.USER, r -> {
            List<Long> friends = new ArrayList<>();
            for (Long id : self(r).friends) {
                if ("ACTIVE".equals(store.user(id).status)) {
                    friends.add(id);
                }
            }
            return json(Shapes.users(store, friends));
        });
        route("GET", V2 + "user/" + ID + "/(received|created)", Auth.USER, r -> {
            List<Gift> all = store.history(r.me(), store.user(r.id(0)).id, "created".equals(r.params[1]), "true".equals(r.q("includeRemoved")));
            int limit = number(r.q("limit"), 10);
            Double after = r.qd("after");
            JsonArray page = new JsonArray();
            long last = 0;
            int left = 0;
            for (Gift g : all) {
                if (after != null && g.created >= after) {
                    continue;
                }
                if (page.size() < limit) {
                    page.add(voucher(g, r.me()));
                    last = g.created;
                } else {
                    left++;
                }
            }
            String prev = left == 0 ? null : store.base + V2 + "user/" + r.id(0) + "/" + r.params[1] + "?limit=" + limit + "&after=" + last;
            return json(obj("pagingObject", obj("prev", prev), "vouchers", page));
        });
        route("GET", V2 + "user/" + ID + "/inbox", Auth.USER, r -> {
            JsonArray a = new JsonArray();
            for (Store.Note n : store.inbox(self(r))) {
                if (a.size() < number(r.q("limit"), 99)) {
                    a.add(Shapes.note(n));
                }
            }
            return json(a);
        });
        route("PUT", V2 + "user/" + ID + "/inbox", Auth.USER, r -> {
            JsonArray a = new JsonArray();
            for (Store.Note n : store.inbox(self(r))) {
                n.read = true;
                a.add(Shapes.note(n));
            }
            return json(a);
        });
        route("PUT", V2 + "userlink", Auth.USER, r -> json(user(store.addLink(r.me(), r.q("network"), r.q("externalUserId"), r.q("accessToken")))));
        route("DELETE", V2 + "userlink", Auth.USER, r -> json(user(store.removeLink(r.me(), r.q("network"), r.q("externalUserId")))));

        route("GET", V2 + "vouchers/?", Auth.USER, r -> {
            JsonArray a = new JsonArray();
            for (Long id : Store.ids(r.all("id"))) {
                if (store.gifts.containsKey(id)) {
                    a.add(voucher(store.gift(id), r.me()));
                }
            }
            return json(a);
        });
        route("GET", V2 + "voucher/" + ID, Auth.USER, r -> json(voucher(store.gift(r.id(0)), r.me())));
        route("POST", V2 + "voucher", Auth.USER, r -> json(voucher(store.create(r.me(), Json.body(r.body)), r.me())));
        route("PUT", V2 + "voucher/" + ID, Auth.USER, r -> json(voucher(store.thank(r.me(), r.id(0), Json.body(r.body)), r.me())));
        route("DELETE", V2 + "voucher/" + ID, Auth.USER, r -> {
            store.remove(r.me(), r.id(0));
            return json(obj());
        });
        route("PUT", V2 + "voucher/" + ID + "/payment/source", Auth.USER, r -> json(voucher(store.activate(r.me(), r.id(0), Json.body(r.body)), r.me())));
        route("PUT", V2 + "voucher/" + ID + "/unwrap", Auth.USER, r -> {
            String score = r.q("unwrapScore");
            Integer s = score == null ? null : number(score, 0);
            return json(voucher(store.unwrap(r.me(), r.id(0), s, "true".equals(r.q("shareScore"))), r.me()));
        });
        route("PUT", V2 + "voucher/" + ID + "/claim", Auth.USER, r -> json(voucher(store.claim(r.me(), r.id(0), r.qd("lat"), r.qd("lon")), r.me())));
        route("POST", V2 + "voucher/" + ID + "/report", Auth.USER, r -> {
            store.report(r.me(), r.id(0));
            return json(obj());
        });
        route("PUT", V2 + "voucher/" + ID + "/conversationName", Auth.USER, r -> json(voucher(store.rename(r.me(), r.id(0), r.q("conversationName")), r.me())));
        route("PUT", V2 + "voucher/" + ID + "/(invite|inviteRecipient)", Auth.USER, r -> {
            List<Long> ids = new ArrayList<>();
            for (JsonElement e : Json.arrAt(Json.body(r.body), "ids")) {
                ids.add(e.getAsLong());
            }
            return json(voucher(store.invite(r.me(), r.id(0), ids, "inviteRecipient".equals(r.params[1])), r.me()));
        });
        route("DELETE", V2 + "voucher/" + ID + "/invite", Auth.USER, r -> json(voucher(store.uninvite(r.me(), r.id(0), Store.ids(r.all("ids"))), r.me())));
        route("GET", V2 + "voucher/" + ID + "/invite/shareUrl", Auth.USER, r -> json(obj("url", store.shareUrl(r.me(), r.id(0), "GUEST"))));
        route("PUT", V2 + "voucher/([A-Za-z0-9]+)/invite/accept", Auth.USER, r -> json(voucher(store.acceptInvite(r.me(), r.params[0]), r.me())));
        route("GET", V2 + "voucher/" + ID + "/selfieFilters", Auth.USER, r -> {
            Gift g = store.gift(r.id(0));
            JsonArray a = arr(obj("imageUrl", store.img("selfie-frame-" + g.merchant.id) + "?w=720&h=720&p=frame&c=" + g.merchant.color));
            for (String c : new String[]{"E74C3C", "F1C40F", "1ABC9C"}) {
                a.add(obj("imageUrl", store.img("selfie-frame-" + c) + "?w=720&h=720&p=frame&c=" + c));
            }
            return json(a);
        });
        route("POST", V2 + "voucher/" + ID + "/begformercy", Auth.USER, r -> json(voucher(store.begForMercy(r.me(), r.id(0)), r.me())));
        route("POST", V2 + "voucher/" + ID + "/lowerscore", Auth.USER, r -> json(voucher(store.lowerScore(r.me(), r.id(0), number(r.q("newScore"), 0)), r.me())));
        route("GET", V2 + "invitecode/shareurl", Auth.USER, r -> {
            String id = r.q("voucherid");
            if (id == null || !id.matches("\\d+")) {
                throw new Fail(400, 400, "No gift", "voucherid is needed.");
            }
            return json(obj("url", store.shareUrl(r.me(), Long.parseLong(id), "GIFT")));
        });
        route("PUT", V2 + "invitecode", Auth.USER, r -> json(voucher(store.redeemCode(r.me(), r.q("code")), r.me())));
        route("POST", V2 + "gift/(addphoto|addMedia)", Auth.USER, r -> json(Media.uploadForm(store, r.q("path"), r.q("suffix"))));
        route("GET", V2 + "wrappingPaperPacks", Auth.OPTIONAL, r -> json(store.papers));

        route("GET", V3 + "activityFeed/feed", Auth.USER, r -> {
            String type = r.q("feedType");
            int limit = number(r.q("limit"), 5);
            Double after = r.qd("after");
            JsonArray page = new JsonArray();
            long last = 0;
            int left = 0;
            for (Gift g : store.feed(r.me(), type)) {
                if (after != null && g.modified >= after) {
                    continue;
                }
                if (page.size() < limit) {
                    page.add(Shapes.feedVoucher(store, g, r.me()));
                    last = g.modified;
                } else {
                    left++;
                }
            }
            String prev = left == 0 ? null : store.base + V3 + "activityFeed/feed?limit=" + limit
                    + (type == null ? "" : "&feedType=" + Http.enc(type)) + "&after=" + last;
            return json(obj("advertisementList", obj("advertisements", arr()), "promoList", obj("promos", activePromos(r.me())),
                    "voucherList", obj("pagingObject", obj("prev", prev), "vouchers", page)));
        });
        route("GET", V3 + "activityFeed/promotions", Auth.USER, r -> json(obj("promoList", obj("promos", activePromos(r.me())))));
        route("GET", V3 + "occasions", Auth.OPTIONAL, r -> json(store.occasions));
        route("GET", V3 + "user/" + ID + "/wallet", Auth.USER, r -> {
            JsonArray a = new JsonArray();
            for (Gift g : store.feed(self(r), "wallet")) {
                if (a.size() < number(r.q("limit"), 250)) {
                    a.add(Shapes.feedVoucher(store, g, r.me()));
                }
            }
            return json(obj("pagingObject", obj(), "vouchers", a));
        });
        route("GET", V3 + "homeFeed", Auth.USER, r -> json(Shapes.homeFeed(store, r.me(), number(r.q("limit"), 30))));
        route("GET", V3 + "promo/([^/]+)", Auth.OPTIONAL, r -> json(Shapes.promo(store, store.promo(r.params[0]), r.user)));
        route("GET", V3 + "zalrito/" + ID + "/conversation", Auth.USER, r -> {
            Gift g = store.gift(r.id(0));
            if (!g.participant(r.me().id)) {
                throw new Fail(403, 403, "Not allowed", "You're not part of this gift's conversation.");
            }
            return json(Shapes.conversation(store, g, r.me()));
        });
        route("POST", V3 + "zalrito/" + ID + "/conversation", Auth.USER, r -> json(Shapes.conversation(store, store.post(r.me(), r.id(0), Json.body(r.body)), r.me())));
        route("PUT", V3 + "zalrito/" + ID + "/conversation/read", Auth.USER, r -> json(Shapes.conversation(store,
                store.markRead(r.me(), r.id(0), (long) Json.num(Json.body(r.body), "lastReadTime", System.currentTimeMillis())), r.me())));
        route("PUT", V3 + "zalrito/" + ID + "/like", Auth.USER, r -> json(voucher(store.like(r.me(), r.id(0)), r.me())));
        route("GET", V3 + "merchants/selector", Auth.OPTIONAL, r -> {
            String currency = r.q("currency");
            JsonArray featured = new JsonArray(), cash = new JsonArray();
            for (Store.Merchant m : store.merchants) {
                if (currency == null || m.currencies.contains(currency)) {
                    if (m.featured) {
                        featured.add(Shapes.merchant(store, m, null, null, 0));
                    }
                    if (m.cash) {
                        cash.add(Shapes.merchant(store, m, null, null, 0));
                    }
                }
            }
            return json(obj("featuredMerchants", featured, "cashMerchants", cash, "categories", store.categories, "banners", store.banners));
        });
        route("GET", V3 + "merchants/search", Auth.OPTIONAL, r -> {
            String currency = r.q("currency"), category = r.q("category"), query = r.q("query");
            boolean online = "true".equals(r.q("onlinePurchases"));
            JsonArray a = new JsonArray();
            for (Store.Merchant m : store.merchants) {
                boolean inCategory = category == null || category.isEmpty() || m.categories.contains(category.toUpperCase(Locale.ROOT))
                        || categoryName(m).equalsIgnoreCase(category);
                if ((currency == null || m.currencies.contains(currency)) && inCategory && (!online || m.online)
                        && (query == null || m.name.toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT)))) {
                    a.add(Shapes.merchant(store, m, r.qd("lat"), r.qd("lon"), 50));
                }
            }
            return json(a);
        });
        route("GET", V3 + "merchants", Auth.OPTIONAL, r -> {
            JsonArray a = new JsonArray();
            Double radius = r.qd("radiusMetres");
            for (Store.Merchant m : store.merchants) {
                if (r.q("uri") == null || m.uri().equals(r.q("uri")) || String.valueOf(m.id).equals(r.q("uri"))) {
                    a.add(Shapes.merchant(store, m, r.qd("lat"), r.qd("lon"), radius == null ? 50 : radius / 1000));
                }
            }
            return json(a);
        });
        route("GET", V3 + "imageSearchText", Auth.OPTIONAL, r -> json(store.searchText));
        route("GET", V3 + "games", Auth.OPTIONAL, r -> json(store.games));
        route("POST", V3 + "game/score", Auth.USER, r -> json(store.postScore(r.me(), r.q("previousScore"), Json.body(r.body))));
        route("GET", V3 + "game/turn", Auth.USER, r -> {
            String id = r.q("voucherId");
            return json(Json.of(store.turns(id == null ? 0 : Long.parseLong(id))));
        });
        route("POST", V3 + "game/turn", Auth.USER, r -> json(store.submitTurn(r.me(), Json.body(r.body))));

        route("POST", "api/rbc1/account/authorize", Auth.NONE, this::authorize);
    }

    private JsonArray activePromos(User me) {
        JsonArray a = new JsonArray();
        for (Store.Promo p : store.promos) {
            if ("ACTIVE".equals(store.promoStatus(p, me))) {
                a.add(Shapes.feedPromo(store, p));
            }
        }
        return a;
    }

    private String categoryName(Store.Merchant m) {
        for (JsonElement c : store.categories) {
            if (m.categories.contains(Json.str(c.getAsJsonObject(), "locationCategoryType"))) {
                return Json.str(c.getAsJsonObject(), "name");
            }
        }
        return "";
    }

    /** Partner (RBC-style) sign-in: the answer is a redirect whose fragment carries id_token and access_token. */
    private Reply authorize(Req r) {
        Map<String, String> form = r.form();
        String redirect = form.get("redirect_uri") != null ? form.get("redirect_uri") : "giftserver://partner/callback";
        String state = form.get("state") == null ? "" : form.get("state");
        String type = form.get("response_type") == null ? "" : form.get("response_type");
        String[] account = store.partners.get(String.valueOf(form.get("username")).toLowerCase(Locale.ROOT));
        String location;
        if (!"password".equals(form.get("grant_type")) || !type.contains("id_token") || !type.contains("token")) {
            location = redirect + "?error=AUTH_UNSUPPORTED_PARAMETERS&error_description=" + Http.enc("Unsupported grant or response type") + "&state=" + Http.enc(state);
        } else if (account == null || !account[0].equals(form.get("password"))) {
            location = redirect + "?error=AUTH_ACCESS_DENIED&error_description=" + Http.enc("Wrong username or password") + "&state=" + Http.enc(state);
        } else {
            String idToken = "id-" + store.randomCode(24);
            store.partnerTokens.put(idToken, form.get("username").toLowerCase(Locale.ROOT));
            location = redirect + "#id_token=" + idToken + "&access_token=at-" + store.randomCode(24)
                    + "&token_type=bearer&expires_in=3600&state=" + Http.enc(state);
        }
        Reply reply = Reply.of(302, "text/plain; charset=utf-8", new byte[0]);
        reply.headers.put("Location", location);
        return reply;
    }

    // -------------------------------------------------------------------- uploads, pictures, pages

    private void webRoutes() {
        route("POST", "", Auth.NONE, r -> {
            String refused = Media.acceptUpload(store, Http.multipart(r.contentType, r.body));
            return refused == null ? Reply.of(204, "text/plain", new byte[0])
                    : Reply.of(403, "application/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>AccessDenied</Code><Message>"
                    + Media.esc(refused) + "</Message></Error>").getBytes(StandardCharsets.UTF_8));
        });
        route("GET", "(uploads/.+)", Auth.NONE, r -> {
            Store.Blob b = store.uploads.get(r.params[0]);
            if (b == null) {
                throw new Fail(404, 404, "Not found", "No upload " + r.params[0]);
            }
            return Reply.of(200, b.type, b.data);
        });
        route("GET", "img/([A-Za-z0-9._-]+)\\.(png|gif|jpg)", Auth.NONE,
                r -> Reply.of(200, "image/" + ("jpg".equals(r.params[1]) ? "jpeg" : r.params[1]), Media.picture(r.params[0], r.params[1], r.query)));
        route("GET", "games/boxtap/(?:index\\.html)?", Auth.NONE, r -> Reply.html(200, Media.BOX_TAP));
        route("GET", "zalrito/" + ID, Auth.NONE, r -> {
            Gift g = store.gift(r.id(0));
            return Reply.html(200, Media.page(g.title == null ? "A gift" : g.title,
                    "<p>A gift from " + Media.esc(store.user(g.creator).fullName()) + ".</p>" + Media.link("zalrito://zalrito/" + g.id, "Open in the app")));
        });
        route("GET", "promo/([^/]+)", Auth.NONE, r -> {
            Store.Promo p = store.promo(r.params[0]);
            return Reply.html(200, Media.page(p.title, "<p>" + Media.esc(p.description) + "</p><p>Code: <b>" + Media.esc(p.code) + "</b></p>"
                    + Media.link("zalrito://offer?promo=" + Http.enc(p.code), "Get it in the app")));
        });
        route("GET", "(g|i)/([A-Za-z0-9]+)", Auth.NONE, r -> {
            Store.Code c = store.codes.get(r.params[1].toUpperCase(Locale.ROOT));
            if (c == null) {
                return Reply.html(404, Media.page("Link expired", "<p>This gift link is no longer valid.</p>"));
            }
            Gift g = store.gift(c.gift);
            String app = "GIFT".equals(c.kind) ? "zalrito://linkgiftcode/" + c.code + "?voucherId=" + g.id : "zalrito://invitefriend/" + c.code;
            return Reply.html(200, Media.page(store.user(g.creator).fullName() + ("GIFT".equals(c.kind) ? " sent you a gift" : " invites you"),
                    Media.link(app, "Open in the app")));
        });
        route("GET", "about/([a-z]+)", Auth.NONE, r -> {
            for (String[] page : Media.ABOUT) {
                if (page[0].equals(r.params[0])) {
                    return Reply.html(200, Media.page(page[1], "<p>" + Media.esc(page[2]) + "</p>"));
                }
            }
            return Reply.html(404, Media.page("Not found", "<p>No such page.</p>"));
        });
        route("GET", "cards/" + ID, Auth.NONE, r -> {
            Gift g = store.gift(r.id(0));
            JsonObject info = g.redeem == null ? null : Json.objAt(g.redeem, "voucherInfo");
            if (info == null || Json.str(info, "cardNumber") == null) {
                throw new Fail(404, 404, "Not found", "No card for gift " + g.id);
            }
            return Reply.html(200, Media.page(g.merchant.name + " gift card", "<p>Balance: " + Json.str(info, "balance") + " " + g.currency
                    + "</p><p>Card: " + Json.str(info, "cardNumber") + "<br>PIN: " + Json.str(info, "cardPin") + "</p>"));
        });
        route("GET", "merchants/" + ID, Auth.NONE, r -> {
            for (Store.Merchant m : store.merchants) {
                if (m.id == r.id(0)) {
                    return Reply.html(200, Media.page(m.name, "<p>Gift cards from " + Media.esc(m.name) + ".</p>"));
                }
            }
            throw new Fail(404, 404, "Not found", "No merchant " + r.id(0));
        });
        route("GET", "", Auth.NONE, r -> Reply.html(200, Media.page("Gift server stand-in",
                "<p>A test stand-in for the gift server and the web services beside it.</p>")));
    }

    // ----------------------------------------------------- Giphy, Google, Foursquare, Western Union, Vesta

    private void outsideRoutes() {
        route("GET", "v\\d+\\.\\d+/me", Auth.NONE, r -> json(store.facebookMe(r.q("access_token"))));
        route("GET", "(\\d+)/picture", Auth.NONE, r -> Reply.of(200, "image/png", Media.picture("facebook-" + r.params[0], "png", r.query)));
        // Every match comes back in one answer with offset 0, and the limit and offset parameters
        // are ignored, unlike Giphy, which pages search results.
        route("GET", "v1/gifs/search", Auth.NONE, r -> {
            JsonArray data = new JsonArray();
            for (JsonElement e : store.gifs) {
                JsonObject gif = e.getAsJsonObject();
                if (matches(gif, r.q("q"))) {
                    JsonObject big = obj("url", Json.str(gif, "url"), "width", 480, "height", 270);
                    JsonObject small = obj("url", Json.str(gif, "small"), "width", 200, "height", 112);
                    data.add(obj("type", "gif", "id", Json.str(gif, "id"), "title", Json.str(gif, "title"),
                            "url", Json.str(gif, "url"),
                            "images", obj("original", big, "fixed_height", big, "fixed_height_downsampled", small, "fixed_width_downsampled", small)));
                }
            }
            return json(obj("data", data, "pagination", obj("total_count", data.size(), "count", data.size(), "offset", 0),
                    "meta", obj("status", 200, "msg", "OK")));
        });
        route("GET", "customsearch/v1", Auth.NONE, r -> {
            List<JsonObject> hits = new ArrayList<>();
            for (JsonElement e : store.pictures) {
                if (matches(e.getAsJsonObject(), r.q("q"))) {
                    hits.add(e.getAsJsonObject());
                }
            }
            int start = Math.max(1, number(r.q("start"), 1));
            int num = Math.max(1, Math.min(10, number(r.q("num"), 10)));
            JsonObject answer = obj("kind", "customsearch#search", "searchInformation", obj("totalResults", String.valueOf(hits.size())),
                    "queries", obj("request", arr(obj("searchTerms", r.q("q"), "startIndex", start, "count", num))));
            JsonArray items = new JsonArray();
            for (int i = start - 1; i < hits.size() && items.size() < num; i++) {
                JsonObject p = hits.get(i);
                items.add(obj("kind", "customsearch#result", "title", Json.str(p, "title"), "link", Json.str(p, "link"),
                        "displayLink", "localhost", "mime", "image/png",
                        "image", obj("contextLink", store.base, "width", Json.num(p, "width", 0), "height", Json.num(p, "height", 0),
                                "thumbnailLink", Json.str(p, "thumbnailLink"), "thumbnailWidth", Json.num(p, "width", 0) / 5,
                                "thumbnailHeight", Json.num(p, "height", 0) / 5)));
            }
            if (items.size() > 0) {
                answer.add("items", items);
            }
            return json(answer);
        });
        route("GET", "v2/venues/(search|explore)", Auth.NONE, r -> {
            Double lat = null, lng = null;
            String ll = r.q("ll");
            if (ll != null && ll.matches("-?[\\d.]+,-?[\\d.]+")) {
                lat = Double.valueOf(ll.split(",")[0]);
                lng = Double.valueOf(ll.split(",")[1]);
            }
            double radiusKm = r.qd("radius") == null ? 100 : r.qd("radius") / 1000;
            String near = r.q("near"), query = r.q("query"), category = r.q("categoryId");
            List<JsonObject> hits = new ArrayList<>();
            for (JsonElement e : store.venues) {
                JsonObject v = e.getAsJsonObject().deepCopy();
                JsonObject loc = Json.objAt(v, "location");
                if (lat != null) {
                    double km = Shapes.km(lat, lng, Json.num(loc, "lat", 0), Json.num(loc, "lng", 0));
                    if (km > radiusKm) {
                        continue;
                    }
                    loc.addProperty("distance", Math.round(km * 1000));
                }
                boolean ok = (near == null || near.toLowerCase(Locale.ROOT).startsWith(String.valueOf(Json.str(loc, "city")).toLowerCase(Locale.ROOT)))
                        && (query == null || Json.str(v, "name").toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT)))
                        && (category == null || Json.write(v).contains("\"id\":\"" + category + "\""));
                if (ok) {
                    hits.add(v);
                }
            }
            hits.sort((a, b) -> Double.compare(Json.num(Json.objAt(a, "location"), "distance", 0), Json.num(Json.objAt(b, "location"), "distance", 0)));
            hits = hits.subList(0, Math.min(hits.size(), number(r.q("limit"), 50)));
            if ("search".equals(r.params[0])) {
                return json(obj("meta", obj("code", 200), "response", obj("venues", hits)));
            }
            JsonArray items = new JsonArray();
            for (JsonObject v : hits) {
                items.add(obj("reasons", obj("count", 0), "venue", v));
            }
            return json(obj("meta", obj("code", 200), "response", obj("groups", arr(obj("type", "Recommended Places", "name", "recommended", "items", items)))));
        });
        route("GET", "v2/venues/([A-Za-z0-9_-]+)", Auth.NONE, r -> {
            for (JsonElement e : store.venues) {
                if (r.params[0].equals(Json.str(e.getAsJsonObject(), "id"))) {
                    return json(obj("meta", obj("code", 200), "response", obj("venue", e)));
                }
            }
            return Reply.json(400, obj("meta", obj("code", 400, "errorType", "param_error", "errorDetail", "Value " + r.params[0] + " is invalid for venue id")));
        });
        route("GET", "locations", Auth.USER, r -> {
            double lat = r.qd("lat") == null ? 0 : r.qd("lat"), lon = r.qd("lon") == null ? 0 : r.qd("lon");
            double radiusKm = r.qd("radius") == null || r.qd("radius") <= 0 ? 50 : r.qd("radius");
            List<JsonObject> near = new ArrayList<>();
            for (JsonElement e : store.agents) {
                if (Shapes.km(lat, lon, e.getAsJsonObject()) <= radiusKm) {
                    near.add(e.getAsJsonObject());
                }
            }
            near.sort((a, b) -> Double.compare(Shapes.km(lat, lon, a), Shapes.km(lat, lon, b)));
            return json(Json.of(near));
        });
        route("GET", "transactions/(\\d+)/status", Auth.USER, r -> {
            Store.Transfer t = store.transfers.get(Long.parseLong(r.params[0]));
            if (t == null) {
                throw new Fail(404, 404, "Unknown transfer", "No money transfer with control number " + r.params[0] + ".");
            }
            String when = new java.text.SimpleDateFormat("MM-dd-yy", Locale.ROOT).format(new java.util.Date(t.created));
            return json(obj("transactionStatus", t.status,
                    "statusDetails", obj("statusLabel", "Available for pickup",
                            "message", String.format(Locale.ROOT, "%.2f %s is ready for %s %s at any agent.", t.amount, t.currency, t.first, t.last)),
                    "moneyTransferControl", obj("mtcn", String.valueOf(t.mtcn), "mtcnCreationDate", when, "date", when),
                    "wuProduct", obj("code", "000")));
        });
        route("POST", "(?:vesta/)?GatewayProxy/Service/ChargeAccountToTemporaryToken", Auth.NONE, r -> {
            String card = String.valueOf(Json.str(Json.body(r.body), "ChargeAccountNumber")).replaceAll("\\D", "");
            String brand = card.startsWith("4") ? "VI" : card.startsWith("5") ? "MC" : card.startsWith("3") ? "AX" : "UN";
            return json(obj("ResponseCode", "5", "ResponseText", "Declined: this test billing service never approves a card.",
                    "PaymentDeviceLast4", card.length() >= 4 ? card.substring(card.length() - 4) : card, "PaymentDeviceTypeCD", brand,
                    "ProxiedMessageName", "ChargeAccountToTemporaryToken"));
        });
    }

    /** True when any word of q occurs in the entry's title or tags (an empty q matches all). */
    private static boolean matches(JsonObject entry, String q) {
        if (q == null || q.trim().isEmpty()) {
            return true;
        }
        String text = (Json.str(entry, "title") + " " + Json.str(entry, "tags")).toLowerCase(Locale.ROOT);
        for (String word : q.toLowerCase(Locale.ROOT).split("[\\s+]+")) {
            if (!word.isEmpty() && text.contains(word)) {
                return true;
            }
        }
        return false;
    }
}

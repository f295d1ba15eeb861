package giftserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;

import static giftserver.Json.arr;
import static giftserver.Json.obj;
import static giftserver.Json.str;

/**
 * The in-memory state of the gift-server stand-in (users, sessions, gifts, conversations, codes,
 * inboxes, uploads, catalogue) and the rules that change it. Callers hold the Store's lock.
 */
final class Store {

    /** A refused request: HTTP status plus the error body the app parses. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final JsonObject body;

        Fail(int status, JsonObject body) {
            super(String.valueOf(body));
            this.status = status;
            this.body = body;
        }

        /** {"error":{code, message, displayTitle, displayDetail}}, the shape of engine.obj.error.Error. */
        Fail(int status, int code, String title, String detail) {
            this(status, obj("error", obj("code", code, "message", detail, "displayTitle", title, "displayDetail", detail)));
        }
    }

    static final class User {
        final long id;
        String first = "", last = "", business = "", photo, email, birthday, gender, homeCity, country, locale;
        String type = "PERSONAL", status = "ACTIVE";
        long created;
        final List<Net> nets = new ArrayList<>();
        final Set<Long> friends = new TreeSet<>();

        User(long id) {
            this.id = id;
        }

        String name() {
            return "BUSINESS".equals(type) ? business : first;
        }

        String fullName() {
            return "BUSINESS".equals(type) ? business : (first + " " + last).trim();
        }

        Net net(String network, String extId) {
            for (Net n : nets) {
                if (n.name.equalsIgnoreCase(network) && n.extId.equalsIgnoreCase(extId)) {
                    return n;
                }
            }
            return null;
        }
    }

    static final class Net {
        final String name, extId;
        String userName, status = "ACTIVE";

        Net(String name, String extId) {
            this.name = name;
            this.extId = extId;
        }
    }

    static final class Merchant {
        long id;
        String name, type, color, redemption, website;
        List<String> currencies, categories;
        boolean online, cash, featured;
        double min = Double.NaN, max = Double.NaN, fee;
        double[] fixed;
        String[] labels;
        final List<JsonObject> locations = new ArrayList<>();

        String uri() {
            return "zalrito://merchant/" + id;
        }
    }

    static final class Promo {
        long id, sponsor, starts, ends;
        String code, type, title, description, message, currency;
        int amount;
        Merchant merchant;
        final Set<Long> users = new LinkedHashSet<>();
    }

    static final class Msg {
        long id, sender, date;
        String kind = "USER", text, action;
        JsonArray display = new JsonArray();
    }

    static final class Gift {
        long id, creator, created, modified, claimable, claimedAt;
        Long claimer;
        final List<Long> to = new ArrayList<>();
        final Set<Long> viewers = new LinkedHashSet<>();
        String realm = "NONE", status = "PENDING", privacy = "PRIVATE", currency = "CAD";
        String title, conversationName, photoUrl, secretMessage, personalMessage, suggest, thankyou, thankPhoto;
        double amount, fee;
        Merchant merchant;
        Promo promo;
        JsonArray media = new JsonArray();
        JsonObject game, wrapping, claimedLocation, redeem;
        final List<Long> unwrapped = new ArrayList<>(), delivered = new ArrayList<>(), likes = new ArrayList<>();
        final Set<Long> reporters = new LinkedHashSet<>();
        String source = "CASHLESS", payState = "PENDING", payError = "NONE";
        boolean approved;
        final List<Msg> msgs = new ArrayList<>();
        final Map<Long, Long> lastRead = new HashMap<>();

        boolean active() {
            return "CREATED".equals(status) || "CLAIMED".equals(status);
        }

        boolean race() {
            return "ZALRITO_MODE".equals(realm);
        }

        boolean participant(long uid) {
            return creator == uid || to.contains(uid) || viewers.contains(uid) || (claimer != null && claimer == uid);
        }
    }

    static final class Code {
        final String code, kind;
        final long gift;

        Code(String code, String kind, long gift) {
            this.code = code;
            this.kind = kind;
            this.gift = gift;
        }
    }

    static final class Note {
        long id, date;
        String message, action, leftAction;
        boolean read;
    }

    static final class Blob {
        final byte[] data;
        final String type;

        Blob(byte[] data, String type) {
            this.data = data;
            this.type = type;
        }
    }

    static final class Transfer {
        long mtcn, created;
        String status = "AVAILABLE", first, last, currency;
        double amount;
    }

    final String base;
    String minVersion = "2.0.0";
    private long lastTime, nextId = 5000;
    private final Random random = new Random(7);

    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, Long> tokens = new HashMap<>();
    final Map<String, String[]> partners = new HashMap<>();          // partner username -> {password}
    final Map<String, String> partnerTokens = new HashMap<>();       // id_token -> username
    final Map<String, String[]> facebookPeople = new HashMap<>();    // Facebook id -> {first, last, email, birthday}, not signed up here
    final Map<Long, Gift> gifts = new LinkedHashMap<>();
    /** How many gifts one person may create in 24 hours; the next one is refused with code 12000 (the spending limit). */
    static final int GIFTS_A_DAY = 10;
    final Map<String, Code> codes = new HashMap<>();
    final Map<Long, List<Note>> inbox = new HashMap<>();
    final Map<String, Blob> uploads = new HashMap<>();
    final Map<Long, List<JsonObject>> turns = new HashMap<>();
    final List<JsonObject> scores = new ArrayList<>();
    final Map<Long, Transfer> transfers = new LinkedHashMap<>();
    final List<Merchant> merchants = new ArrayList<>();
    final List<Promo> promos = new ArrayList<>();
    Merchant house;
    /** Catalogue and outside-service data sets, filled by Seed. */
    JsonArray games, occasions, searchText, categories, banners, venues, pictures, gifs, agents;
    JsonObject papers;

    Store(String base) {
        this.base = base;
        Seed.fill(this);
    }

    // ----------------------------------------------------------------------------------- basics

    long now() {
        long t = System.currentTimeMillis();
        if (t <= lastTime) {
            t = lastTime + 1;
        }
        lastTime = t;
        return t;
    }

    /** The current time as the store sees it (its stamps may run a few ms ahead of the wall clock). */
    long clock() {
        return Math.max(System.currentTimeMillis(), lastTime);
    }

    long id() {
        return ++nextId;
    }

    String randomCode(int length) {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }

    String img(String name) {
        return base + "img/" + name + ".png";
    }

    User user(long id) {
        User u = users.get(id);
        if (u == null) {
            throw new Fail(404, 404, "Not found", "No such user.");
        }
        return u;
    }

    Gift gift(long id) {
        Gift g = gifts.get(id);
        if (g == null) {
            throw new Fail(404, 6006, null, "There is no gift " + id + ".");
        }
        return g;
    }

    User userByNet(String network, String extId) {
        for (User u : users.values()) {
            if (network != null && extId != null && u.net(network, extId) != null) {
                return u;
            }
        }
        return null;
    }

    User userByEmail(String email) {
        return email == null ? null : userByNet("email", email);
    }

    String names(List<Long> ids) {
        List<String> names = new ArrayList<>();
        for (Long id : ids) {
            names.add(user(id).name());
        }
        return names.isEmpty() ? "a friend" : String.join(", ", names);
    }

    // --------------------------------------------------------------------------- users, sessions

    String issueToken(User u) {
        String token;
        do {
            token = "tok-" + u.id + "-" + Long.toHexString(random.nextLong());
        } while (tokens.containsKey(token));
        tokens.put(token, u.id);
        return token;
    }

    /** Facebook Graph "me" for an access token "fb-{id}" (the one the Facebook login screen stand-in hands out). */
    JsonObject facebookMe(String accessToken) {
        // Any token of the form fb-{id} is taken as the person whose id follows the prefix, and no
        // check is made against Facebook. The real Graph API validates the access token itself and
        // answers a bad one with an OAuthException of code 190; here that error comes only when
        // the id matches neither a linked user nor an entry in facebookPeople.
        String id = accessToken == null ? "" : accessToken.replaceFirst("^fb-", "");
        User u = userByNet("facebook", id);
        String[] p = u != null ? new String[]{u.first, u.last, u.email, u.birthday} : facebookPeople.get(id);
        if (p == null) {
            throw new Fail(400, obj("error", obj("message", "Invalid OAuth access token.", "type", "OAuthException", "code", 190)));
        }
        JsonObject me = obj("id", id, "first_name", p[0], "last_name", p[1], "name", p[0] + " " + p[1]);
        if (p[2] != null) {
            me.addProperty("email", p[2]);
        }
        if (p[3] != null) {
            me.addProperty("birthday", p[3]);
        }
        return me;
    }

    /** POST user/login: the user whose network identity the credential names, else 404. */
    User login(JsonObject cred) {
        String network = str(cred, "network");
        String networkId = str(cred, "networkId");
        String idToken = str(cred, "idToken");
        User u = null;
        if (idToken != null) {
            String username = partnerTokens.get(idToken);
            if (username == null) {
                throw new Fail(401, 401, "Sign-in failed", "The partner sign-in has expired.");
            }
            u = userByNet("partner", username);
        } else if (network != null && networkId != null) {
            if (str(cred, "accessToken") == null || str(cred, "accessToken").isEmpty()) {
                throw new Fail(401, 401, "Sign-in failed", "The " + network + " sign-in carries no access token.");
            }
            u = userByNet(network, networkId);
        } else {
            throw new Fail(400, 400, "Sign-in failed", "The credential names no account.");
        }
        if (u == null || "PENDING".equals(u.status)) {
            throw new Fail(404, 404, "Not registered", "No account is linked to this sign-in yet.");
        }
        if ("DISABLED".equals(u.status)) {
            throw new Fail(403, 403, "Account disabled", "This account is disabled.");
        }
        return u;
    }

    /** POST user/register {cred, user, networks}: makes (or activates) the account, then logs in. */
    User register(JsonObject body) {
        JsonObject cred = Json.objAt(body, "cred");
        JsonObject data = Json.objAt(body, "user");
        JsonArray networks = Json.arrAt(body, "networks");
        if (cred == null || data == null || networks.size() == 0) {
            throw new Fail(400, 400, "Sign-up failed", "The request lacks cred, user or networks.");
        }
        String email = str(data, "email");
        if (email == null || !email.contains("@")) {
            throw new Fail(403, obj("error", obj("code", 12002, "message", "An email address is needed to sign up.",
                    "errorFields", arr())));
        }
        String network = null, extId = null;
        for (JsonElement e : networks) {
            network = str(e.getAsJsonObject(), "networkName");
            extId = str(e.getAsJsonObject(), "externalUserId");
        }
        if (str(cred, "idToken") != null && partnerTokens.containsKey(str(cred, "idToken"))) {
            network = "partner";
            extId = partnerTokens.get(str(cred, "idToken"));
        }
        if (network == null || extId == null) {
            throw new Fail(400, 400, "Sign-up failed", "The network identity is incomplete.");
        }
        network = network.toLowerCase(Locale.ROOT);
        User u = userByNet(network, extId);
        User owner = userByEmail(email);
        if (u == null && owner != null && "PENDING".equals(owner.status)) {
            u = owner;             // someone sent a gift to this address before the account existed
        }
        if (u == null) {
            u = new User(id());
            u.created = now();
            users.put(u.id, u);
            for (User seeded : users.values()) {
                if (seeded != u && !"BUSINESS".equals(seeded.type) && !"PENDING".equals(seeded.status) && seeded.id < 2000) {
                    u.friends.add(seeded.id);
                    seeded.friends.add(u.id);
                }
            }
        }
        u.status = "ACTIVE";
        u.first = orElse(str(data, "first_name"), u.first);
        u.last = orElse(str(data, "last_name"), u.last);
        u.photo = orElse(str(data, "photourl"), u.photo);
        u.birthday = orElse(str(data, "birthday"), u.birthday);
        u.gender = orElse(str(data, "gender"), u.gender);
        u.locale = orElse(str(data, "locale"), u.locale);
        if (u.photo == null) {
            u.photo = img("avatar-" + u.id);
        }
        if (u.net(network, extId) == null) {
            u.nets.add(new Net(network, extId));
        }
        Net mail = u.net("email", email);
        if (mail == null) {
            mail = new Net("email", email);
            u.nets.add(mail);
        }
        // An address another account already confirmed stays unconfirmed here.
        mail.status = owner == null || owner == u || "PENDING".equals(owner.status) ? "ACTIVE" : "VERIFYING";
        u.email = email;
        return u;
    }

    private static String orElse(String value, String dflt) {
        return value == null || value.isEmpty() ? dflt : value;
    }

    /** PUT user/{id} {"email"}: the primary address must be one of the user's active addresses. */
    User setPrimaryEmail(User me, long id, JsonObject body) {
        if (me.id != id) {
            throw new Fail(403, 403, "Not allowed", "You can only change your own account.");
        }
        String email = str(body, "email");
        Net n = email == null ? null : me.net("email", email);
        if (n == null || !"ACTIVE".equals(n.status)) {
            throw new Fail(400, 400, "Can't use this address", "Only a confirmed address can be the primary one.");
        }
        me.email = n.extId;
        return me;
    }

    /** PUT userlink: links a network identity; a new email or phone waits for confirmation. */
    User addLink(User me, String network, String extId, String accessToken) {
        if (network == null || extId == null || extId.isEmpty()) {
            throw new Fail(400, 400, "Can't link", "Both network and externalUserId are needed.");
        }
        network = network.toLowerCase(Locale.ROOT);
        User owner = userByNet(network, extId);
        if (owner != null && owner != me && !"PENDING".equals(owner.status)) {
            throw new Fail(409, 409, "Already linked", extId + " belongs to another account.");
        }
        if (me.net(network, extId) == null) {
            Net n = new Net(network, extId);
            boolean contact = network.equals("email") || network.equals("phone");
            n.status = contact ? "VERIFYING" : "ACTIVE";
            if (!contact && (accessToken == null || accessToken.isEmpty())) {
                throw new Fail(401, 401, "Can't link", "The " + network + " sign-in carries no access token.");
            }
            me.nets.add(n);
        }
        return me;
    }

    /** DELETE userlink: unlinks an identity; the primary address stays. */
    User removeLink(User me, String network, String extId) {
        Net n = network == null || extId == null ? null : me.net(network, extId);
        if (n == null) {
            throw new Fail(404, 404, "Not linked", extId + " is not linked to your account.");
        }
        if (n.name.equals("email") && n.extId.equalsIgnoreCase(me.email)) {
            throw new Fail(400, 400, "Primary address", "Make another address primary before removing this one.");
        }
        me.nets.remove(n);
        return me;
    }

    // ------------------------------------------------------------------------------------ gifts

    boolean canClaim(Gift g, long uid) {
        if (g.creator == uid) {
            return false;
        }
        switch (g.realm) {
            case "EVERYONE":
                return true;
            case "OBBETEC_FRIENDS":
                return user(g.creator).friends.contains(uid);
            case "NOBODY":
                return false;
            default:
                return g.to.contains(uid);
        }
    }

    /** POST voucher?a=1 with PendingVoucher.toJSON(), or with the public SDK's PendingVoucherTwoPointZero as Gson writes it. */
    Gift create(User me, JsonObject req) {
        if (!req.has("voucher") && req.has("requestURI")) {
            req = fromTwoPointZero(req);
        }
        JsonObject v = Json.objAt(req, "voucher");
        JsonObject to = Json.objAt(req, "to");
        if (v == null) {
            throw new Fail(400, 400, "Can't create", "The request has no voucher.");
        }
        int today = 0;
        for (Gift o : gifts.values()) {
            if (o.creator == me.id && o.created > clock() - 24L * 60 * 60 * 1000) {
                today++;
            }
        }
        if (today >= GIFTS_A_DAY) {
            throw new Fail(429, 12000, "Spending limit", "We limit the number of gifts you can send each day.");
        }
        Gift g = new Gift();
        g.id = id();
        g.creator = me.id;
        g.created = now();
        g.modified = g.created;
        JsonArray realm = Json.arrAt(to, "realm");
        g.realm = realm.size() > 0 ? realm.get(0).getAsString() : "NONE";
        for (JsonElement e : Json.arrAt(to, "users")) {
            long uid = resolveContact(e.getAsJsonObject());
            if (!g.to.contains(uid)) {
                g.to.add(uid);
            }
        }
        for (JsonElement e : Json.arrAt(req, "viewers")) {
            long vid = (long) Json.num(e.getAsJsonObject(), "id", 0);
            if (users.containsKey(vid) && vid != me.id) {
                g.viewers.add(vid);
            }
        }
        JsonObject product = Json.objAt(req, "product");
        g.title = str(product, "title");
        g.photoUrl = str(v, "photourl");
        g.secretMessage = str(v, "secretMessage");
        g.personalMessage = str(v, "personalMessage");
        g.suggest = str(v, "suggest");
        g.privacy = str(v, "privacy") != null ? str(v, "privacy") : "PRIVATE";
        g.claimable = (long) Json.num(v, "dateClaimable", g.created);
        g.wrapping = Json.copy(Json.objAt(v, "wrappingPaper"));
        g.game = Json.copy(Json.objAt(v, "game"));
        if (g.game == null || str(g.game, "gameType") == null) {
            g.game = obj("gameType", "MINI_GAME_NO_GAME", "scoringType", "NONE");
        }
        g.game.addProperty("gameState", "NONE");
        int order = 0;
        for (JsonElement e : Json.arrAt(v, "media")) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            m.addProperty("id", id());
            m.addProperty("userid", me.id);
            m.addProperty("visible", true);
            m.addProperty("dateCreated", String.valueOf(g.created));
            if (!m.has("displayOrder")) {
                m.addProperty("displayOrder", order);
            }
            order++;
            g.media.add(m);
        }

        String promoCode = str(req, "promo");
        String merchantUri = str(v, "merchantUri");
        Double amount = v.has("amount") ? Json.num(v, "amount", 0) : null;
        if (promoCode != null) {
            Promo p = promo(promoCode);
            String state = promoStatus(p, me);
            if (!"ACTIVE".equals(state)) {
                throw new Fail(409, 409, "Promo unavailable", "The promo " + p.code + " is " + state.toLowerCase(Locale.ROOT) + ".");
            }
            p.users.add(me.id);
            g.promo = p;
            g.merchant = p.merchant;
            g.amount = p.amount;
            g.currency = p.currency;
            if (g.to.isEmpty()) {          // a promo with nobody named is a gift to the caller from the sponsor
                g.creator = p.sponsor;
                g.to.add(me.id);
            }
            if (g.title == null) {
                g.title = p.title;
            }
            g.source = "CREDIT";
            g.approved = true;
            g.payState = "PAID";
            gifts.put(g.id, g);
            send(g);
            return g;
        }
        if (merchantUri != null && amount != null && amount > 0) {
            Merchant m = merchantByUri(merchantUri);
            String currency = str(v, "currency");
            if (currency == null || !m.currencies.contains(currency)) {
                throw new Fail(400, 400, "Currency not offered", m.name + " takes " + String.join(", ", m.currencies) + ".");
            }
            if (!amountAllowed(m, amount)) {
                throw new Fail(400, 400, "Amount not offered", m.name + " has no gift of " + amount + ".");
            }
            if (g.to.contains(me.id)) {
                throw new Fail(403, 1009, null, "A paid gift can't go to yourself.");
            }
            g.merchant = m;
            g.amount = amount;
            g.currency = currency;
            g.fee = m.fee;
            g.source = "VESTA";
            g.payState = "VERIFY_SOURCE";
            g.payError = "USER_SETUP_REQUIRED";
        } else {
            g.merchant = house;
            g.source = "CASHLESS";
        }
        gifts.put(g.id, g);
        return g;
    }

    /** A PendingVoucherTwoPointZero (Gson's field names) put in PendingVoucher.toJSON()'s shape. */
    private static JsonObject fromTwoPointZero(JsonObject p) {
        JsonArray users = new JsonArray();
        for (JsonElement e : Json.arrAt(p, "contactsWhoCanClaim")) {
            JsonObject c = e.getAsJsonObject();
            JsonArray un = new JsonArray();
            for (JsonElement n : Json.arrAt(c, "_userNetworks")) {
                un.add(obj("networkName", str(n.getAsJsonObject(), "_networkName"), "externalUserId", str(n.getAsJsonObject(), "_externalUserId")));
            }
            users.add(obj("id", str(c, "_id"), "first_name", str(c, "_firstName"), "last_name", str(c, "_lastName"),
                    "email", str(c, "_email"), "photourl", str(c, "_photoURL"), "un", un));
        }
        String realm = str(p, "realm");
        String currency = str(p, "currency");   // the enum's name: CANADIAN_DOLLAR, US_DOLLAR, ...
        JsonObject merchant = Json.objAt(p, "selectedItem");
        JsonObject v = obj("secretMessage", str(p, "secretMessage"), "personalMessage", str(p, "personalMessage"),
                "privacy", str(p, "privacy"), "dateClaimable", p.get("dateClaimable"), "wrappingPaper", Json.objAt(p, "wrappingPaper"),
                "game", Json.objAt(p, "gameType"), "media", Json.arrAt(p, "media"), "amount", p.get("amount"),
                "currency", "CANADIAN_DOLLAR".equals(currency) ? "CAD" : "US_DOLLAR".equals(currency) ? "USD" : currency,
                "merchantUri", merchant == null ? null : String.valueOf((long) Json.num(merchant, "id", 0)));
        return obj("voucher", v, "to", obj("realm", arr("UNKNOWN".equals(realm) ? "NONE" : realm), "users", users),
                "viewers", Json.arrAt(p, "viewers"), "product", obj("title", str(p, "title")), "promo", str(Json.objAt(p, "promo"), "_code"));
    }

    private boolean amountAllowed(Merchant m, double amount) {
        if (m.fixed != null) {
            for (double f : m.fixed) {
                if (f == amount) {
                    return true;
                }
            }
            return false;
        }
        return amount >= m.min && amount <= m.max;
    }

    /** A recipient in the create request: a known user by id or linked identity, else a pending contact. */
    private long resolveContact(JsonObject c) {
        String id = str(c, "id");
        if (id != null && id.matches("\\d+") && users.containsKey(Long.parseLong(id))) {
            return Long.parseLong(id);
        }
        for (JsonElement e : Json.arrAt(c, "un")) {
            User u = userByNet(str(e.getAsJsonObject(), "networkName"), str(e.getAsJsonObject(), "externalUserId"));
            if (u != null) {
                return u.id;
            }
        }
        User u = userByEmail(str(c, "email"));
        if (u != null) {
            return u.id;
        }
        u = new User(id());
        u.status = "PENDING";
        u.created = now();
        u.first = orElse(str(c, "first_name"), "Friend");
        u.last = orElse(str(c, "last_name"), "");
        u.photo = orElse(str(c, "photourl"), img("avatar-" + u.id));
        for (JsonElement e : Json.arrAt(c, "un")) {
            String name = str(e.getAsJsonObject(), "networkName");
            String ext = str(e.getAsJsonObject(), "externalUserId");
            if (name != null && ext != null) {
                u.nets.add(new Net(name.toLowerCase(Locale.ROOT), ext));
                if ("email".equalsIgnoreCase(name)) {
                    u.email = ext;
                }
            }
        }
        if (str(c, "email") != null && u.net("email", str(c, "email")) == null) {
            u.nets.add(new Net("email", str(c, "email")));
            u.email = str(c, "email");
        }
        users.put(u.id, u);
        return u.id;
    }

    Merchant merchantByUri(String uri) {
        for (Merchant m : merchants) {
            if (m.uri().equals(uri) || String.valueOf(m.id).equals(uri)) {
                return m;
            }
        }
        throw new Fail(404, 404, "Unknown merchant", "No merchant " + uri + ".");
    }

    /** The gift goes out: recipients see it, get an inbox note, and the conversation starts. */
    void send(Gift g) {
        g.status = "CREATED";
        g.modified = now();
        for (Long uid : g.to) {
            if (!g.delivered.contains(uid)) {
                g.delivered.add(uid);
            }
            note(uid, user(g.creator).fullName() + " sent you a gift", g);
        }
        say(g, g.creator, "SERVER", user(g.creator).name() + " sent a gift to " + names(g.to), null);
    }

    /** PUT voucher/{id}/payment/source. A free gift goes out; a paid one needs a billing token, which the billing stand-in never grants. */
    Gift activate(User me, long id, JsonObject source) {
        Gift g = gift(id);
        if (g.creator != me.id) {
            throw new Fail(403, 403, "Not allowed", "Only the sender pays for a gift.");
        }
        if ("REMOVED".equals(g.status)) {
            throw new Fail(410, 1002, null, "The gift was removed.");
        }
        if (g.active()) {
            return g;
        }
        if ("CASHLESS".equals(g.source) || "CREDIT".equals(g.source)) {
            g.approved = true;
            g.payState = "PAID";
            g.payError = "NONE";
            send(g);
            return g;
        }
        JsonObject userInfo = Json.objAt(source, "userInfo");
        String token = str(userInfo, "billingCardNumberToken");
        JsonArray fields = new JsonArray();
        String message;
        if (token == null || token.isEmpty()) {
            message = "Add a card to pay for this gift.";
            fields.add(obj("fieldKey", "billingCardNumber", "errorEnum", "MISSING", "message", "No card was given."));
        } else {
            message = "Your card was declined.";
            fields.add(obj("fieldKey", "billingCardNumber", "errorEnum", "INVALID", "message", "The card was not accepted."));
        }
        g.payError = "USER_SETUP_REQUIRED";
        throw new Fail(402, obj("error", obj("errorEnum", "PAYMENT_CREATOR_ERROR", "message", message, "errorFields", fields)));
    }

    private void checkClaimable(Gift g, User me) {
        if ("REMOVED".equals(g.status)) {
            throw new Fail(410, 1002, null, "The gift was removed by the sender.");
        }
        if (!g.active()) {
            throw new Fail(409, 1012, null, "The gift isn't paid for yet.");
        }
        if (g.creator == me.id) {
            throw new Fail(403, 6003, null, "You sent this gift.");
        }
        if (g.claimer != null && g.claimer != me.id) {
            throw g.race() ? new Fail(409, 1001, null, "Someone else won the race.") : new Fail(403, 1005, null, "This gift was claimed by someone else.");
        }
        if (g.claimer == null && !canClaim(g, me.id)) {
            throw new Fail(403, 1005, null, "This gift isn't for you.");
        }
        if (g.claimable > clock()) {
            throw new Fail(409, 409, "Not yet", "This gift can be opened from " + new java.util.Date(g.claimable) + ".");
        }
    }

    /** PUT voucher/{id}/unwrap[?shareScore&unwrapScore]. */
    Gift unwrap(User me, long id, Integer score, boolean share) {
        Gift g = gift(id);
        checkClaimable(g, me);
        if (!g.unwrapped.contains(me.id)) {
            g.unwrapped.add(me.id);
            say(g, me.id, "SERVER", me.name() + " unwrapped the gift", null);
            note(g.creator, me.fullName() + " unwrapped your gift", g);
        }
        if (score != null && share) {
            say(g, me.id, "SERVER", me.name() + " unlocked the gift with a score of " + score, null);
        }
        g.modified = now();
        return g;
    }

    /** PUT voucher/{id}/claim?lat=&lon=. */
    Gift claim(User me, long id, Double lat, Double lon) {
        Gift g = gift(id);
        checkClaimable(g, me);
        if (g.claimer != null) {
            throw new Fail(409, 6005, null, "You already claimed this gift.");
        }
        g.claimer = me.id;
        g.status = "CLAIMED";
        g.claimedAt = now();
        g.modified = g.claimedAt;
        if (!g.unwrapped.contains(me.id)) {
            g.unwrapped.add(me.id);
        }
        if (lat != null && lon != null && (lat != 0 || lon != 0)) {
            g.claimedLocation = obj("uri", "zalrito://location/claim/" + g.id, "venue", "Where it was claimed", "lat", lat, "lon", lon);
        }
        g.redeem = redeemInfo(g, me);
        say(g, me.id, "SERVER", me.name() + " claimed the gift", null);
        note(g.creator, me.fullName() + " claimed your gift", g);
        return g;
    }

    /** What the claimer gets: a gift card, a Western Union transfer, or nothing to cash out for a free gift. */
    private JsonObject redeemInfo(Gift g, User me) {
        String type = g.merchant.type;
        if ("CASHLESS".equals(type)) {
            return obj("type", type, "fees", arr());
        }
        JsonObject info = obj("id", "card-" + g.id, "brandId", String.valueOf(g.merchant.id), "brandName", g.merchant.name,
                "balance", g.amount, "initialBalance", g.amount, "lastModifiedDate", g.claimedAt);
        if ("WESTERN_UNION".equals(type)) {
            Transfer t = new Transfer();
            t.mtcn = 1000000000L + g.id;
            t.created = g.claimedAt;
            t.first = me.first;
            t.last = me.last;
            t.amount = g.amount;
            t.currency = g.currency;
            transfers.put(t.mtcn, t);
            info.addProperty("westernUnionTransferMtcn", t.mtcn);
            info.addProperty("usageInstructions", "Pick up the cash at any Western Union agent with your ID and this tracking number.");
        } else {
            StringBuilder number = new StringBuilder("6006");
            for (int i = 0; i < 12; i++) {
                number.append(random.nextInt(10));
            }
            info.addProperty("cardNumber", number.toString());
            info.addProperty("cardPin", String.format(Locale.ROOT, "%04d", random.nextInt(10000)));
            info.addProperty("cardUrl", base + "cards/" + g.id);
            info.addProperty("barcodeImageUrl", img("barcode-" + g.id) + "?w=300&h=90&c=222222");
            info.addProperty("imageUrl", img("card-" + g.merchant.id) + "?w=320&h=200&c=" + g.merchant.color);
            info.addProperty("thumbnailImageUrl", img("card-" + g.merchant.id) + "?w=96&h=60&c=" + g.merchant.color);
            info.addProperty("usageInstructions", "Show the card number at the till or enter it at checkout.");
            info.addProperty("termsAndConditions", "Valid at " + g.merchant.name + ". No cash value. Questions: help@example.com<br><a href=\"" + base + "cards/" + g.id + "\">Card balance</a>");
        }
        return obj("type", type, "voucherInfo", info, "fees", arr());
    }

    /** PUT voucher/{id} {thankyou, thankphotourl}: only the claimer thanks. */
    Gift thank(User me, long id, JsonObject body) {
        Gift g = gift(id);
        if (g.claimer == null || g.claimer != me.id) {
            throw new Fail(403, 403, "Not allowed", "Only the person who claimed the gift can say thanks.");
        }
        String text = str(body, "thankyou");
        String photo = str(body, "thankphotourl");
        if (text != null) {
            g.thankyou = text;
        }
        if (photo != null) {
            g.thankPhoto = photo;
        }
        JsonArray display = new JsonArray();
        if (text != null) {
            display.add(obj("type", "TYPE_TEXT", "text", text));
        }
        if (photo != null) {
            display.add(obj("type", "TYPE_IMAGE", "mediaUrl", photo));
        }
        if (display.size() > 0) {
            Msg m = say(g, me.id, "USER", text != null ? text : me.name() + " sent a thank-you photo", null);
            m.display = display;
            note(g.creator, me.fullName() + " thanked you for your gift", g);
        }
        g.modified = now();
        return g;
    }

    void remove(User me, long id) {
        Gift g = gift(id);
        if (g.creator != me.id) {
            throw new Fail(403, 403, "Not allowed", "Only the sender can delete a gift.");
        }
        g.status = "REMOVED";
        g.modified = now();
    }

    void report(User me, long id) {
        Gift g = gift(id);
        g.reporters.add(me.id);
    }

    private void checkParticipant(Gift g, User me) {
        if (!g.participant(me.id)) {
            throw new Fail(403, 403, "Not allowed", "You're not part of this gift's conversation.");
        }
    }

    Gift rename(User me, long id, String name) {
        Gift g = gift(id);
        checkParticipant(g, me);
        g.conversationName = name == null || name.trim().isEmpty() ? null : name.trim();
        say(g, me.id, "SERVER", g.conversationName == null ? me.name() + " cleared the conversation name"
                : me.name() + " named the conversation \u201c" + g.conversationName + "\u201d", null);
        return g;
    }

    /** PUT voucher/{id}/invite (guests) or inviteRecipient (more racers). */
    Gift invite(User me, long id, List<Long> ids, boolean asRecipients) {
        Gift g = gift(id);
        checkParticipant(g, me);
        boolean reward = g.promo != null && "REWARD".equals(g.promo.type);
        if (g.race() && !reward && g.creator != me.id) {
            throw new Fail(403, 403, "Not allowed", "Only the sender can invite people to a race.");
        }
        List<Long> added = new ArrayList<>();
        for (Long uid : ids) {
            user(uid);
            if (g.participant(uid) && !(asRecipients && g.viewers.contains(uid))) {
                continue;
            }
            if (asRecipients) {
                g.viewers.remove(uid);
                g.to.add(uid);
                g.delivered.add(uid);
                note(uid, me.fullName() + " added you to a gift race", g);
            } else {
                g.viewers.add(uid);
                note(uid, me.fullName() + " invited you to a gift conversation", g);
            }
            added.add(uid);
        }
        if (!added.isEmpty()) {
            say(g, me.id, "SERVER", me.name() + " invited " + names(added), null);
        }
        return g;
    }

    Gift uninvite(User me, long id, List<Long> ids) {
        Gift g = gift(id);
        for (Long uid : ids) {
            if (g.creator != me.id && uid != me.id) {
                throw new Fail(403, 403, "Not allowed", "Only the sender can remove guests.");
            }
            if (g.viewers.remove(uid)) {
                say(g, me.id, "SERVER", me.name() + " removed " + user(uid).name(), null);
            }
        }
        return g;
    }

    /** A share link: GIFT codes let the holder claim, GUEST codes let the holder join the conversation. */
    String shareUrl(User me, long id, String kind) {
        Gift g = gift(id);
        if (!g.participant(me.id)) {
            throw new Fail(403, 403, "Not allowed", "You're not part of this gift.");
        }
        Code code = null;
        for (Code c : codes.values()) {
            if (c.gift == g.id && c.kind.equals(kind)) {
                code = c;
            }
        }
        if (code == null) {
            code = new Code(randomCode(8), kind, g.id);
            codes.put(code.code, code);
        }
        return base + ("GIFT".equals(kind) ? "g/" : "i/") + code.code;
    }

    private Code code(String value, String kind) {
        Code c = value == null ? null : codes.get(value.toUpperCase(Locale.ROOT));
        if (c == null || !c.kind.equals(kind)) {
            throw new Fail(404, 6002, null, "This gift link is no longer valid.");
        }
        return c;
    }

    /** PUT invitecode?code=: the holder of a gift link becomes its recipient. */
    Gift redeemCode(User me, String value) {
        Gift g = gift(code(value, "GIFT").gift);
        if ("REMOVED".equals(g.status)) {
            throw new Fail(410, 1002, null, "The gift was removed by the sender.");
        }
        if (g.creator == me.id) {
            throw new Fail(403, 6003, null, "You sent this gift.");
        }
        if (g.claimer != null) {
            throw g.claimer == me.id ? new Fail(409, 6005, null, "You already claimed this gift.")
                    : g.race() ? new Fail(409, 1001, null, "Someone else won the race.") : new Fail(403, 1005, null, "This gift was claimed by someone else.");
        }
        if (!g.to.contains(me.id)) {
            Long pending = null;
            for (Long uid : g.to) {
                if ("PENDING".equals(user(uid).status)) {
                    pending = uid;
                }
            }
            if (pending != null && !g.race()) {
                g.to.set(g.to.indexOf(pending), me.id);
            } else if (g.to.isEmpty() || g.race()) {
                g.to.add(me.id);
            } else {
                throw new Fail(403, 1005, null, "This gift isn't for you.");
            }
            g.delivered.add(me.id);
            say(g, me.id, "SERVER", me.name() + " opened the gift link", null);
        }
        return g;
    }

    /** PUT voucher/{code}/invite/accept: the holder of an invite link joins as a guest. */
    Gift acceptInvite(User me, String value) {
        Gift g = gift(code(value, "GUEST").gift);
        if (!g.participant(me.id)) {
            g.viewers.add(me.id);
            say(g, me.id, "SERVER", me.name() + " joined the conversation", null);
        }
        return g;
    }

    Gift begForMercy(User me, long id) {
        Gift g = gift(id);
        if (!canClaim(g, me.id)) {
            throw new Fail(403, 1005, null, "This gift isn't for you.");
        }
        g.game.addProperty("gameState", "BEG_FOR_MERCY");
        String who = Json.write(Shapes.user(this, me));
        say(g, me.id, "SERVER", me.name() + " begged for mercy", "zalrito://begformercy/" + g.id + "?requestUser=" + Http.enc(who));
        note(g.creator, me.fullName() + " begs for mercy on your challenge", g);
        g.modified = now();
        return g;
    }

    Gift lowerScore(User me, long id, int score) {
        Gift g = gift(id);
        if (g.creator != me.id) {
            throw new Fail(403, 403, "Not allowed", "Only the sender sets the score to win.");
        }
        g.game.addProperty("scoreToWin", Math.max(0, score));
        g.game.addProperty("gameState", "ACCEPTED");
        say(g, me.id, "SERVER", me.name() + " lowered the score to win to " + score, null);
        for (Long uid : g.to) {
            note(uid, me.fullName() + " showed mercy: the score to win is now " + score, g);
        }
        g.modified = now();
        return g;
    }

    // ----------------------------------------------------------------------------- conversation

    Msg say(Gift g, long sender, String kind, String text, String action) {
        Msg m = new Msg();
        m.id = id();
        m.sender = sender;
        m.kind = kind;
        m.text = text;
        m.action = action;
        m.date = now();
        m.display.add(obj("type", "TYPE_TEXT", "text", text));
        g.msgs.add(m);
        g.modified = m.date;
        g.lastRead.put(sender, Math.max(m.date, g.lastRead.containsKey(sender) ? g.lastRead.get(sender) : 0));
        return m;
    }

    /** POST zalrito/{id}/conversation {displayData:[...]} (text, image or GIF items). */
    Gift post(User me, long id, JsonObject body) {
        Gift g = gift(id);
        checkParticipant(g, me);
        JsonArray display = new JsonArray();
        String text = null;
        for (JsonElement e : Json.arrAt(body, "displayData")) {
            JsonObject d = e.getAsJsonObject().deepCopy();
            String type = str(d, "type");
            if (type != null && type.startsWith("DD_")) {        // Gson writes the Java constant name
                d.addProperty("type", type.substring(3));
            }
            if (text == null && "TYPE_TEXT".equals(str(d, "type"))) {
                text = str(d, "text");
            }
            display.add(d);
        }
        if (display.size() == 0) {
            throw new Fail(400, 400, "Empty message", "Say something first.");
        }
        Msg m = say(g, me.id, "USER", text != null ? text : me.name() + " sent a picture", null);
        m.display = display;
        for (long uid : participants(g)) {
            if (uid != me.id) {
                note(uid, me.fullName() + ": " + m.text, g);
            }
        }
        return g;
    }

    Gift markRead(User me, long id, long time) {
        Gift g = gift(id);
        checkParticipant(g, me);
        Long was = g.lastRead.get(me.id);
        // The app sends the moment it read the list; store stamps may run a few ms ahead of that clock.
        g.lastRead.put(me.id, Math.max(was == null ? 0 : was, time >= System.currentTimeMillis() - 60_000L ? Math.max(time, clock()) : time));
        return g;
    }

    Gift like(User me, long id) {
        Gift g = gift(id);
        checkParticipant(g, me);
        if (!g.likes.contains(me.id)) {
            g.likes.add(me.id);
            say(g, me.id, "USER", "\u2764\ufe0f", null);
            if (g.creator != me.id) {
                note(g.creator, me.fullName() + " liked your gift", g);
            }
        }
        return g;
    }

    List<Long> participants(Gift g) {
        Set<Long> all = new LinkedHashSet<>();
        all.add(g.creator);
        all.addAll(g.to);
        all.addAll(g.viewers);
        if (g.claimer != null) {
            all.add(g.claimer);
        }
        return new ArrayList<>(all);
    }

    // ------------------------------------------------------------------------------ games, dares

    /** POST game/score?previousScore=: records the score and posts it to the gift's conversation. */
    JsonObject postScore(User me, String previousScore, JsonObject body) {
        int score = (int) Json.num(body, "score", 0);
        String zalritoUri = str(body, "zalritoUri");
        JsonObject s = obj("id", id(), "score", score, "date", now(), "userUri", "zalrito://user/" + me.id, "zalritoUri", zalritoUri);
        scores.add(s);
        Gift g = giftFromUri(zalritoUri);
        if (g != null && g.participant(me.id)) {
            JsonObject previous = obj("score", score, "userUri", "zalrito://user/" + me.id, "zalritoUri", zalritoUri);
            String action = "zalrito://game?gameInfo=" + Http.enc(Json.write(g.game)) + "&previousScore=" + Http.enc(Json.write(previous))
                    + (zalritoUri != null ? "&zalritoUri=" + Http.enc(zalritoUri) : "");
            String beat = previousScore != null ? " (to beat: " + (int) Json.num(Json.body(previousScore.getBytes(java.nio.charset.StandardCharsets.UTF_8)), "score", 0) + ")" : "";
            say(g, me.id, "SERVER", me.name() + " scored " + score + beat, action);
        }
        return s;
    }

    private Gift giftFromUri(String uri) {
        if (uri == null) {
            return null;
        }
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?:[?&]id=|/)(\\d+)(?:$|[?&/])").matcher(uri);
        Gift found = null;
        while (m.find()) {
            Gift g = gifts.get(Long.parseLong(m.group(1)));
            found = g != null ? g : found;
        }
        return found;
    }

    List<JsonObject> turns(long giftId) {
        List<JsonObject> list = turns.get(giftId);
        return list == null ? Collections.<JsonObject>emptyList() : list;
    }

    /** POST game/turn (a dare attempt, after its photo upload). */
    JsonObject submitTurn(User me, JsonObject turn) {
        long giftId = (long) Json.num(turn, "voucherId", 0);
        Gift g = gift(giftId);
        checkParticipant(g, me);
        JsonObject t = turn.deepCopy();
        long now = now();
        t.addProperty("id", id());
        t.addProperty("userId", me.id);
        t.addProperty("dateCreated", now);
        t.addProperty("dateModified", now);
        if (str(t, "turnState") == null) {
            t.addProperty("turnState", "PENDING");
        }
        List<JsonObject> list = turns.get(giftId);
        if (list == null) {
            list = new ArrayList<>();
            turns.put(giftId, list);
        }
        list.add(t);
        String image = str(Json.objAt(t, "turnMap"), "imgUrl");
        Msg m = say(g, me.id, "USER", me.name() + " took on the dare", "zalrito://dare/" + giftId + "?turn=" + str(t, "id"));
        if (image != null) {
            m.display.add(obj("type", "TYPE_IMAGE", "mediaUrl", image));
        }
        g.game.addProperty("gameState", "PENDING");
        note(g.creator, me.fullName() + " sent a dare photo", g);
        return t;
    }

    // ---------------------------------------------------------------------------- promos, feeds

    Promo promo(String code) {
        for (Promo p : promos) {
            if (p.code.equalsIgnoreCase(code)) {
                return p;
            }
        }
        throw new Fail(404, 404, "Unknown promo code", "\u201c" + code + "\u201d isn't a promo code we know.");
    }

    String promoStatus(Promo p, User me) {
        long t = clock();
        if (t < p.starts) {
            return "UNSTARTED";
        } else if (t > p.ends) {
            return "EXPIRED";
        } else if (me != null && p.users.contains(me.id)) {
            return "CLAIMED";
        }
        return "ACTIVE";
    }

    /** Gifts in a user's activity feed: joined (all), created, received or wallet; newest activity first. */
    List<Gift> feed(User me, String type) {
        List<Gift> list = new ArrayList<>();
        String t = type == null ? "joined" : type.toLowerCase(Locale.ROOT);
        for (Gift g : gifts.values()) {
            if (!g.active() || !g.participant(me.id)) {
                continue;
            }
            boolean mine = g.creator == me.id;
            boolean received = !mine && (g.to.contains(me.id) || (g.claimer != null && g.claimer == me.id));
            boolean wallet = g.claimer != null && g.claimer == me.id && g.merchant != house;
            if (t.equals("created") ? mine : t.equals("received") ? received : t.equals("wallet") ? wallet : true) {
                list.add(g);
            }
        }
        Collections.sort(list, (a, b) -> Long.compare(b.modified, a.modified));
        return list;
    }

    /** A user's gift history (profile): sent or received gifts, newest first. */
    List<Gift> history(User me, long uid, boolean created, boolean includeRemoved) {
        List<Gift> list = new ArrayList<>();
        for (Gift g : gifts.values()) {
            boolean shown = g.active() || (includeRemoved && "REMOVED".equals(g.status));
            boolean visible = !"PRIVATE".equals(g.privacy) || g.participant(me.id);
            boolean match = created ? g.creator == uid : g.to.contains(uid) || (g.claimer != null && g.claimer == uid);
            if (shown && visible && match) {
                list.add(g);
            }
        }
        Collections.sort(list, (a, b) -> Long.compare(b.created, a.created));
        return list;
    }

    // ------------------------------------------------------------------------------------ inbox

    void note(long uid, String message, Gift g) {
        List<Note> list = inbox.get(uid);
        if (list == null) {
            list = new ArrayList<>();
            inbox.put(uid, list);
        }
        Note n = new Note();
        n.id = id();
        n.date = now();
        n.message = message;
        n.action = "zalrito://zalrito/" + g.id;
        n.leftAction = "zalrito://profile/" + g.creator;
        list.add(0, n);
    }

    List<Note> inbox(User me) {
        List<Note> list = inbox.get(me.id);
        return list == null ? Collections.<Note>emptyList() : list;
    }

    static List<Long> ids(List<String> values) {
        List<Long> ids = new ArrayList<>();
        for (String v : values) {
            for (String part : Arrays.asList(v.split(","))) {
                if (part.trim().matches("\\d+")) {
                    ids.add(Long.parseLong(part.trim()));
                }
            }
        }
        return ids;
    }
}

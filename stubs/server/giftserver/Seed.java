package giftserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Collections;

import giftserver.Store.Gift;
import giftserver.Store.Merchant;
import giftserver.Store.Net;
import giftserver.Store.Promo;
import giftserver.Store.User;

import static giftserver.Json.arr;
import static giftserver.Json.obj;

/**
 * The small data set the stand-in starts with: five people and two business accounts, five
 * merchants (+ the free-gift house merchant), four promos, six games (no "no game": the app lists its
 * own first), wrapping papers, occasions, and the entries behind the Giphy, image search, Foursquare and Western Union answers.
 * A few gifts between the seeded people are then made through the Store's own rules.
 *
 * Sign-ins: Ava Martin facebook 10001, Ben Carter facebook 10002, Chloe Nguyen gplus 20003,
 * Dan Okafor facebook 10004 and partner account dan@example.com / password1. On Facebook but not signed up:
 * Eve Adams 10005 (eve@example.com) and Finn Walsh 10006 (no email).
 */
final class Seed {
    private static final long DAY = 24L * 60 * 60 * 1000;

    private Seed() {
    }

    static void fill(Store s) {
        long now = System.currentTimeMillis();
        User ava = person(s, 1001, "Ava", "Martin", "Toronto", "facebook", "10001", "ava@example.com");
        s.user(1001).nets.add(active(new Net("email", "ava.work@example.com")));
        User ben = person(s, 1002, "Ben", "Carter", "Montreal", "facebook", "10002", "ben@example.com");
        User chloe = person(s, 1003, "Chloe", "Nguyen", "Vancouver", "gplus", "20003", "chloe@example.com");
        User dan = person(s, 1004, "Dan", "Okafor", "Toronto", "facebook", "10004", "dan@example.com");
        dan.nets.add(new Net("partner", "dan@example.com"));
        s.partners.put("dan@example.com", new String[]{"password1"});
        s.facebookPeople.put("10005", new String[]{"Eve", "Adams", "eve@example.com", "04/12/1990"});
        s.facebookPeople.put("10006", new String[]{"Finn", "Walsh", null, null});
        User coffee = business(s, 1005, "Coffee Corner");
        User cinema = business(s, 1006, "Cinema Star");
        for (User a : Arrays.asList(ava, ben, chloe, dan)) {
            for (User b : Arrays.asList(ava, ben, chloe, dan)) {
                if (a != b) {
                    a.friends.add(b.id);
                }
            }
        }

        s.categories = arr(category(s, "Food & Drink", "FOOD", "C0392B"), category(s, "Books", "BOOKS", "2E86C1"),
                category(s, "Entertainment", "ENTERTAINMENT", "8E44AD"), category(s, "Cash", "CASH", "27AE60"));
        s.house = merchant(s, 3000, "Just a gift", "CASHLESS", "F5A623", "UNKNOWN", new String[]{"CAD", "USD"});
        Merchant cafe = merchant(s, 3001, "Coffee Corner", "INCOMM", "6F4E37", "IN_STORE", new String[]{"CAD", "USD"}, "FOOD");
        cafe.min = 5;
        cafe.max = 100;
        cafe.fee = 1.0;
        cafe.featured = true;
        location(s, cafe, "fsq-001", "Coffee Corner Queen St", "120 Queen St W", "Toronto", "ON", "Canada", "CA", 43.6511, -79.3837);
        location(s, cafe, "fsq-002", "Coffee Corner Yorkville", "55 Bloor St W", "Toronto", "ON", "Canada", "CA", 43.6697, -79.3890);
        location(s, cafe, "fsq-003", "Coffee Corner Plateau", "4200 Boul St-Laurent", "Montreal", "QC", "Canada", "CA", 45.5200, -73.5850);
        Merchant books = merchant(s, 3002, "Book Nook", "INCOMM", "2E86C1", "IN_STORE_AND_ONLINE", new String[]{"CAD"}, "BOOKS");
        books.fixed = new double[]{10, 25, 50};
        books.fee = 1.0;
        books.online = true;
        books.featured = true;
        location(s, books, "fsq-004", "Book Nook Annex", "300 Bloor St W", "Toronto", "ON", "Canada", "CA", 43.6665, -79.4040);
        Merchant movies = merchant(s, 3003, "Cinema Star", "INCOMM", "8E44AD", "IN_STORE", new String[]{"CAD", "USD"}, "ENTERTAINMENT");
        movies.fixed = new double[]{15, 30};
        movies.labels = new String[]{"One movie ticket", "Two movie tickets"};
        movies.fee = 1.5;
        location(s, movies, "fsq-005", "Cinema Star Granville", "855 Granville St", "Vancouver", "BC", "Canada", "CA", 49.2812, -123.1207);
        Merchant wu = merchant(s, 3004, "Western Union cash", "WESTERN_UNION", "FFDD00", "CASH", new String[]{"CAD", "USD"}, "CASH");
        wu.min = 20;
        wu.max = 500;
        wu.fee = 4.99;
        wu.cash = true;
        Merchant paypal = merchant(s, 3005, "PayPal cash", "OBBETEC_TO_PAYPAL", "003087", "ONLINE", new String[]{"CAD", "USD"}, "CASH");
        paypal.min = 5;
        paypal.max = 200;
        paypal.fee = 0.5;
        paypal.cash = true;
        paypal.online = true;
        s.banners = arr(obj("heading", "Treat a friend to coffee", "buttonImageUrl", s.img("banner-button") + "?w=120&h=120&c=6F4E37",
                "backgroundImageUrl", s.img("banner") + "?w=640&h=240&c=6F4E37", "action", "zalrito://create?amount=10&currency=CAD&merchant="
                        + Http.enc(Shapes.merchant(s, cafe, null, null, 0).toString())));   // the create link's merchant is the merchant's JSON

        promo(s, 4001, "WELCOME10", "OFFER", "$10 at Coffee Corner, on us", cafe, 10, coffee.id, now - 30 * DAY, now + 365 * DAY);
        promo(s, 4002, "MOVIENIGHT", "SPONSORED", "A free movie from Cinema Star", movies, 15, cinema.id, now - 10 * DAY, now + 60 * DAY);
        promo(s, 4003, "THANKYOU5", "OFFER", "$5 at Coffee Corner", cafe, 5, coffee.id, now - 60 * DAY, now + 300 * DAY);
        promo(s, 4004, "SUMMER15", "OFFER", "Summer treat", cafe, 15, coffee.id, now - 400 * DAY, now - 200 * DAY);
        promo(s, 4005, "HOLIDAY", "SPONSORED", "Holiday movie night", movies, 30, cinema.id, now + 30 * DAY, now + 90 * DAY);

        s.games = arr(game(s, 2, "MINI_GAME_STRIP", "Unwrap me", "Peel the paper off, strip by strip.", "NONE", 1, null),
                game(s, 3, "MINI_GAME_TICKLE", "Tickle me", "Tickle the box until it gives up the gift.", "NONE", 2, null),
                game(s, 4, "MINI_GAME_FLAPPYBOXXIE", "Flappy Boxy", "Fly Boxy through the gaps.", "SCORED", 3, null),
                game(s, 5, "MINI_GAME_SMASH_BOX", "Smash Boxy", "Smash the boxes before they land.", "SCORED", 4, null),
                game(s, 6, "MINI_GAME_HTML_SCORED", "Box Tap", "Tap the boxes as fast as you can.", "SCORED", 5, s.base + "games/boxtap/index.html"),
                game(s, 7, "MINI_GAME_DARE", "Dare", "Send a photo doing the dare.", "APPROVAL", 6, null));

        JsonArray defaults = arr(paper(s, "default", 1, "Balloons", "E74C3C", "dots"), paper(s, "default", 2, "Stripes", "3498DB", "stripes"),
                paper(s, "default", 3, "Mint", "1ABC9C", "dots"));
        // the occasion pack holds the screen's sections: a pack by reference, an image search, the emoji search, an upload
        JsonObject popular = paper(s, "occasion", 4, "Popular", "F39C12", "stripes");
        popular.addProperty("referencePackId", "wrappingpaper.pack.default");
        JsonObject birthday = paper(s, "occasion", 5, "Birthday", "9B59B6", "dots");
        birthday.addProperty("category", "REFERENCE");
        JsonObject upload = paper(s, "occasion", 9, "Upload", "34495E", "dots");
        upload.addProperty("category", "UPLOAD");
        s.papers = obj("packs", arr(obj("wrappingpaper.pack.default", defaults),
                obj("wrappingpaper.pack.occasion", arr(popular, birthday, paper(s, "search", 8, "Search", "95A5A6", "stripes"), upload)),
                obj("wrappingpaper.pack.emoji", arr(paper(s, "emoji", 6, "Smiles", "F1C40F", "dots"), paper(s, "emoji", 7, "Hearts", "E91E63", "dots"))),
                obj("wrappingpaper.pack.search", arr(paper(s, "search", 8, "Search", "95A5A6", "stripes")))));
        s.occasions = arr(occasion(s, "birthday", "It's Ava's birthday soon", "Send a birthday gift", "Happy birthday!", 4),
                occasion(s, "thanks", "Say thank you with a gift", "Send thanks", "Thank you!", 5),
                occasion(s, "congrats", "Celebrate a friend's big news", "Send congrats", "Congratulations!", 1));
        s.searchText = new JsonArray();
        String[] words = {"birthday", "flowers", "cake", "puppies", "celebrate", "thank you"};
        for (int i = 0; i < words.length; i++) {
            s.searchText.add(obj("id", i + 1, "keyword", words[i]));
        }

        s.venues = arr(venue("fsq-001", "Coffee Corner Queen St", "120 Queen St W", "Toronto", "ON", "CA", 43.6511, -79.3837, "4bf58dd8d48988d1e0931735", "Coffee Shop", 8.9),
                venue("fsq-002", "Coffee Corner Yorkville", "55 Bloor St W", "Toronto", "ON", "CA", 43.6697, -79.3890, "4bf58dd8d48988d1e0931735", "Coffee Shop", 8.1),
                venue("fsq-004", "Book Nook Annex", "300 Bloor St W", "Toronto", "ON", "CA", 43.6665, -79.4040, "4bf58dd8d48988d114951735", "Bookstore", 9.2),
                venue("fsq-006", "Harbourfront Park", "235 Queens Quay W", "Toronto", "ON", "CA", 43.6387, -79.3823, "4bf58dd8d48988d163941735", "Park", 9.0),
                venue("fsq-003", "Coffee Corner Plateau", "4200 Boul St-Laurent", "Montreal", "QC", "CA", 45.5200, -73.5850, "4bf58dd8d48988d1e0931735", "Coffee Shop", 8.4),
                venue("fsq-005", "Cinema Star Granville", "855 Granville St", "Vancouver", "BC", "CA", 49.2812, -123.1207, "4bf58dd8d48988d17f941735", "Movie Theater", 7.8));
        s.pictures = arr(picture(s, "Birthday cake", "birthday cake celebrate party", "F48FB1", 800, 600),
                picture(s, "Balloons", "birthday balloons party celebrate", "E74C3C", 640, 800),
                picture(s, "Sunflowers", "flowers sunflower summer", "F1C40F", 800, 800),
                picture(s, "Roses", "flowers roses love thank you", "C0392B", 600, 800),
                picture(s, "Puppy", "puppies dog cute", "A1887F", 800, 600),
                picture(s, "Fireworks", "celebrate fireworks congrats new year", "3F51B5", 1024, 683),
                picture(s, "Thank you card", "thank you card thanks", "9B59B6", 800, 560),
                picture(s, "Coffee cup", "coffee cafe morning", "6F4E37", 700, 700));
        s.gifs = arr(gif(s, "gif-dance", "Happy dance", "happy dance celebrate trending reactions", "FF7043"),
                gif(s, "gif-cake", "Cake time", "birthday cake party", "F48FB1"),
                gif(s, "gif-thanks", "Thank you", "thank you thanks reactions emotions", "9B59B6"),
                gif(s, "gif-puppy", "Puppy wave", "puppies dog animals cute", "A1887F"),
                gif(s, "gif-wow", "Wow", "wow surprise reactions emotions trending", "29B6F6"),
                gif(s, "gif-movie", "Popcorn", "movies popcorn tv", "8E44AD"));
        s.agents = arr(agent("wu-1", "Western Union - Union Station", "65 Front St W", "Toronto", "ON", 43.6453, -79.3806),
                agent("wu-2", "Western Union - Kensington", "200 Spadina Ave", "Toronto", "ON", 43.6510, -79.3980),
                agent("wu-3", "Western Union - Berri-UQAM", "1500 Rue Berri", "Montreal", "QC", 45.5150, -73.5610),
                agent("wu-4", "Western Union - Waterfront", "601 W Cordova St", "Vancouver", "BC", 49.2856, -123.1115));
        Store.Transfer t = new Store.Transfer();
        t.mtcn = 1234567890L;
        t.created = now - 2 * DAY;
        t.first = "Dan";
        t.last = "Okafor";
        t.amount = 50;
        t.currency = "CAD";
        s.transfers.put(t.mtcn, t);

        gifts(s, ava, ben, chloe, dan, books, now);
    }

    /** A few gifts between the seeded people, made through the Store's own rules. */
    private static void gifts(Store s, User ava, User ben, User chloe, User dan, Merchant books, long now) {
        Gift g1 = s.create(ben, request(s, "Happy birthday, Ava!", "NONE", ava, 0, null, null, "MINI_GAME_STRIP", 1));
        // a dare from Chloe's other client (the app's create flow offers none), sent just before Ben's birthday gift
        JsonObject dare = s.games.get(5).getAsJsonObject().deepCopy();
        dare.addProperty("dareMessage", "sing in the rain");
        JsonObject r0 = request(s, "I dare you", "NONE", ava, 0, null, null, null, 2);
        r0.getAsJsonObject("voucher").add("game", dare);
        s.activate(chloe, s.create(chloe, r0).id, null);
        s.activate(ben, g1.id, null);

        Gift g2 = s.create(chloe, request(s, "Thanks for the help", "NONE", ava, 0, null, null, null, 5));
        s.activate(chloe, g2.id, null);
        s.unwrap(ava, g2.id, null, false);
        s.claim(ava, g2.id, 43.6532, -79.3832);
        s.thank(ava, g2.id, obj("thankyou", "You're the best, Chloe!"));

        Gift g3 = s.create(ava, request(s, "Coffee on me", "NONE", ben, 0, null, null, null, 2));
        s.activate(ava, g3.id, null);
        s.claim(ben, g3.id, 45.5017, -73.5673);
        s.post(ben, g3.id, obj("displayData", arr(obj("type", "TYPE_TEXT", "text", "Thank you!!"))));
        s.post(ava, g3.id, obj("displayData", arr(obj("type", "TYPE_TEXT", "text", "Enjoy :)"))));
        s.like(ben, g3.id);

        JsonObject flappy = s.games.get(2).getAsJsonObject().deepCopy();
        flappy.addProperty("scoreToWin", 20);
        JsonObject r4 = request(s, "Beat my score", "NONE", chloe, 0, null, null, null, 3);
        r4.getAsJsonObject("voucher").add("game", flappy);
        Gift g4 = s.create(ava, r4);
        s.activate(ava, g4.id, null);

        Gift g5 = s.create(ava, obj("to", obj("realm", arr("NONE"), "users", arr()), "voucher", obj("media", arr()), "promo", "THANKYOU5"));
        s.claim(ava, g5.id, 0.0, 0.0);

        JsonObject r6 = request(s, "First one wins", "ZALRITO_MODE", ava, 0, null, null, null, 6);
        r6.getAsJsonObject("to").getAsJsonArray("users").add(obj("id", String.valueOf(chloe.id)));
        Gift g6 = s.create(ben, r6);
        s.activate(ben, g6.id, null);

        JsonObject r7 = request(s, "Open it on Friday", "NONE", ava, 0, null, null, null, 7);
        r7.getAsJsonObject("voucher").addProperty("dateClaimable", now + 3 * DAY);
        Gift g7 = s.create(dan, r7);
        s.activate(dan, g7.id, null);

        Gift g8 = s.create(dan, obj("to", obj("realm", arr("NONE"), "users", arr()), "voucher", obj("media", arr()), "promo", "MOVIENIGHT"));
        s.claim(dan, g8.id, 49.2827, -123.1207);

        s.create(ava, request(s, "A book for you", "NONE", dan, 25, "CAD", books, null, 1)); // paid, stays unpaid

        // Western Union cash from Chloe, paid for before (as the billing service would have), claimed by Dan
        Gift g10 = s.create(chloe, request(s, "Cash for the road", "NONE", dan, 50, "CAD", s.merchantByUri("3004"), null, 3));
        g10.approved = true;
        g10.payState = "PAID";
        g10.payError = "NONE";
        s.send(g10);
        s.claim(dan, g10.id, 43.6532, -79.3832);
    }

    private static JsonObject request(Store s, String title, String realm, User to, double amount, String currency,
                                      Merchant merchant, String gameType, int paper) {
        JsonObject v = obj("media", arr(obj("mediaType", "IMAGE", "url", s.img("photo-" + title.hashCode()) + "?w=800&h=600&c=" + color(title), "width", 800, "height", 600),
                obj("mediaType", "NOTE", "note", obj("text", title, "color", "#000000"))),
                "personalMessage", title, "privacy", "FRIENDS",
                "wrappingPaper", findPaper(s, paper), "game", gameType == null ? null : obj("gameType", gameType));
        if (merchant != null) {
            v.addProperty("amount", amount);
            v.addProperty("currency", currency);
            v.addProperty("merchantUri", merchant.uri());
        }
        return obj("to", obj("realm", arr(realm), "users", arr(obj("id", String.valueOf(to.id), "first_name", to.first, "last_name", to.last))),
                "voucher", v, "product", obj("title", title));
    }

    private static String color(String text) {
        return String.format("%06X", text.hashCode() & 0xFFFFFF);
    }

    private static JsonObject findPaper(Store s, int id) {
        for (com.google.gson.JsonElement pack : s.papers.getAsJsonArray("packs")) {
            for (java.util.Map.Entry<String, com.google.gson.JsonElement> e : pack.getAsJsonObject().entrySet()) {
                for (com.google.gson.JsonElement p : e.getValue().getAsJsonArray()) {
                    if (String.valueOf(id).equals(Json.str(p.getAsJsonObject(), "imageName"))) {
                        return p.getAsJsonObject().deepCopy();
                    }
                }
            }
        }
        return null;
    }

    private static Net active(Net n) {
        n.status = "ACTIVE";
        return n;
    }

    private static User person(Store s, long id, String first, String last, String city, String network, String extId, String email) {
        User u = new User(id);
        u.first = first;
        u.last = last;
        u.homeCity = city;
        u.country = "CA";
        u.email = email;
        u.created = System.currentTimeMillis() - 400 * DAY;
        u.photo = s.img("avatar-" + first.toLowerCase()) + "?c=" + color(first);
        Net n = new Net(network, extId);
        n.userName = first + " " + last;
        u.nets.add(n);
        u.nets.add(new Net("email", email));
        s.users.put(id, u);
        return u;
    }

    private static User business(Store s, long id, String name) {
        User u = new User(id);
        u.type = "BUSINESS";
        u.business = name;
        u.first = name;
        u.created = System.currentTimeMillis() - 400 * DAY;
        u.photo = s.img("business-" + id) + "?c=" + color(name);
        s.users.put(id, u);
        return u;
    }

    private static JsonObject category(Store s, String name, String type, String color) {
        return obj("name", name, "locationCategoryType", type, "iconColor", "#" + color,
                "iconUrl", s.img("category-" + type.toLowerCase()) + "?w=96&h=96&c=" + color,
                "smallIconUrl", s.img("category-" + type.toLowerCase()) + "?w=48&h=48&c=" + color,
                "backgroundUrl", s.img("category-bg-" + type.toLowerCase()) + "?w=640&h=240&c=" + color);
    }

    private static Merchant merchant(Store s, long id, String name, String type, String color, String redemption,
                                     String[] currencies, String... categories) {
        Merchant m = new Merchant();
        m.id = id;
        m.name = name;
        m.type = type;
        m.color = color;
        m.redemption = redemption;
        m.currencies = Arrays.asList(currencies);
        m.categories = Arrays.asList(categories);
        m.website = s.base + "merchants/" + id;
        if (id != 3000) {
            s.merchants.add(m);
        }
        return m;
    }

    private static void location(Store s, Merchant m, String sourceId, String venue, String address, String city,
                                 String state, String country, String cc, double lat, double lon) {
        JsonObject cat = null;
        for (com.google.gson.JsonElement c : s.categories) {
            if (m.categories.contains(Json.str(c.getAsJsonObject(), "locationCategoryType"))) {
                cat = c.getAsJsonObject();
            }
        }
        m.locations.add(obj("uri", "zalrito://location/foursquare/" + sourceId, "venue", venue, "address", address,
                "city", city, "state", state, "country", country, "countryCode", cc, "lat", lat, "lon", lon,
                "externalId", sourceId, "network", "FOURSQUARE", "source", "FOURSQUARE", "sourceId", sourceId,
                "cat1", cat == null ? null : Json.str(cat, "name"), "categories", cat == null ? arr() : arr(cat)));
    }

    private static void promo(Store s, long id, String code, String type, String title, Merchant m, int amount,
                              long sponsor, long starts, long ends) {
        Promo p = new Promo();
        p.id = id;
        p.code = code;
        p.type = type;
        p.title = title;
        p.description = title + ". One per person.";
        p.message = "Enjoy, from " + m.name;
        p.merchant = m;
        p.amount = amount;
        p.currency = "CAD";
        p.sponsor = sponsor;
        p.starts = starts;
        p.ends = ends;
        s.promos.add(p);
    }

    private static JsonObject game(Store s, long id, String type, String title, String description, String scoring,
                                   int order, String url) {
        JsonObject g = obj("id", id, "gameType", type, "code", type.substring("MINI_GAME_".length()), "title", title,
                "description", description, "scoringType", scoring, "displayOrder", order, "version", 1,
                "sdkVersion", "20171024", "imageUrl", s.img("game-" + id) + "?w=400&h=300&c=" + color(title),
                "createThumbnailImageUrl", s.img("game-thumb-" + id) + "?w=120&h=120&c=" + color(title),
                "conversationImageUrl", s.img("game-chat-" + id) + "?w=200&h=200&c=" + color(title),
                "lockIconImageUrl", s.img("game-lock-" + id) + "?w=64&h=64&c=" + color(title), "gameUrl", url);
        if ("SCORED".equals(scoring)) {
            g.add("difficulties", arr(difficulty("EASY", 1, 10), difficulty("MEDIUM", 2, 20), difficulty("HARD", 3, 40),
                    difficulty("CHALLENGE", 4, 60)));
            g.addProperty("scoreToWin", 10);
        }
        if (url != null) {
            g.addProperty("color", "#FF7043");
            String end = "0D3B66";   // the end screen's, under its white texts
            g.addProperty("endColor", "#" + end);
            g.addProperty("buttonColor", "#1A4E8C");   // under the end screen's white button labels
            g.addProperty("endImageUrl", s.img("game-end-" + id) + "?w=400&h=400&c=" + end);
        }
        return g;
    }

    private static JsonObject difficulty(String name, int level, int score) {
        return obj("name", name, "level", String.valueOf(level), "score", score);
    }

    /** A paper of a pack; a tile with a search text (an emoji, a section) searches when tapped, the others are picked. */
    private static JsonObject paper(Store s, String pack, int id, String title, String color, String pattern) {
        String image = s.img("paper-" + id) + "?w=512&h=512&c=" + color + "&p=" + pattern;
        return obj("title", title, "paperId", "wrappingpaper." + pack + "." + id, "imageName", String.valueOf(id),
                "packId", "wrappingpaper.pack." + pack, "type", "PACK", "imageURL", image,
                "roundImageURL", s.img("paper-round-" + id) + "?w=128&h=128&c=" + color + "&p=" + pattern,
                "availability", "WrappingPaperFree", "wrappingRibbonColor", "#FFFFFF", "wrappingRibbonColor2", "#" + color,
                "searchText", "default".equals(pack) || "emoji".equals(pack) ? null : title.toLowerCase(), "search", "search".equals(pack), "category", "search".equals(pack) ? "SEARCH" : "DEFAULT");
    }

    private static JsonObject occasion(Store s, String name, String header, String button, String title, int paper) {
        String paperUrl = Json.str(findPaper(s, paper), "imageURL");
        return obj("headerImage", s.img("occasion-" + name) + "?w=640&h=320&c=" + color(name), "imageType", "SQUARE",
                "headerText", header, "buttonText", button,
                "buttonAction", "zalrito://create?title=" + Http.enc(title) + "&wrappingPaper=" + Http.enc(paperUrl));
    }

    private static JsonObject venue(String id, String name, String address, String city, String state, String cc,
                                    double lat, double lng, String categoryId, String category, double rating) {
        // Every venue gets the same postal code and the same category icon prefix here, whereas
        // Foursquare gives each venue its own postal code and each category its own icon.
        return obj("id", id, "name", name, "rating", rating,
                "location", obj("address", address, "lat", lat, "lng", lng, "city", city, "state", state,
                        "country", "Canada", "cc", cc, "postalCode", "M5V 1A1", "isFuzzed", "false"),
                "categories", arr(obj("id", categoryId, "name", category, "primary", true,
                        "icon", obj("prefix", "https://foursquare.com/img/categories_v2/none_", "suffix", ".png"))));
    }

    private static JsonObject picture(Store s, String title, String tags, String color, int w, int h) {
        String name = "pic-" + title.toLowerCase().replace(' ', '-');
        return obj("title", title, "tags", tags, "link", s.img(name) + "?w=" + w + "&h=" + h + "&c=" + color + "&p=dots",
                "thumbnailLink", s.img(name) + "?w=" + (w / 5) + "&h=" + (h / 5) + "&c=" + color + "&p=dots", "width", w, "height", h);
    }

    private static JsonObject gif(Store s, String id, String title, String tags, String color) {
        return obj("id", id, "title", title, "tags", tags, "color", color,
                "url", s.base + "img/" + id + ".gif?w=480&h=270&c=" + color + "&p=dots",
                "small", s.base + "img/" + id + ".gif?w=200&h=112&c=" + color + "&p=dots");
    }

    private static JsonObject agent(String id, String name, String address, String city, String state, double lat, double lon) {
        return obj("uri", "zalrito://location/westernunion/" + id, "venue", name, "address", address, "city", city,
                "state", state, "country", "Canada", "countryCode", "CA", "lat", lat, "lon", lon,
                "externalId", id, "network", "WESTERN_UNION", "source", "WESTERN_UNION", "sourceId", id,
                "cat1", "Money transfer", "categories", Collections.emptyList());
    }
}

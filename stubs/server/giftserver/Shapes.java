package giftserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import giftserver.Store.Gift;
import giftserver.Store.Merchant;
import giftserver.Store.Msg;
import giftserver.Store.Net;
import giftserver.Store.Promo;
import giftserver.Store.User;

import static giftserver.Json.arr;
import static giftserver.Json.obj;
import static giftserver.Json.str;

/**
 * The JSON shapes the gift-server stand-in answers with: the shapes the app reads, each named after the class that parses it: engine.obj.User,
 * Profile, Voucher (+ PaymentInfo, ToField, Media, Promo, merchant.Merchant), activityfeed.Voucher,
 * v3.obj.ZalritoConversation / ZalritoMessage / HomeFeed, promofeed.FeedPromo, InboxMessage.
 */
final class Shapes {
    private Shapes() {
    }

    /** engine.obj.User(JSONObject); "uri" lets V3ContactFactory file it as a user. */
    static JsonObject user(Store s, User u) {
        JsonArray un = new JsonArray();
        for (Net n : u.nets) {
            un.add(obj("externalUserId", n.extId, "networkName", n.name, "externalUserName", n.userName, "status", n.status));
        }
        return obj("id", u.id, "uri", "zalrito://user/" + u.id, "first_name", u.first, "last_name", u.last,
                "business_name", u.business, "photourl", u.photo, "email", u.email, "birthday", u.birthday,
                "gender", u.gender, "homecity", u.homeCity, "countryOfResidence", u.country, "status", u.status,
                "dateCreated", u.created, "type", u.type, "un", un);
    }

    static JsonArray users(Store s, List<Long> ids) {
        JsonArray a = new JsonArray();
        for (Long id : ids) {
            User u = s.users.get(id);
            if (u != null) {
                a.add(user(s, u));
            }
        }
        return a;
    }

    /** engine.obj.Profile: {userid, giftsFromUserCount, giftsToUserCount}. */
    static JsonObject profile(Store s, User u, User me) {
        return obj("userid", user(s, u), "giftsFromUserCount", s.history(me, u.id, true, false).size(),
                "giftsToUserCount", s.history(me, u.id, false, false).size());
    }

    /** Gson merchant.Merchant; locations within radiusKm of lat/lon (all of them without a point). */
    static JsonObject merchant(Store s, Merchant m, Double lat, Double lon, double radiusKm) {
        List<JsonObject> near = new ArrayList<>();
        if (lat == null || lon == null) {
            near.addAll(m.locations);
        } else {
            for (JsonObject l : m.locations) {
                if (km(lat, lon, l) <= radiusKm) {
                    near.add(l);
                }
            }
            Collections.sort(near, (a, b) -> Double.compare(km(lat, lon, a), km(lat, lon, b)));
        }
        boolean more = "WESTERN_UNION".equals(m.type) || near.size() < m.locations.size();
        JsonArray fixed = new JsonArray();
        for (int i = 0; m.fixed != null && i < m.fixed.length; i++) {
            fixed.add(obj("code", i + 1, "value", m.fixed[i], "fee", m.fee, "label", m.labels != null ? m.labels[i] : null));
        }
        String logo = s.img("logo-" + m.id) + "?c=" + m.color;
        String card = s.img("card-" + m.id) + "?w=320&h=200&c=" + m.color;
        JsonObject info = obj("type", m.type, "externalId", "pm-" + m.id, "currencyList", m.currencies,
                "properties", obj("id", "prop-" + m.id, "configured", true, "type", m.type,
                        "termsAndConditions", "Gift cards from " + m.name + " never expire and have no cash value.",
                        "legalDisclaimer", m.name + " is not a sponsor of this app."),
                "minValue", finite(m.min), "maxValue", finite(m.max), "fixedFee", m.fee, "fixedProducts", fixed,
                "name", m.name, "photoUrl", logo, "shortDescription", m.name + " gift card",
                "longDescription", "Spend it at " + m.name + ("IN_STORE".equals(m.redemption) ? " stores." : " in store or online."),
                "giftCardPreviewImageUrl", card, "merchantPreviewImageUrl", card, "symbolUrl", logo,
                "searchable", arr(m.name.toLowerCase(Locale.ROOT)));
        return obj("id", m.id, "name", m.name, "uri", m.uri(), "externalId", "merchant-" + m.id, "network", "ZALRITO",
                "photoUrl", logo, "previewPhotoUrl", card, "filteredLocations", near, "hasMoreLocations", more,
                "backgroundColour", "#" + m.color, "defaultCurrency", m.currencies.get(0),
                "paymentMerchantInfoList", arr(info),
                "cashPurchases", m.cash, "onlinePurchases", m.online,
                "featuredButtonImageUrl", s.img("button-" + m.id) + "?w=120&h=120&c=" + m.color,
                "featuredBackgroundImageUrl", s.img("feature-" + m.id) + "?w=640&h=240&c=" + m.color,
                "featuredHeading", m.name, "featuredSubheading", m.cash ? "Send cash" : "Send a gift card",
                "redemptionType", m.cash ? "CASH" : "GIFT_CARD", "redemptionLocationType", m.redemption,
                "categoryTypeList", m.categories, "obbetecApproved", true, "obbetecFeatured", m.featured,
                "obbetecCatalogue", true, "productSearchEnabled", false, "configuredPaymentSource", true,
                "sourceInfo", obj("rating", 4.5, "categoryName", m.categories.isEmpty() ? null : m.categories.get(0)),
                "sdkVersionList", arr("20171024"), "socialNetworks", arr(), "websiteUrl", m.website);
    }

    private static Double finite(double d) {
        return Double.isNaN(d) ? null : d;
    }

    static double km(double lat, double lon, JsonObject loc) {
        return km(lat, lon, Json.num(loc, "lat", 0), Json.num(loc, "lon", 0));
    }

    static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** engine.obj.Voucher(JSONObject), the v2 voucher, as seen by me. */
    static JsonObject voucher(Store s, Gift g, User me) {
        JsonArray photos = new JsonArray(), animations = new JsonArray(), videos = new JsonArray(), sounds = new JsonArray(), notes = new JsonArray();
        for (JsonElement e : g.media) {
            String type = String.valueOf(str(e.getAsJsonObject(), "mediaType"));
            (type.equals("ANIMATION") ? animations : type.equals("VIDEO") || type.equals("YOUTUBE") ? videos
                    : type.equals("SOUND") ? sounds : type.equals("NOTE") ? notes : photos).add(e);
        }
        Msg last = g.msgs.isEmpty() ? null : g.msgs.get(g.msgs.size() - 1);
        return obj("id", g.id, "productType", g.merchant.cash ? "CASH" : "GIFT_CARD", "currency", g.currency,
                "amount", g.amount, "fee", g.fee, "photourl", g.photoUrl,
                "merchant", merchant(s, g.merchant, null, null, 0), "promo", g.promo == null ? null : promo(s, g.promo, me),
                "datecreated", g.created, "datemodified", g.modified, "dateClaimable", g.claimable,
                "unwrappedList", g.unwrapped, "deliveredList", g.delivered,
                "photos", photos, "animations", animations, "videos", videos, "sounds", sounds, "notes", notes,
                "thankyou", g.thankyou, "thankphotourl", g.thankPhoto, "thankYouPhotoRequired", g.promo != null,
                "to", obj("realm", arr(g.realm), "users", users(s, g.to)),
                "locationClaimed", g.claimedLocation, "conversationName", g.conversationName,
                "experienceid", obj("productid", obj("id", g.id, "title", g.title)), "locationLocked", false,
                "game", g.game, "creatorid", user(s, s.user(g.creator)),
                "claimerid", g.claimer == null ? null : user(s, s.user(g.claimer)),
                "secretMessage", g.secretMessage, "suggest", g.suggest, "personalMessage", g.personalMessage,
                "likedList", g.likes, "comments", arr(), "viewers", users(s, s.participants(g)),
                "wrappingPaper", g.wrapping, "status", g.status, "privacy", g.privacy,
                "latestConversation", last == null ? null : obj("text", last.text, "user", obj("id", last.sender)),
                "paymentInfo", paymentInfo(s, g));
    }

    /** engine.obj.PaymentInfo: a free gift is CASHLESS, a promo gift CREDIT, a paid one VESTA until paid. */
    static JsonObject paymentInfo(Store s, Gift g) {
        JsonObject source = obj("type", g.source, "approved", g.approved, "fees", arr(),
                "userInfo", obj("id", "user-" + g.creator, "configured", !"USER_SETUP_REQUIRED".equals(g.payError)));
        if ("VESTA".equals(g.source)) {
            source.add("fees", arr(obj("note", "Service fee", "fee", String.format(Locale.ROOT, "%.2f", g.fee))));
            source.add("voucherInfo", obj("vestaHtml", "<html><body><script>function getRDFUID(){return null;}</script></body></html>"));
            source.getAsJsonObject("userInfo").addProperty("vestaAccountName", "giftserver-" + g.creator);
        }
        boolean blocked = "USER_SETUP_REQUIRED".equals(g.payError);
        return obj("requiresIntervention", blocked, "errorSource", blocked ? "CREATOR" : "NONE", "paymentState", g.payState,
                "error", g.payError, "sourceInfo", source, "destInfo", obj("type", g.merchant.type, "fees", arr()),
                "redeemInfo", g.redeem);
    }

    /** engine.obj.Promo(JSONObject), as the promo code check returns it for me. */
    static JsonObject promo(Store s, Promo p, User me) {
        return obj("id", String.valueOf(p.id), "code", p.code, "uri", "zalrito://promo/" + p.code, "title", p.title,
                "amount", p.amount, "currency", p.currency, "photoUrl", s.img("promo-" + p.id) + "?c=" + p.merchant.color,
                "description", p.description, "personalMessage", p.message, "hashtag", "#" + p.code.toLowerCase(Locale.ROOT),
                "type", p.type, "status", s.promoStatus(p, me), "limit", 1, "dateStarts", p.starts, "dateEnds", p.ends,
                "realm", "NONE", "merchant", merchant(s, p.merchant, null, null, 0), "locations", p.merchant.locations,
                "media", arr());
    }

    /** promofeed.FeedPromo / activityfeed.Promo. */
    static JsonObject feedPromo(Store s, Promo p) {
        Merchant m = p.merchant;
        return obj("id", p.id, "code", p.code, "actionUri", "zalrito://offer?promo=" + p.code, "type", p.type,
                "dateStarts", p.starts, "dateEnds", p.ends, "amount", p.amount, "currency", p.currency,
                "shareMessage", p.title + " with code " + p.code, "sharePhotoUrl", s.img("promo-" + p.id) + "?c=" + m.color,
                "merchant", obj("id", m.id, "name", m.name, "photoUrl", s.img("logo-" + m.id) + "?c=" + m.color,
                        "previewPhotoUrl", s.img("card-" + m.id) + "?w=320&h=200&c=" + m.color, "backgroundColour", "#" + m.color,
                        "websiteUrl", m.website, "featuredHeading", m.name, "featuredSubheading", p.title),
                "feedBackgroundColor", "#" + m.color, "feedImage", s.img("promo-" + p.id) + "?w=640&h=240&c=" + m.color,
                "zalritoMode", false);
    }

    private static JsonObject person(Store s, long id) {
        User u = s.user(id);
        return obj("id", u.id, "type", u.type, "firstName", u.first, "lastName", u.last, "businessName", u.business, "photoUrl", u.photo);
    }

    /** activityfeed.Voucher, one row of the v3 feed and the wallet. */
    static JsonObject feedVoucher(Store s, Gift g, User me) {
        Msg last = g.msgs.isEmpty() ? null : g.msgs.get(g.msgs.size() - 1);
        JsonArray recipients = new JsonArray();
        for (Long id : g.to) {
            recipients.add(person(s, id));
        }
        String state = g.claimer != null ? "CLAIMED"
                : (g.creator == me.id ? !g.unwrapped.isEmpty() : g.unwrapped.contains(me.id)) ? "UNWRAPPED" : "WRAPPED";
        Merchant m = g.merchant;
        return obj("id", g.id, "status", g.status, "creator", person(s, g.creator),
                "claimer", g.claimer == null ? null : person(s, g.claimer), "giftState", state,
                "redemptionStatus", "AVAILABLE", "paymentDestType", m.type, "dateClaimable", g.claimable,
                "dateModified", g.modified, "dateCreated", g.created, "title", g.title,
                "recipients", obj("realms", arr(g.realm), "recipients", recipients),
                "lastComment", last == null ? null : obj("itemType", last.kind, "sender", person(s, last.sender),
                        "text", last.text, "date", last.date, "read", read(g, last, me.id)),
                "conversationName", g.conversationName, "game", g.game, "amount", g.amount, "currency", g.currency,
                "feedBackgroundColor", "#" + m.color,
                "wrappingPaperUrl", str(g.wrapping, "imageURL"), "wrappingRibbonColor", str(g.wrapping, "wrappingRibbonColor"),
                "merchant", obj("id", m.id, "name", m.name, "photoUrl", s.img("logo-" + m.id) + "?c=" + m.color,
                        "previewPhotoUrl", s.img("card-" + m.id) + "?w=320&h=200&c=" + m.color, "backgroundColour", "#" + m.color,
                        "websiteUrl", m.website),
                "giftCardPreviewImageUrl", m == s.house ? null : s.img("card-" + m.id) + "?w=320&h=200&c=" + m.color);
    }

    private static boolean read(Gift g, Msg m, long uid) {
        Long seen = g.lastRead.get(uid);
        return m.sender == uid || (seen != null && seen >= m.date);
    }

    /** v3.obj.ZalritoConversation: newest message first, with the users it names. */
    static JsonObject conversation(Store s, Gift g, User me) {
        JsonArray messages = new JsonArray();
        int unread = 0;
        List<Long> people = new ArrayList<>(s.participants(g));
        for (int i = g.msgs.size() - 1; i >= 0; i--) {
            Msg m = g.msgs.get(i);
            boolean read = read(g, m, me.id);
            unread += read ? 0 : 1;
            if (!people.contains(m.sender)) {
                people.add(m.sender);
            }
            messages.add(obj("uri", "zalrito://message/" + m.id, "senderUri", "zalrito://user/" + m.sender, "read", read,
                    "action", m.action, "displayData", m.display, "date", m.date, "itemType", m.kind,
                    "fallbackText", m.text, "sessionId", g.id));
        }
        return obj("messages", messages, "unreadCount", unread, "messageCount", g.msgs.size(), "usersContext", users(s, people));
    }

    /** v3.obj.HomeFeed for filter=realtimeSocial: gift events of me and my friends. */
    static JsonObject homeFeed(Store s, User me, int limit) {
        List<JsonObject> items = new ArrayList<>();
        List<Long> people = new ArrayList<>();
        for (Gift g : s.gifts.values()) {
            boolean friends = me.friends.contains(g.creator) || (g.claimer != null && me.friends.contains(g.claimer));
            if (!g.active() || !(g.participant(me.id) || (friends && !"PRIVATE".equals(g.privacy)))) {
                continue;
            }
            String picture = g.wrapping != null && str(g.wrapping, "imageURL") != null ? str(g.wrapping, "imageURL") : s.img("gift-" + g.id);
            items.add(event(g, "ZALRITO_CREATED", g.created, g.creator,
                    s.user(g.creator).name() + " sent a gift to " + s.names(g.to), picture));
            people.add(g.creator);
            if (g.claimer != null) {
                items.add(event(g, "ZALRITO_CLAIMED", g.claimedAt, g.claimer,
                        s.user(g.claimer).name() + " claimed a gift from " + s.user(g.creator).name(), picture));
                people.add(g.claimer);
            }
        }
        Collections.sort(items, (a, b) -> Long.compare((long) Json.num(b, "eventDate", 0), (long) Json.num(a, "eventDate", 0)));
        return obj("items", items.subList(0, Math.min(limit, items.size())), "usersContext", users(s, people),
                "paging", obj());
    }

    private static JsonObject event(Gift g, String event, long date, long sender, String text, String picture) {
        return obj("uri", "zalrito://homefeed/" + g.id + "/" + event, "action", "zalrito://zalrito/" + g.id, "event", event,
                "eventDate", date, "source", "ZALRITO", "senderUri", "zalrito://user/" + sender, "value", 1,
                "messages", arr(obj("type", "TYPE_TEXT", "text", text), obj("type", "TYPE_ZALRITO_IMAGE", "mediaUrl", picture)));
    }

    /** engine.obj.InboxMessage. */
    static JsonObject note(Store.Note n) {
        return obj("id", n.id, "message", n.message, "read", n.read, "createDate", n.date,
                "extra", obj("actionUri", n.action, "leftImageActionUri", n.leftAction));
    }
}

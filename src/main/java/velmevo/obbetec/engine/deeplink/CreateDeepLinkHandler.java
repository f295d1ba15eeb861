/*
 * Turns a CREATE deep link into a started create screen. launchUri reads each query parameter,
 * decodes the JSON-valued ones (media, merchant, users, locations, game) with org.json and Gson,
 * and parses the amount. It feeds everything into one CreateZalritoActivity.IntentBuilder and
 * calls start on it last. Each parameter is handled on its own, so a missing or malformed one is
 * skipped with its stack trace printed, and the rest still reach the builder. handlesUri is the
 * check that selects this handler, and it matches only the CREATE action.
 */
package velmevo.obbetec.engine.deeplink;

import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zalrito.vouchrcommon.engine.deeplink.DeepLinkHandler;
import com.zalrito.vouchrcommon.engine.deeplink.DeeplinkAction;
import com.zalrito.vouchrcommon.engine.obj.JSONItem;
import com.zalrito.vouchrcommon.engine.obj.User;
import com.zalrito.vouchrcommon.engine.obj.games.ZalritoGameInfo;
import com.zalrito.vouchrcommon.engine.obj.generics.Contact;
import com.zalrito.vouchrcommon.engine.obj.generics.IContact;
import com.zalrito.vouchrcommon.engine.obj.generics.IVenue;
import com.zalrito.vouchrcommon.engine.obj.merchant.Merchant;
import com.zalrito.vouchrcommon.engine.obj.merchant.V3Location;
import com.zalrito.vouchrcommon.engine.obj.zalrito.Media;
import com.zalrito.vouchrcommon.engine.obj.wrappingpaper.WrappingPaper;
import com.zalrito.vouchrcommon.engine.v3.obj.ExternalUser;
import com.zalrito.vouchrcreate.newcreate.CreateZalritoActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Deep link handler for the CREATE action; it fills the create-zalrito screen from the link's
 * query parameters and then starts it.
 */
public class CreateDeepLinkHandler extends DeepLinkHandler {

    /**
     * Fixed-size list from Arrays.asList; handlesUri tests the link's action for membership in it.
     */
    private final static List<DeeplinkAction> supportedActions = Arrays.asList(DeeplinkAction.CREATE);

    public void launchUri(Uri uri, FragmentActivity requestingActivity) {
        // Every parsed value below is added to this one builder, and nothing is launched until
        // start is called at the end, so all additions must come before that call.
        CreateZalritoActivity.IntentBuilder intentBuilder = CreateZalritoActivity.IntentBuilder.init();

        Gson gson = new Gson();

        // The media parameter is a JSON array of objects; each object is turned back into a string
        // and mapped to Media by Gson.
        String media = uri.getQueryParameter("media");
        ArrayList<Media> medias = new ArrayList<Media>();

        if (media != null) {
            // The catch sits outside the loop and medias is declared before the try. If the
            // element at index 2 is bad, the Media from indexes 0 and 1 stay in medias and the
            // later elements are dropped.
            try {
                JSONArray jsonArray = new JSONArray(media);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject mediaJson = jsonArray.getJSONObject(i);
                    medias.add(gson.fromJson(mediaJson.toString(), Media.class));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        String merchantString = uri.getQueryParameter("merchant");
        Merchant merchant = null;
        // isEmpty covers both a missing parameter and an empty value. merchant stays null for
        // either of these, and also when Gson rejects the JSON.
        if (!TextUtils.isEmpty(merchantString)) {
            try {
                merchant = new Gson().fromJson(merchantString, Merchant.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }


        String queryParamUsers = uri.getQueryParameter("users");
        if (queryParamUsers != null) {
            // Unlike medias, the users list is created inside the try, so one malformed element
            // discards the whole list and no contacts are added.
            try {
                List<IContact> users = new ArrayList<>();
                JSONArray jsonUsers = new JSONArray(queryParamUsers);
                for (int i = 0; i < jsonUsers.length(); i++) {
                    JSONObject user = jsonUsers.getJSONObject(i);
                    String uriString;
                    // An element's optional uri string chooses its contact type. Without a uri
                    // key, the empty string is parsed, which has no host and so falls to the User
                    // branch.
                    if (user != null && user.has("uri")) {
                        uriString = JSONItem.stringForKeyFromJsonObj("uri", user);
                    } else {
                        uriString = "";
                    }
                    Uri u = Uri.parse(uriString);
                    // Only a host exactly equal to externalUser (case-sensitive) wraps the JSON as
                    // an ExternalUser. Any other host, or no host, makes it a User.
                    if (u != null && !TextUtils.isEmpty(u.getHost()) && u.getHost().equals("externalUser")) {
                        Contact c = new Contact(new ExternalUser(user));
                        users.add(c);
                    } else {
                        Contact c = new Contact(new User(user));
                        users.add(c);
                    }
                }
                // An empty array adds no contacts to the builder.
                if (users.size() > 0) {
                    intentBuilder.addContacts(users);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Locations follow the same all-or-nothing rule as users: one bad element means no venues
        // are added.
        String queryParamLocations = uri.getQueryParameter("locations");
        if (queryParamLocations != null) {
            try {
                List<IVenue> venues = new ArrayList<>();
                JSONArray jsonVenues = new JSONArray(queryParamLocations);
                for (int i = 0; i < jsonVenues.length(); i++) {
                   V3Location v3Location = gson.fromJson(jsonVenues.getJSONObject(i).toString(), V3Location.class);
                   venues.add(v3Location);
                }
                if (venues.size() > 0) {
                    intentBuilder.addVenues(venues);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        String amount = uri.getQueryParameter("amount");
        String currency = uri.getQueryParameter("currency");

        // An amount without a currency, or a currency without an amount, is ignored. For example,
        // amount 12.50 with currency CAD gives addAmountInCurrency(12.5, "CAD"), while amount abc
        // throws NumberFormatException and sets no amount.
        if (amount != null && currency != null) {
            try {
                double value = Double.valueOf(amount);
                intentBuilder.addAmountInCurrency(value, currency);
            } catch (java.lang.NumberFormatException e) {
                e.printStackTrace();
            }
        }

        String promoCode = uri.getQueryParameter("promo");
        String title = uri.getQueryParameter("title");
        String photoUrl = uri.getQueryParameter("photoUrl");
        String dateClaimable = uri.getQueryParameter("dateClaimable");

        // Android's getBooleanQueryParameter returns the default false when the parameter is
        // absent, false for "false" or "0" (any case), and true for any other value.
        boolean isZalritoMode = uri.getBooleanQueryParameter("isZalritoMode",
                                                               false);
        ZalritoGameInfo gameInfo = null;
        // gameInfo stays null when the game JSON is malformed.
        try {
            gameInfo = gson.fromJson(uri.getQueryParameter("game"),
                                     ZalritoGameInfo.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        // These setters are called in every case, so a null title, promo, photo URL, date, game or
        // merchant is passed through as is, and medias may be empty.
        intentBuilder
                .promoCode(promoCode)
                .addTitle(title)
                .addPhotoURL(photoUrl)
                .addDate(dateClaimable)
                .addMedia(medias)
                .addGameInfo(gameInfo)
                .addMerchant(merchant)
                .setZalritoMode(isZalritoMode);

        String wrappingUrl = uri.getQueryParameter("wrappingPaper");
        // Wrapping paper is added only when the value is non-empty.
        if (!TextUtils.isEmpty(wrappingUrl)) {
            WrappingPaper wrappingPaper = WrappingPaper.createWrappingPaper(wrappingUrl);
            intentBuilder.addWrappingPaper(wrappingPaper);
        }
        intentBuilder.start(requestingActivity);
    }

    public boolean handlesUri(Uri uri) {
        DeeplinkAction action = DeeplinkAction.fromUri(uri);
        return supportedActions.contains(action);
    }

}

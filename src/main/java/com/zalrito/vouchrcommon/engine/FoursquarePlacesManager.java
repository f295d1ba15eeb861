/*
 * Queries the Foursquare venues API over HTTP GET and turns the JSON replies into FSVenue objects
 * delivered through a Callback. Each query method builds a URL from its arguments plus the fixed
 * string from buildAuth, logs the URL with that string removed (except getNearbyPlaces and
 * getVenueWithId), and passes it to Engine.server().request. An anonymous Callback<String> then
 * parses the body and forwards either a venue list or a single venue. Parse failures go into that
 * same anonymous onError, which reports a new, empty Throwable to the caller. startup only stores
 * clientId, and the query methods do not read it, so they need no call order.
 */
package com.zalrito.vouchrcommon.engine;

import com.zalrito.vouchrcommon.engine.callback.Callback;
import com.zalrito.vouchrcommon.engine.obj.FSCategory;
import com.zalrito.vouchrcommon.engine.obj.FSVenue;
import com.zalrito.vouchrcommon.util.SULogger;

import hugo.weaving.DebugLog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FoursquarePlacesManager {
    public final static int REQUEST_CODE_FSQ_CONNECT = 1224;

    public String clientId;

    @DebugLog
    public void startup(String clientId) {
        this.clientId = clientId;
    }

    public void shutdown() {

    }

    /**
     * Returns the same fixed credential and version parameters on every call, and it begins with
     * &; because the text never changes, the log lines can strip it back out with String.replace.
     */
    public String buildAuth() {
        return "&client_id=YOUR_FOURSQUARE_CLIENT_ID&client_secret=YOUR_FOURSQUARE_CLIENT_SECRET&m=foursquare" +
                "&v=20141023";
    }

    public void getNearbyPlaces(final double latitude, final double longitude, final Callback<List<FSVenue>> callback) {
        // The search here is fixed: at most 50 venues within 500 m, with intent=checkin.
        // Coordinates use Java's double formatting, so 43.65 and -79.38 give ll=43.65,-79.38.
        String url = "https://api.foursquare.com/v2/venues/search?ll=" + latitude + "," + longitude + "&limit=50&intent=checkin&radius=500" + buildAuth();

        Engine.server().request(url, "GET", null, false, false, new Callback<String>() {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject resultObj = new JSONObject(data);
                    // A missing "response" key throws JSONException, as does a missing "venues"
                    // array on the next line; both end in onError.
                    JSONObject responseObj = (JSONObject) resultObj.get("response");
                    JSONArray result = responseObj.getJSONArray("venues");

                    List<FSVenue> venuesResult = new ArrayList<>();
                    // Venues keep the order of the response array; an empty array yields an empty
                    // list passed to onSuccess.
                    for (int i = 0; i < result.length(); i++) {
                        JSONObject venue = result.getJSONObject(i);
                        venuesResult.add(new FSVenue(venue));
                    }
                    callback.onSuccess(venuesResult);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Calls this anonymous Callback's own onError, so the caller sees a parse
                    // failure the same way as a transport failure.
                    onError(e);
                }
            }

            @Override
            public void onError(Throwable err) {
                // The incoming error is not passed on; the caller always receives a new Throwable
                // with no message or cause.
                callback.onError(new Throwable());
            }
        });
    }


    /**
     * @param keyword   The search string to match place names to.
     * @param latitude  The latitude to search around.
     * @param longitude The longitude to search around.
     * @param radius    The maximum number of meters to search
     * @param category  The category to search for places in
     */
    public void searchNearbyPlaces(final String keyword, final double latitude, final double longitude,
                                   final double radius, final FSCategory category, final Callback<List<FSVenue>> callback) {

        // Unlike getNearbyPlaces, no radius is fixed here; query, radius and categoryId are
        // appended after the auth text and are read by the server as ordinary query parameters.
        String url = "https://api.foursquare.com/v2/venues/search?ll=" + latitude + "," + longitude
                + "&limit=50&intent=checkin" + buildAuth();

        try {
            // The keyword is URL-encoded as UTF-8, so "pizza & pasta" becomes pizza+%26+pasta.
            url += "&query=" + URLEncoder.encode(keyword, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Zero or a negative radius sends no radius at all; a positive one is appended as a
        // double, so 500 becomes radius=500.0.
        if (radius > 0) {
            url += "&radius=" + radius;
        }

        // A null category and a category with a null id both skip the category filter.
        if (category != null && category.getId() != null) {
            url += "&categoryId=" + category.getId();
        }

        // The replace works because buildAuth returns exactly the text appended above, which sits
        // as one contiguous piece of the URL.
        SULogger.i("searchNearbyPlaces", "" + url.replace(buildAuth(), ""));

        Engine.server().request(url, "GET", null, false, false, new Callback<String>() {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject resultObj = new JSONObject(data);
                    JSONObject responseObj = (JSONObject) resultObj.get("response");
                    JSONArray result = responseObj.getJSONArray("venues");

                    List<FSVenue> venuesResult = new ArrayList<>();
                    if (result != null) {
                        for (int i = 0; i < result.length(); i++) {
                            JSONObject venue = result.getJSONObject(i);
                            venuesResult.add(new FSVenue(venue));
                        }
                    }
                    callback.onSuccess(venuesResult);
                } catch (JSONException e) {
                    e.printStackTrace();
                    onError(e);
                }
            }

            @Override
            public void onError(Throwable err) {
                callback.onError(new Throwable());
            }
        });

    }

    /**
     * Searches by place name instead of coordinates: near and query are both URL-encoded, then
     * limit, intent and auth follow, and categoryId is added only when the category has an id.
     */
    public void searchPlaces(final String keyword, final String nearByLocationString,
                             final FSCategory category, final Callback<List<FSVenue>> callback) {

        String url = "https://api.foursquare.com/v2/venues/search?";
        try {
            url += "near=" + URLEncoder.encode(nearByLocationString, "UTF-8") +
                    "&query=" + URLEncoder.encode(keyword, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            callback.onError(new Throwable());
        }
        url += "&limit=50&intent=checkin" + buildAuth();

        if (category != null && category.getId() != null) {
            url += "&categoryId=" + category.getId();
        }

        SULogger.i("searchPlaces", "" + url.replace(buildAuth(), ""));

        Engine.server().request(url, "GET", null, false, false, new Callback<String>() {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject resultObj = new JSONObject(data);
                    JSONObject responseObj = (JSONObject) resultObj.get("response");
                    JSONArray result = responseObj.getJSONArray("venues");

                    List<FSVenue> venuesResult = new ArrayList<>();
                    if (result != null) {
                        for (int i = 0; i < result.length(); i++) {
                            JSONObject venue = result.getJSONObject(i);
                            venuesResult.add(new FSVenue(venue));
                        }
                    }
                    callback.onSuccess(venuesResult);
                } catch (JSONException e) {
                    e.printStackTrace();
                    onError(e);
                }
            }

            @Override
            public void onError(Throwable err) {
                callback.onError(new Throwable());
            }
        });

    }

    public void getInterestingVenuesNearbyWithLatitude(final double latitude, final double longitude,
                                                       String nearby, String section, double radius,
                                                       final boolean sortByDistance,
                                                       final Callback<List<FSVenue>> callback) {

        // Uses the explore endpoint, whose reply groups its results. A non-null nearby takes
        // precedence and is inserted as given, so nearby "Toronto" gives near=Toronto and the
        // coordinates are ignored.
        String url = "https://api.foursquare.com/v2/venues/explore?";
        if(nearby != null) {
            url += "near=" + nearby;
        }
        else {
            url += "ll=" + latitude + "," + longitude;
        }

        if (section != null) {
            url += "&section=" + section;
        }

        if (radius > 0) {
            url += "&radius=" + radius;
        }

        // Only true adds sortByDistance=1; false sends nothing, leaving the server's ordering.
        if (sortByDistance) {
            url += "&sortByDistance=1";
        }

        url += "&limit=50" + buildAuth();

        SULogger.i("getInterestingVenuesNearbyWithLatitude", " " + url.replace(buildAuth(), ""));

        Engine.server().request(url, "GET", null, false, false, new Callback<String>() {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject resultObj = new JSONObject(data);
                    JSONObject responseObj = (JSONObject) resultObj.get("response");
                    // Explore replies nest venues under groups, each group holding items whose
                    // "venue" object is the venue itself.
                    JSONArray result = responseObj.getJSONArray("groups");

                    JSONObject groupRecommended = null;

                    // Stops at the group named recommended. The variable keeps the last group
                    // seen, so with no match the final group's items are used; with no groups it
                    // stays null and an empty list is returned.
                    for (int i = 0; i < result.length(); i++) {
                        groupRecommended = result.optJSONObject(i);
                        if (groupRecommended.optString("name").equals("recommended")) {
                            break;
                        }
                    }

                    JSONArray items = groupRecommended != null ? groupRecommended.optJSONArray("items") : null;

                    List<FSVenue> venuesResult = new ArrayList<>();
                    if (items != null) {
                        for (int i = 0; i < items.length(); i++) {
                            JSONObject jvenue = items.optJSONObject(i);
                            // getJSONObject throws if an item lacks a venue object, which fails
                            // the whole request through onError rather than skipping that item.
                            JSONObject venue = jvenue.getJSONObject("venue");
                            venuesResult.add(new FSVenue(venue));
                        }
                    }
                    callback.onSuccess(venuesResult);
                } catch (JSONException e) {
                    e.printStackTrace();
                    onError(e);
                }
            }

            @Override
            public void onError(Throwable err) {
                callback.onError(new Throwable());
            }
        });
    }

    public void getVenueWithId(String FSId, final Callback<FSVenue> callback) {
        // FSId goes into the path unencoded, and because buildAuth starts with & the query reads
        // ?&client_id=....
        String url = "https://api.foursquare.com/v2/venues/" + FSId + "?" + buildAuth();
        Engine.server().request(url, "GET", null, false, false, new Callback<String>() {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject resultObj = new JSONObject(data);
                    JSONObject response = resultObj.getJSONObject("response");
                    JSONObject venueObj = response.getJSONObject("venue");
                    FSVenue venue = new FSVenue(venueObj);

                    callback.onSuccess(venue);
                } catch (Exception e) {
                    e.printStackTrace();
                    onError(e);
                }
            }

            @Override
            public void onError(Throwable err) {
                callback.onError(new Throwable());
            }
        });
    }
}

/*
 * Static helpers for the gift-type search screens: address formatting, hiding the soft keyboard,
 * and two search histories. Location history is a Gson JSON list of Address stored through
 * Engine.persistManager, kept oldest first and limited by a caller-given size. Gift-type history
 * is an unordered string set in the GIFT_TYPE_SP SharedPreferences file, with no size limit.
 */
package com.zalrito.vouchrcreate.create.gifttype;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Address;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalrito.vouchrcommon.engine.Engine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GiftTypeUtils {
    private static final String SEARCH_HISTORY = "SEARCH_HISTORY";
    private static final String LOCATION_HISTORY = "LOCATION_HISTORY";
    private static final String LIST_SIZE = "LIST_SIZE";
    private static final String SEARCH_HISTORY_SP = "SEARCH_HISTORY_SP";
    private static final String GIFT_TYPE_SP = "GIFT_TYPE_SP";

    /**
     * With ("Paris", null) this returns "Paris, " with a trailing separator. With (null, "France")
     * it returns "France", and with both null it returns "".
     */
    public static String getFormattedAddress(final String cityName, final String countryName) {
        String locationName = "";

        if (cityName != null) {
            locationName += cityName;
            locationName += ", ";
        }

        if (countryName != null) {
            locationName += countryName;
        }

        return locationName;
    }

    /**
     * Joins the feature name and the country with a space, and returns "" for a null address.
     */
    public static String getFormattedAddress(final Address address) {
        String locationName = "";

        if (address != null) {
            if (address.getFeatureName() != null) {
                locationName += address.getFeatureName();
                locationName += " ";
            }

            if (address.getCountryName() != null) {
                locationName += address.getCountryName();
            }
        }

        return locationName;
    }

    public static void closeKeyboard(final View view) {
        if (view != null) {
            final InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Stored history is oldest first, so reversing the list puts the most recent search first.
     */
    public static List<Address> loadLocationSearchHistory(final Context context) {
        List<Address> recents = getLocationsFromSharedPrefs(context);

        Collections.reverse(recents);

        return recents;
    }

    /**
     * When nothing is stored the result is an empty list.
     */
    public static List<Address> getLocationsFromSharedPrefs(final Context context) {
        final String historyJsonString = Engine.persistManager().getString(LOCATION_HISTORY);

        List<Address> previousEntry = new ArrayList<>();
        if (historyJsonString != null) {
            Gson gson = new Gson();
            previousEntry = gson.fromJson(historyJsonString, new TypeToken<List<Address>>() {
            }.getType());
        }

        return previousEntry;
    }

    /**
     * Two addresses count as the same entry when country, feature name and postal code match. Null
     * parts appear as the text "null" in the key.
     */
    private static String makeUniqueKey(Address address) {
        return address.getCountryName() + address.getFeatureName() + address.getPostalCode();
    }

    /**
     * Worked example with maxSize 3. For stored [A,B,C] plus B, the old B is removed and B is put
     * again, giving [A,C,B]. For stored [A,B,C] plus D, putting D makes the size 4, so A is
     * evicted, giving [B,C,D]. A stored list longer than maxSize is also trimmed from the oldest
     * end while it is being reloaded.
     */
    public static void addLocationSearchToHistory(final Context context, final @NonNull Address location, final int maxSize) {
        // Keeps insertion order and drops the oldest entries beyond maxSize
        final LinkedHashMap<String, Address> locations = new LinkedHashMap<String, Address>() {
            @Override
            protected boolean removeEldestEntry(Map.Entry eldest) {
                return size() > maxSize;
            }
        };

        String key = makeUniqueKey(location);

        List<Address> previousSearches = getLocationsFromSharedPrefs(context);
        for (Address loc : previousSearches) {
            String tempKey = makeUniqueKey(loc);
            locations.put(tempKey, loc);
        }

        // Removing first is needed because putting an existing key into an insertion-ordered
        // LinkedHashMap keeps its old position, so the repeated search would not move to the
        // newest end.
        if (locations.containsKey(key)) {
            locations.remove(key);
        }

        locations.put(key, location);

        List<Address> locs = new ArrayList<>(locations.values());
        Gson gson = new Gson();
        String serializedLocation = gson.toJson(locs);
        Engine.persistManager().saveString(LOCATION_HISTORY, serializedLocation);
    }

    /**
     * The order of the returned list follows HashSet iteration, not the order of the searches.
     */
    public static ArrayList<String> loadGiftTypeSearchHistory(final Context context) {
        final SharedPreferences settings = context.getSharedPreferences(GIFT_TYPE_SP, Context.MODE_PRIVATE);
        final Set<String> giftTypes = settings.getStringSet(SEARCH_HISTORY, new HashSet<String>());
        return new ArrayList<>(giftTypes);
    }

    public static void addGiftTypeSearchToHistory(final Context context, final @NonNull String searchWord) {
        SharedPreferences settings = context.getSharedPreferences(GIFT_TYPE_SP, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // The set returned by getStringSet must not be modified, so it is copied into a new set
        // before the word is added. A repeated word stays a single entry.
        Set<String> set = new HashSet<String>();
        Set<String> giftTypes = settings.getStringSet(SEARCH_HISTORY, new HashSet<String>());
        set.addAll(giftTypes);
        set.add(searchWord);
        editor.putStringSet(SEARCH_HISTORY, set);
        editor.apply();
    }
}

/*
 * Parses the context sections of a JSON object and hands each one to its store: users go through
 * V3ContactFactory, while locations, surpriises and promos go to managers reached through Engine.
 * Each list builder walks its array by index. It skips any entry that cannot be read as an object
 * and prints the exception, so one bad entry does not drop the rest.
 */
package com.zalrito.vouchrcommon.engine.obj.generics;

import com.google.gson.Gson;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.obj.JSONItem;
import com.zalrito.vouchrcommon.engine.obj.Promo;
import com.zalrito.vouchrcommon.engine.obj.merchant.V3Location;
import com.zalrito.vouchrcommon.engine.v3.obj.V3Zalrito;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContextModelFactory {

    public static void parseAndAddContextModels(JSONObject jsonObj) {
        JSONArray jsonUsersContext = JSONItem.jsonArrayForKeyFromJsonObj("usersContext", jsonObj);
        // Only the users section is null-checked here; the other three builders accept a null
        // array themselves and return an empty list.
        if (jsonUsersContext != null) {
            V3ContactFactory.addV3Contacts(usersContextFromJSONArray(jsonUsersContext));
        }
        Engine.v3LocationManager().addLocations(locationsContextFromJSONArray(JSONItem.jsonArrayForKeyFromJsonObj("locationsContext", jsonObj)));
        Engine.v3ZalritoManager().addSurpriises(surpriisesContextFromJSONArray(JSONItem.jsonArrayForKeyFromJsonObj("surpriisesContext", jsonObj)));
        Engine.promoManager().addPromos(promosContextFromJSONArray(JSONItem.jsonArrayForKeyFromJsonObj("promosContext", jsonObj)));
    }

    /**
     * Unlike the other builders, this one needs a non-null array. Entries without a "uri" come
     * back from contactFromJson as null and are still added; addV3Contacts later skips them.
     */
    public static List<IContact> usersContextFromJSONArray(JSONArray jsonUsersContext) {
        List<IContact> contacts = new ArrayList<>();
        int usersSize = jsonUsersContext.length();
        for (int i = 0; i < usersSize; i++) {
            try {
                contacts.add(V3ContactFactory.contactFromJson(jsonUsersContext.getJSONObject(i)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return contacts;
    }

    public static List<V3Location> locationsContextFromJSONArray(JSONArray jsonLocationsContext) {
        List<V3Location> locations = new ArrayList<>();
        // Gson maps each object's JSON text straight onto V3Location fields, rather than going
        // through a JSON constructor.
        Gson gson = new Gson();
        if (jsonLocationsContext != null) {
            int locationsSize = jsonLocationsContext.length();
            for (int i = 0; i < locationsSize; i++) {
                try {
                    locations.add(gson.fromJson(jsonLocationsContext.getJSONObject(i).toString(), V3Location.class));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        return locations;
    }

    public static List<V3Zalrito> surpriisesContextFromJSONArray(JSONArray jsonSurpriisesContext) {
        List<V3Zalrito> surpriises = new ArrayList<>();
        if (jsonSurpriisesContext != null) {
            int surpriisesSize = jsonSurpriisesContext.length();
            for (int i = 0; i < surpriisesSize; i++) {
                try {
                    // Surpriises and promos are built by their own JSONObject constructors.
                    surpriises.add(new V3Zalrito(jsonSurpriisesContext.getJSONObject(i)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        return surpriises;
    }

    public static List<Promo> promosContextFromJSONArray(JSONArray jsonPromoContext) {
        List<Promo> promos = new ArrayList<>();
        if (jsonPromoContext != null) {
            int promosSize = jsonPromoContext.length();
            for (int i = 0; i < promosSize; i++) {
                try {
                    promos.add(new Promo(jsonPromoContext.getJSONObject(i)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        return promos;
    }
}

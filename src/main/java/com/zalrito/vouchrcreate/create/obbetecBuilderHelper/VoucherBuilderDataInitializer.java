/*
 * Gives the voucher builder its starting data: a PendingVoucher, either restored or newly created,
 * and prefilled fields read from the launching Intent. savedInstanceStateDataInitialize looks up
 * the draft by the request URI saved in the state bundle and otherwise creates a new request.
 * initExtra logs an analytics event, then pushes each recognised extra into the builder through
 * its prepopulate and set methods. Each extra is optional and handled on its own.
 */
package com.zalrito.vouchrcreate.create.obbetecBuilderHelper;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.obj.PendingVoucher;
import com.zalrito.vouchrcommon.engine.obj.generics.Contact;
import com.zalrito.vouchrcommon.engine.obj.generics.Venue;
import com.zalrito.vouchrcommon.engine.obj.wrappingpaper.WrappingPaper;
import com.zalrito.vouchrcreate.create.VoucherBuilderActivity;
import com.zalrito.vouchrcreate.create.gifttype.search.location.AddMerchantActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class VoucherBuilderDataInitializer {
    private VoucherBuilderActivity _voucherBuilderActivity;

    public VoucherBuilderDataInitializer(VoucherBuilderActivity voucherBuilderActivity) {
        this._voucherBuilderActivity = voucherBuilderActivity;
    }

    /**
     * Falls back to a fresh request in every miss case. A first launch with a null bundle gets
     * one, and so does a recreation whose saved URI no longer resolves to a draft.
     */
    @NonNull
    public PendingVoucher savedInstanceStateDataInitialize(@Nullable Bundle savedInstanceState) {
        PendingVoucher _request = null;

        String requestURI = null;
        if (savedInstanceState != null) {
            requestURI = savedInstanceState.getString("SAVED_INSTANCE_STATE_REQUEST_URI");
        }

        if (requestURI != null) {
            _request = Engine .giftManager().getZalritoCreateRequest(requestURI);
        }

        if (_request == null) {
            _request = Engine.giftManager().createZalritoRequest();
        }
        return _request;
    }

    public void initExtra(Intent i) {
        Map<String, String> map = new HashMap<String, String>();
        // "unknown" is tracked when the caller did not name the screen it came from.
        String s = "unknown";
        if (i.hasExtra("screenFrom")) {
            s = i.getStringExtra("screenFrom");
        }
        map.put("screenFrom", s);
        Engine.analyticsManager().track("Create_opened", map);

        if (i.hasExtra("VoucherBuilderActivity.PREPOPULATE_TITLE")) {
            String title = i.getStringExtra("VoucherBuilderActivity.PREPOPULATE_TITLE");
            _voucherBuilderActivity.prepopulateTitle(title, false);
        }

        // With one parsed venue it is prefilled directly; with zero or several, all go to
        // prepopulateVenues with the merchant cache. Both calls are inside the try, so a parse
        // error anywhere applies no venue at all.
        if (i.hasExtra("VoucherBuilderActivity.PREPOPULATE_VENUE")) {
            try {
                List<Venue> venues = new ArrayList<>();
                JSONArray locationsJson = new JSONArray(i.getStringExtra("VoucherBuilderActivity.PREPOPULATE_VENUE"));
                for(int x = 0; x < locationsJson.length(); x++){
                    Venue v = new Venue(locationsJson.getJSONObject(x));
                    venues.add(v);
                }

                if(venues.size() == 1){
                    _voucherBuilderActivity.prepopulateVenue(venues.get(0), false);
                } else {
                    _voucherBuilderActivity.prepopulateVenues(venues, AddMerchantActivity.ADD_MERCHANT_CACHE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Both extras are required. The amount is cast to int, so 25.75 becomes "25".
        if (i.hasExtra("VoucherBuilderActivity.PREPOPULATE_AMOUNT") && i.hasExtra("VoucherBuilderActivity.PREPOPULATE_AMOUNT_CURRENCY_CODE")) {
            double amount = i.getDoubleExtra("VoucherBuilderActivity.PREPOPULATE_AMOUNT", 0);
            String currencyCode = i.getStringExtra("VoucherBuilderActivity.PREPOPULATE_AMOUNT_CURRENCY_CODE");
            _voucherBuilderActivity.prepopulateAmount(String.valueOf((int) amount), currencyCode, false);
        }

        if (i.hasExtra("VoucherBuilderActivity.PREPOPULATE_PHOTO_URL")) {
            String photoURL = i.getStringExtra("VoucherBuilderActivity.PREPOPULATE_PHOTO_URL");
            _voucherBuilderActivity.prepopulatePhotoUrl(photoURL, false);
        }

        if (i.hasExtra("VoucherBuilderActivity.PREPOPULATE_CONTACT")) {
            String contactsString = i.getStringExtra("VoucherBuilderActivity.PREPOPULATE_CONTACT");
            List<Contact> contacts = new ArrayList<>();
            // Unlike venues, contacts parsed before a JSON error are kept and still applied. With
            // three entries where the second is invalid, one contact is prefilled.
            try {
                JSONArray contactJson = new JSONArray(contactsString);
                for (int c = 0; c < contactJson.length(); c++) {
                    Contact contact = new Contact(contactJson.getJSONObject(c));
                    contacts.add(contact);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            _voucherBuilderActivity.prepopulateWithContacts(contacts);
        }

        // This key and PREPOPULATE_ZALRITO_MODE carry no VoucherBuilderActivity. prefix, so
        // callers must use these exact names.
        if( i.hasExtra("PREPOPULATE_WRAPPING_PAPER")) {
            WrappingPaper wrappingPaper = WrappingPaper.createWrappingPaper(i.getStringExtra("PREPOPULATE_WRAPPING_PAPER"));
            _voucherBuilderActivity.prepopulateWrappingPaper(wrappingPaper, false);
        }

        // The date string is handed to the builder as is, with no parsing here.
        if( i.hasExtra("VoucherBuilderActivity.PREPOPULATE_DATE")) {
            String date = i.getStringExtra("VoucherBuilderActivity.PREPOPULATE_DATE");
            _voucherBuilderActivity.setSelectedDate(date);
        }

        if(i.hasExtra("PREPOPULATE_ZALRITO_MODE")){
            _voucherBuilderActivity.prepopulateZalritoMode(i.getBooleanExtra("PREPOPULATE_ZALRITO_MODE", false));
        }
    }
}

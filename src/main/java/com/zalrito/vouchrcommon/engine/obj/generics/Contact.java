/*
 * Holds one contact, built from explicit values, from any IContact or from a JSON object, and
 * writes it back to JSON under the KEY_ constants. The main constructor does all the derivation:
 * it copies the network list, takes its first entry as the primary network, builds the short user
 * name and pulls the phone from a network named "phone". The other two constructors only gather
 * values and delegate to it, so every instance takes that path. Equality and hashing use the
 * contact id alone.
 */
package com.zalrito.vouchrcommon.engine.obj.generics;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.zalrito.vouchrcommon.engine.obj.JSONItem;
import com.zalrito.vouchrcommon.engine.obj.UserNetwork;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Contact extends JSONItem<Contact> implements IContact {

    /**
     * JSON keys shared by toJSON and the JSON constructor, so one key governs both the written and
     * the read format.
     */
    public static String KEY_ID = "id";
    public static String KEY_FIRST_NAME = "first_name";
    public static String KEY_LAST_NAME = "last_name";
    public static String KEY_PHOTO_URL_STRING = "photourl";
    public static String KEY_PHOTO_URI = "photouri";
    public static String KEY_HOME_CITY = "homecity";
    public static String KEY_EMAIL = "email";
    public static String KEY_USER_NETWORKS = "un";

    private String _id;
    private String _firstName;
    private String _lastName;
    private String _shortUserName;
    private String _email;
    private String _homeCity;
    private String _photoURL;
    private Uri _localPhotoURI;
    private List<UserNetwork> _userNetworks;
    private UserNetwork _primaryUserNetwork;

    // taken from the "phone" user network, if any
    private String _phone;

    public Contact(final String id, final String firstName, final String lastName,
                   final String email, final String homeCity, final String photoURL,
                   final Uri localPhotoUri, final List<UserNetwork> userNetworks){
        _id = id;
        _firstName = firstName;
        _lastName = lastName;

        // The short name is the first name plus the last initial: "Jane" and "Doe" give "Jane D.".
        // With no first name it starts with the space, as in " D.", and with neither name it is
        // empty.
        final StringBuilder sb = new StringBuilder();
        if(firstName != null)
            sb.append(firstName);
        if(lastName != null && lastName.length() > 0)
            sb.append(" ").append(lastName.charAt(0)).append(".");
        _shortUserName = sb.toString();

        _email = email;
        _homeCity = homeCity;
        _photoURL = photoURL;
        _localPhotoURI = localPhotoUri;
        // A fresh list is always created, so getContactExternalNetworks never returns null, even
        // when no networks are passed.
        _userNetworks = new ArrayList<>();

        if(userNetworks != null && userNetworks.size() > 0) {
            _userNetworks.addAll(userNetworks);
            // The first entry becomes the primary network even if it is null; with no networks the
            // primary stays null.
            _primaryUserNetwork = _userNetworks.get(0);
        }

        // The loop does not stop at a match, so with several networks named "phone" (ignoring
        // case) the last one's external id wins. Null entries are skipped.
        final Iterator<UserNetwork> eUN = _userNetworks.iterator();
        while (eUN.hasNext()){
            final UserNetwork un = eUN.next();
            if(un != null && un.getNetworkName().equalsIgnoreCase("phone"))
                _phone = un.getExternalUserId();
        }
    }

    public Contact(@NonNull final IContact iContact){
       this(iContact.getContactId(), iContact.getContactFirstName(), iContact.getContactLastName(),
               iContact.getContactEmail(), iContact.getContactHomeCity(), iContact.getContactPhotoURL(),
               iContact.getContactLocalPhotoURI(), iContact.getContactExternalNetworks());
    }

    public Contact(JSONObject jsonObject) {
        this(stringForKeyFromJsonObj(KEY_ID, jsonObject), stringForKeyFromJsonObj(KEY_FIRST_NAME, jsonObject),
                stringForKeyFromJsonObj(KEY_LAST_NAME, jsonObject), stringForKeyFromJsonObj(KEY_EMAIL, jsonObject),
                stringForKeyFromJsonObj(KEY_HOME_CITY, jsonObject), stringForKeyFromJsonObj(KEY_PHOTO_URL_STRING, jsonObject),
                uriForKeyFromJsonObj(KEY_PHOTO_URI, jsonObject),
                UserNetwork.listFromJson(jsonArrayForKeyFromJsonObj(KEY_USER_NETWORKS, jsonObject)));
    }

    /**
     * Wraps each element in a new Contact through the IContact constructor and keeps the order;
     * the argument must not be null.
     */
    public static List<Contact> contactListFromIContacts(final List<? extends IContact> iContacts){
        final List<Contact> contacts = new ArrayList<>(iContacts.size());

        final Iterator<? extends IContact> iter = iContacts.iterator();
        while (iter.hasNext())
            contacts.add(new Contact(iter.next()));

        return contacts;
    }

    /**
     * Prefers the remote photo URL. Only when it is null does it fall back to the local URI as a
     * string, and it returns null when both are missing.
     */
    public String getProfileImageUrl() {
        return getContactPhotoURL() != null
                ? getContactPhotoURL()
                : (getContactLocalPhotoURI() != null ? getContactLocalPhotoURI().toString() : null);
    }

    /**
     * A space is added only when a last name exists: "Jane" and "Doe" give "Jane Doe", a null
     * first name gives " Doe", and both null give "".
     */
    public String getFullName(){
        String fullName = "";
        if(_firstName != null)
            fullName = _firstName;
        if(_lastName != null)
            fullName = fullName + " " +_lastName;
        return fullName;
    }

    public String getPhoneNumber(){
        // Strips every non-digit, so "+1 (555) 010-0199" becomes "15550100199"; a null phone stays
        // null. getContactPhone returns the raw stored value.
        return _phone != null ? _phone.replaceAll("\\D+","") : _phone;
    }

    @Override
    public String getContactId() {
        return _id;
    }

    @Override
    public String getContactFirstName() {
        return _firstName;
    }

    @Override
    public String getContactLastName() {
        return _lastName;
    }

    /**
     * Contacts of this class never carry a business name.
     */
    @Override
    public String getContactBusinessName() {
        return null;
    }

    @Override
    public String getContactShortUsername() {
        return _shortUserName;
    }

    @Override
    public String getContactEmail() {
        return _email;
    }

    @Override
    public String getContactHomeCity() {
        return _homeCity;
    }

    @Override
    public String getContactPhotoURL() {
        return _photoURL;
    }

    @Override
    public Uri getContactLocalPhotoURI() {
        return _localPhotoURI;
    }

    @Override
    public List<UserNetwork> getContactExternalNetworks() {
        return _userNetworks;
    }

    @Override
    public UserNetwork getContactPrimaryUserNetwork() {
        return _primaryUserNetwork;
    }

    public String getContactPhone() {
        return _phone;
    }

    /**
     * Takes the first character of each non-empty name, so "Jane" and "Doe" give "JD" and a
     * missing last name gives "J".
     */
    public String getInitials() {
        String initials = "";
        if (!TextUtils.isEmpty(_firstName))
            initials += _firstName.substring(0,1);
        if (!TextUtils.isEmpty(_lastName))
            initials += _lastName.substring(0,1);
        return initials;
    }

    /**
     * Short user name and phone are not written. The JSON constructor rebuilds them from the names
     * and the "un" array when it reads the result back.
     */
    @Override
    public JSONObject toJSON() {
        final JSONObject jsonObj = new JSONObject();
        String photoUrl = null;
        if(getContactPhotoURL() != null)
            photoUrl =  getContactPhotoURL();
        addStringWithKeyToJSON(KEY_PHOTO_URL_STRING, photoUrl, jsonObj);
        addStringWithKeyToJSON(KEY_HOME_CITY, getContactHomeCity(), jsonObj);
        addStringWithKeyToJSON(KEY_ID, getContactId(), jsonObj);
        addStringWithKeyToJSON(KEY_FIRST_NAME, getContactFirstName(), jsonObj);
        addStringWithKeyToJSON(KEY_LAST_NAME, getContactLastName(), jsonObj);
        addStringWithKeyToJSON(KEY_EMAIL, getContactEmail(), jsonObj);
        if(getContactLocalPhotoURI() != null)
            addStringWithKeyToJSON(KEY_PHOTO_URI, getContactLocalPhotoURI().toString(), jsonObj);
        if(getContactPhotoURL() != null)
            addStringWithKeyToJSON(KEY_PHOTO_URL_STRING, getContactPhotoURL(), jsonObj);
        // The network array is written only for a non-empty list, and null entries are left out of
        // it.
        if(getContactExternalNetworks().size() > 0){
            final JSONArray unJsonArray = new JSONArray();
            final Iterator<UserNetwork> iterUn = _userNetworks.iterator();
            while (iterUn.hasNext()){
                final UserNetwork un = iterUn.next();
                if(un != null)
                    unJsonArray.put(un.toJSON());
            }
            try {
                jsonObj.put(KEY_USER_NETWORKS, unJsonArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonObj;
    }

    @Override
    public Contact fromJSON(JSONObject jsonObj) {
        return new Contact(jsonObj);
    }

    /**
     * Two contacts match when their ids are equal, with both null counting as equal; all other
     * fields are ignored.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof Contact && TextUtils.equals(getContactId(), ((Contact) o).getContactId());
    }

    @Override
    public int hashCode() {
        // Hashes the id alone to agree with equals, so the id must be non-null here.
        return getContactId().hashCode();
    }

    @Override
    public String toString() {
        return toJSON().toString();
    }
}

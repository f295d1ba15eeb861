/*
 * Models one account holder: personal and business names, contact details, profile values,
 * external networks grouped by name, payment sources and the last known location. A User is built
 * from a numeric id, from a Contact, or from a JSON object that accepts two spellings for several
 * keys. mergeUsers folds a second User into an existing one in place, and setProfile fills payment
 * sources and home city from a separate profile object. Networks live in a concurrent map from
 * network name to a list of entries; the JSON constructor and addUserNetwork keep that grouping,
 * and toJSON writes the entries as one flat array that the constructor regroups. equals and
 * hashCode rest on the id alone, and business accounts show the business name in place of personal
 * names.
 */
package com.zalrito.vouchrcommon.engine.obj;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.zalrito.vouchrcommon.engine.obj.generics.Contact;
import com.zalrito.vouchrcommon.engine.obj.generics.IContact;
import com.zalrito.vouchrcommon.engine.obj.merchant.V3Location;
import com.zalrito.vouchrcommon.util.CurrencyUtil;
import com.zalrito.vouchrcommon.util.SULogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class User extends JSONItem<User> implements IContact {

    public static final String USER_URI_PREFIX = "://user";

    public enum AccountType {
        @SerializedName("PERSONAL")
        PERSONAL,
        @SerializedName("BUSINESS")
        BUSINESS;

        /**
         * valueOf matches names exactly, so anything other than "PERSONAL" or "BUSINESS",
         * including lowercase "business" and null, falls back to PERSONAL.
         */
        public static AccountType get(String type) {
            try {
                return AccountType.valueOf(type);
            } catch (Exception e) {
                return PERSONAL;
            }
        }
    }

    public enum Status {
        ACTIVE,
        PENDING,
        DISABLED,
        TEMP_DISABLED,
        UNKNOWN;

        /**
         * Uses the same exact-name lookup as AccountType.get, so an unknown or null status, such
         * as "active", becomes UNKNOWN.
         */
        public static Status get(String status) {
            try {
                return Status.valueOf(status);
            } catch (Exception e) {
                return UNKNOWN;
            }
        }
    }

    /**
     * Payment sources keyed by their type. The map stays null until setProfile or mergeProfile
     * creates it, and getSource treats null as having no sources.
     */
    private Map<String, PaymentSource> sources;

    private long id;
    /**
     * External identities grouped by network name, and every constructor leaves this non-null. As
     * a ConcurrentHashMap it rejects null keys, so each stored network name must be non-null.
     */
    private Map<String, List<UserNetwork>> networks;
    private String countryOfResidence;
    /**
     * Name fields start empty rather than null, but the Contact and JSON constructors overwrite
     * these defaults.
     */
    private String firstName = "";
    private String lastName = "";
    private String businessName = "";
    private String photoUrl = null;
    private String email;
    private String birthday;
    private String gender;
    private String homeCity;
    private Date dateCreated;
    private AccountType accountType;
    private Status status;
    private CoverPhoto coverPhoto;
    private List<PaymentSourceUserInfo> paymentSourceUserInfoList;
    private V3Location lastLocation;

    public static final String USER_STATUS_ACTIVE = "ACTIVE";

    /**
     * Only id and an empty network map are set here; sources stays null and the names keep their
     * empty defaults.
     */
    public User(long uid) {
        id = uid;
        networks = new ConcurrentHashMap<>();
    }

    /**
     * id stays 0, so this user never matches another through isSameUser or equals. All of the
     * contact's external networks are stored as one list under the first entry's network name;
     * e.g. [email a, phone b] becomes {"email": [a, b]}.
     */
    public User(Contact contact) {
        photoUrl = contact.getContactPhotoURL();
        firstName = contact.getContactFirstName();
        lastName = contact.getContactLastName();
        networks = new ConcurrentHashMap<>();
        if (contact.getContactExternalNetworks().size() > 0) {
            networks.put(contact.getContactExternalNetworks().get(0).getNetworkName(), contact.getContactExternalNetworks());
        }
        email = contact.getContactEmail();
        homeCity = contact.getContactHomeCity();
    }

    static class CoverPhoto {

        @SerializedName("source")
        private String source;

    }

    /**
     * A JSONException at any key stops parsing there: fields read so far keep their values and
     * later ones keep their defaults. Other exceptions, such as NumberFormatException from the uri
     * path, reach the caller.
     */
    public User(JSONObject obj) {
        Gson gson = new Gson();
        try {
            // A numeric "id" wins over "uri"; with neither key present, id stays 0.
            if (obj.has("id")) {
                id = obj.getLong("id");
            } else if (obj.has("uri")) {
                Uri uri = uriForKeyFromJsonObj("uri", obj);
                id = Long.parseLong(uri.getLastPathSegment());
            }
            // Each field is looked up under the two key spellings given, e.g. "first_name" or
            // "firstName".
            firstName = stringForKeyFromJsonObj(obj, "first_name", "firstName");
            lastName = stringForKeyFromJsonObj(obj, "last_name", "lastName");
            photoUrl = stringForKeyFromJsonObj(obj, "photourl", "photoUrl");
            email = stringForKeyFromJsonObj(obj, "email", "primaryEmail");
            businessName = stringForKeyFromJsonObj(obj, "business_name", "businessName");

            // The cover photo is kept when the object carries a "source" entry, or when it is
            // given as a plain string.
            if (obj.has("coverPhoto") && obj.optJSONObject("coverPhoto") != null &&
                    obj.getJSONObject("coverPhoto").has("source")) {
                coverPhoto = gson.fromJson(obj.getJSONObject("coverPhoto").toString(), CoverPhoto.class);
            } else if (obj.opt("coverPhoto") instanceof String) {
                coverPhoto = new CoverPhoto();
                coverPhoto.source = obj.getString("coverPhoto");
            }

            if (obj.has("birthday")) {
                birthday = obj.getString("birthday");
            }

            if (obj.has("gender")) {
                gender = obj.getString("gender");
            }

            if (obj.has("countryOfResidence")) {
                countryOfResidence = obj.getString("countryOfResidence");
            }

            // A top-level "homecity" takes precedence, because the "locations.home.city" fallback
            // below is only used while homeCity is still null.
            if (obj.has("homecity")) {
                homeCity = obj.getString("homecity");
            }
            if (obj.has("status")) {
                status = Status.get(obj.getString("status"));
            }

            // dateCreated is read as milliseconds since the epoch, which is what Date(long)
            // expects.
            if (obj.has("dateCreated")) {
                dateCreated = new Date(obj.getLong("dateCreated"));
            }

            if (obj.has("type")) {
                accountType = AccountType.get(obj.getString("type"));
            }

            // Gson maps each entry into a PaymentSourceUserInfo, and getCredits later reads these.
            // An entry that is not an object throws JSONException and leaves the list partly
            // filled.
            if (obj.has("paymentSourceUserInfo")) {
                JSONArray paymentSourceUserInfoJsonList = obj.getJSONArray("paymentSourceUserInfo");
                paymentSourceUserInfoList = new ArrayList<>();
                for (int i = 0; i < paymentSourceUserInfoJsonList.length(); i++) {
                    paymentSourceUserInfoList.add(gson.fromJson(paymentSourceUserInfoJsonList.getJSONObject(i).toString(), PaymentSourceUserInfo.class));
                }
            }

            // getJSONObject and getString throw JSONException instead of returning null. So a
            // non-object "locations", "last" or "home", or, while homeCity is null, a "home"
            // without "city", ends parsing here and the "un" networks are skipped.
            if (obj.has("locations")) {
                JSONObject locationObj = obj.getJSONObject("locations");
                if (locationObj != null && locationObj.has("last")) {
                    JSONObject lastLocObj = locationObj.getJSONObject("last");
                    if (lastLocObj != null) {
                        lastLocation = new Gson().fromJson(lastLocObj.toString(), V3Location.class);
                    }
                }

                if (locationObj != null && locationObj.has("home")) {
                    JSONObject homeObject = locationObj.getJSONObject("home");
                    if(homeObject != null) {
                        if(homeCity == null) {
                            homeCity = homeObject.getString("city");
                        }
                    }
                }
            }

            // The map is only created here once every earlier key has parsed without error. If
            // parsing fails before this point, the catch below creates an empty map.
            networks = new ConcurrentHashMap<>();
            if (obj.has("un")) {
                JSONArray json = obj.getJSONArray("un");
                // Entries are grouped by network name; e.g. [email a, phone b, email c] becomes
                // {"email": [a, c], "phone": [b]}.
                for (int i = 0; i < json.length(); i++) {
                    UserNetwork net = new UserNetwork(json.getJSONObject(i));
                    if (networks.containsKey(net.getNetworkName())) {
                        networks.get(net.getNetworkName()).add(net);
                    } else {
                        // Arrays.asList is wrapped in an ArrayList because the bare list is
                        // fixed-size. Later adds in this loop and in addUserNetwork would throw
                        // UnsupportedOperationException on it.
                        networks.put(net.getNetworkName(), new ArrayList<>(Arrays.asList(net)));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Guarantees a non-null map when parsing failed before networks was created, so
            // getPhoneNumber, addUserNetwork and toJSON can still dereference it.
            if (networks == null) {
                networks = new ConcurrentHashMap<>();
            }
        }
    }

    /**
     * existing is updated in place and returned, and newUser is only returned when existing is
     * null. newUser must be non-null whenever existing is, since its networks field is read
     * directly.
     */
    public static User mergeUsers(User existing, User newUser) {
        if (existing != null) {
            existing.mergeData(newUser);
            existing.mergeUN(newUser.networks);
            existing.mergeProfile(newUser);
            return existing;
        }
        return newUser;
    }

    /**
     * Copies each non-empty text field from newUser, so blank incoming values never erase known
     * ones; e.g. first names "Ann" then "" keep "Ann". id, account type, creation date, cover
     * photo, last location and payment info are left as they are.
     */
    protected void mergeData(User newUser) {
        if (newUser.firstName != null && !"".equals(newUser.firstName)) this.firstName = newUser.firstName;
        if (newUser.lastName != null && !"".equals(newUser.lastName)) this.lastName = newUser.lastName;
        if (newUser.businessName != null && !"".equals(newUser.businessName)) this.businessName = newUser.businessName;
        if (newUser.photoUrl != null && !"".equals(newUser.photoUrl)) this.photoUrl = newUser.photoUrl;
        if (newUser.email != null && !"".equals(newUser.email)) this.email = newUser.email;
        this.birthday = !TextUtils.isEmpty(newUser.birthday) ? newUser.birthday : this.birthday;
        if (newUser.gender != null && !"".equals(newUser.gender)) this.gender = newUser.gender;
        // Together these two checks let any non-null incoming status replace the current one,
        // while a null status leaves it unchanged.
        if (newUser.status != null && !"".equals(newUser.status)) this.status = newUser.status;
        if (newUser.status != null && !newUser.status.equals(this.status)) this.status = newUser.status;
        this.countryOfResidence = TextUtils.isEmpty(newUser.countryOfResidence) ? countryOfResidence : newUser.countryOfResidence;
    }

    /**
     * Replaces the whole map with the incoming instance rather than merging per network, so
     * afterwards both users hold the same map object. A null or empty map keeps the current
     * networks.
     */
    protected void mergeUN(Map<String, List<UserNetwork>> nets) {
        if (nets != null && nets.size() > 0) {
            this.networks = nets;
        }
    }

    /**
     * Incoming sources decide the result. Null (a profile never loaded) keeps this user's sources,
     * an empty map replaces them with that same map instance, and a non-empty map is added over
     * the current entries, keyed by each source's type.
     */
    protected void mergeProfile(User newUser) {
        if (newUser != null) {
            // Creates a map first, so this user ends with a non-null map even when the incoming
            // sources are null.
            if (this.sources == null) {
                this.sources = new HashMap<>();
            }
            if (newUser.sources == null) {
                // Nothing to merge: the new user's profile was never loaded.
            } else if (newUser.sources.isEmpty()) {
                this.sources = newUser.sources;
            } else {
                for (Map.Entry<String, PaymentSource> source : newUser.sources.entrySet()) {
                    // The key is the source's own type, not the incoming map key, which matches
                    // how setProfile keys sources. A source of the same type replaces the current
                    // one.
                    this.sources.put(source.getValue().getType(), source.getValue());
                }
            }
            // Home city is taken here rather than in mergeData, and an empty value keeps the
            // current one.
            if (newUser.homeCity != null && !"".equals(newUser.homeCity)) {
                this.homeCity = newUser.homeCity;
            }
        }
    }

    public String getCountryOfResidence() {
        return countryOfResidence;
    }

    public long getId() {
        return id;
    }

    public Map<String, List<UserNetwork>> getNetworks() {
        return networks;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    /**
     * Null when no cover photo was parsed.
     */
    public String getCoverPhoto() {
        return coverPhoto != null ? coverPhoto.source : null;
    }

    /**
     * When there is no "email" list, a new empty list is returned, so adding to it does not change
     * the user. An existing list is returned itself, so changes to it do.
     */
    public List<UserNetwork> getEmailAddresses() {
        return networks != null && networks.containsKey("email") ? networks.get("email") : new ArrayList<UserNetwork>();
    }

    /**
     * Works like getEmailAddresses, for the "phone" network.
     */
    public List<UserNetwork> getPhoneNumbers() {
        return networks != null && networks.containsKey("phone") ? networks.get("phone") : new ArrayList<UserNetwork>();
    }

    /**
     * Business accounts show the business name as the first name, so getContactFirstName does too.
     */
    public String getFirstName() {
        return accountType == AccountType.BUSINESS ? getBusinessName() : this.firstName;
    }

    public String getLastName() {
        return lastName == null ? "" : lastName;
    }

    public String getBusinessName() {
        return businessName;
    }

    /**
     * Personal names are joined with one space even when the last name is empty; e.g. "Jane" and
     * "" give "Jane ".
     */
    public String getFullName() {
        return accountType == AccountType.BUSINESS ?
                getBusinessName() :
                getFirstName() + " " + getLastName();
    }

    /**
     * getLastName never returns null, so only an empty last name leaves the first name alone; a
     * null first name with last name "Doe" gives "D.".
     */
    public String getShortUsername() {
        if (accountType == AccountType.BUSINESS) {
            return getBusinessName();
        }
        // First name followed by the initial of the last name, e.g. "Jane D."
        String shortName = getFirstName();
        String last = getLastName();
        if (last != null && last.length() >= 1) {
            shortName = (shortName != null ? shortName + " " : "") + last.charAt(0) + ".";
        }
        return shortName;
    }

    public Status getStatus() {
        return status;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Returns the external id of the first "phone" entry, or "" when there is none.
     */
    public String getPhoneNumber() {
        return networks.containsKey("phone") && !networks.get("phone").isEmpty() ?
                networks.get("phone").get(0).getExternalUserId() : "";
    }

    public Date getCreatedDate() {
        return dateCreated;
    }

    public String getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getHomeCity() {
        return homeCity;
    }

    public PaymentSource getSource(String type) {
        return sources != null ? sources.get(type) : null;
    }

    public V3Location getLastLocation() {
        return lastLocation;
    }

    /**
     * Ids of 0 or below never match. So a user built from a Contact or without an id is not the
     * same user as any other, itself included.
     */
    public boolean isSameUser(User u) {
        return this.getId() > 0 && u.getId() > 0 &&
                this.getId() == u.getId();
    }

    /**
     * Equality follows isSameUser, so two User objects with the same positive id are equal even
     * when their other fields differ.
     */
    @Override
    public boolean equals(Object obj) {
        return (obj instanceof User) && isSameUser((User)obj);
    }

    @Override
    public int hashCode() {
        // Uses only id, so equal users, which share an id, always share a hash.
        return Long.valueOf(id).hashCode();
    }

    /**
     * When the network name already exists, only an entry with the same external id is replaced in
     * place. If no entry has that id, the new entry is appended to the list.
     */
    public void addUserNetwork(UserNetwork userNetwork) {
        // Stored entries must have a non-null external id, since each is compared with equals on
        // it. E.g. phone ["555"] plus phone "555" replaces that entry, while phone "777" is
        // appended.
        if (networks.containsKey(userNetwork.getNetworkName())) {
            for (int i = 0; i < networks.get(userNetwork.getNetworkName()).size(); i++) {
                UserNetwork un = networks.get(userNetwork.getNetworkName()).get(i);
                if (un.getExternalUserId().equals(userNetwork.getExternalUserId())) {
                    networks.get(userNetwork.getNetworkName()).set(i, userNetwork);
                    return;
                }
            }
            networks.get(userNetwork.getNetworkName()).add(userNetwork);
        } else {
            networks.put(userNetwork.getNetworkName(), new ArrayList<>(Arrays.asList(userNetwork)));
        }
    }

    /**
     * sources is replaced with a new map first, so a profile without "sources" clears earlier
     * sources. A bad entry stops the loop and keeps the sources read before it; a later entry of
     * the same type replaces an earlier one.
     */
    public void setProfile(JSONObject d) {
        sources = new HashMap<>();
        if (d.has("sources")) {
            try {
                JSONArray json = d.getJSONArray("sources");
                for (int i = 0; i < json.length(); i++) {
                    PaymentSource s = new PaymentSource(json.getJSONObject(i));
                    sources.put(s.getType(), s);
                }
            } catch (JSONException e) {
                SULogger.e(this, "sources", e);
            }
        }
        try {
            // A missing or non-object "userid" throws JSONException, which is logged and leaves
            // homeCity unchanged.
            JSONObject obj = d.getJSONObject("userid");
            if (obj != null && obj.has("homecity")) {
                homeCity = obj.getString("homecity");
            }
        } catch (JSONException e) {
            SULogger.e(this, "home city", e);
        }
    }

    @Override
    public String getContactId() {
        return String.valueOf(getId());
    }

    @Override
    public String getContactFirstName() {
        return getFirstName();
    }

    @Override
    public String getContactLastName() {
        return getLastName();
    }

    @Override
    public String getContactBusinessName() {
        return getBusinessName();
    }

    @Override
    public String getContactShortUsername() {
        return getShortUsername();
    }

    @Override
    public String getContactEmail() {
        return getEmail();
    }

    @Override
    public String getContactHomeCity() {
        return getHomeCity();
    }

    @Override
    public String getContactPhotoURL() {
        return getPhotoUrl();
    }

    @Override
    public Uri getContactLocalPhotoURI() {
        // No local photo URI is kept for a User, only the URL from getContactPhotoURL.
        return null;
    }

    /**
     * Returns a new list with the "zalrito" primary network at index 0, followed by every
     * network entry. Their order follows map iteration and is not fixed.
     */
    @Override
    public List<UserNetwork> getContactExternalNetworks() {
        List<UserNetwork> uns = new ArrayList<>();
        for (List<UserNetwork> userNetworkList : networks.values()) {
            uns.addAll(userNetworkList);
        }
        uns.add(0, getContactPrimaryUserNetwork());
        return uns;
    }

    @Override
    public UserNetwork getContactPrimaryUserNetwork() {
        // A new entry is built on each call from the id as text and a fixed network name, so it is
        // not one of the entries stored in networks.
        return new UserNetwork(getContactId(), "zalrito");
    }


    /**
     * True only when both country of residence and birthday are non-empty.
     */
    public boolean hasCountryAndDOB() {
        return !TextUtils.isEmpty(countryOfResidence) && !TextUtils.isEmpty(birthday);
    }

    /**
     * Only entries of the credit type are formatted. Each is followed by ", " and the final two
     * characters are cut, so two credits give "A, B". A null or empty list, or one with no credit
     * entries, gives "0".
     */
    public String getCredits() {
        String credits = "";
        if (paymentSourceUserInfoList == null || paymentSourceUserInfoList.isEmpty())
            return "0";
        for (PaymentSourceUserInfo paymentSourceUserInfo : paymentSourceUserInfoList) {
            if (paymentSourceUserInfo.getType().equals(PaymentInfoSource.PaymentInfoSourceType.PAYMENT_SOURCE_INFO_TYPE_CREDIT)) {
                credits += CurrencyUtil.formatCurrency(paymentSourceUserInfo.getCurrencyCode(), paymentSourceUserInfo.getBalance(), true, true) + ", ";
            }
        }
        if (!TextUtils.isEmpty(credits)) {
            return credits.substring(0, credits.length() - 2);
        } else {
            return "0";
        }
    }

    /**
     * Reads the raw name fields rather than getFirstName, so business accounts still get personal
     * initials. E.g. "Jane" and "Doe" give "JD", and an empty last name gives "J".
     */
    public String getInitials() {
        String initials = "";
        if (!TextUtils.isEmpty(firstName)) {
            initials = initials + firstName.substring(0, 1);
        }
        if (!TextUtils.isEmpty(lastName)) {
            initials = initials + lastName.substring(0, 1);
        }
        return initials;
    }

    /**
     * Keys are written in the first spelling the JSON constructor accepts, so fromJSON can read
     * the result. dateCreated and accountType are only written when set. status, country, sources and
     * payment info are not written.
     */
    @Override
    public JSONObject toJSON() {
        JSONObject jsonObject = new JSONObject();

        // id is always written, even when it is 0.
        addLongWithKeyToJSON("id", id, jsonObject);
        addStringWithKeyToJSON("first_name", firstName, jsonObject);
        addStringWithKeyToJSON("last_name", lastName, jsonObject);
        addStringWithKeyToJSON("business_name", businessName, jsonObject);
        addStringWithKeyToJSON("photourl", photoUrl, jsonObject);
        if (coverPhoto != null) {
            // The cover photo is written as a plain string, which the constructor also reads
            // besides an object holding "source".
            addStringWithKeyToJSON("coverPhoto", coverPhoto.source, jsonObject);
        }
        addStringWithKeyToJSON("email", email, jsonObject);
        addStringWithKeyToJSON("birthday", birthday, jsonObject);
        addStringWithKeyToJSON("gender", gender, jsonObject);
        addStringWithKeyToJSON("homecity", homeCity, jsonObject);
        if (dateCreated != null) {
            addLongWithKeyToJSON("dateCreated", dateCreated.getTime(), jsonObject);
        }
        if (accountType != null) {
            addStringWithKeyToJSON("type", accountType.toString(), jsonObject);
        }

        if (lastLocation != null) {
            JSONObject locationsObj = new JSONObject();
            try {
                // lastLocation goes through Gson into JSON text and back into a JSONObject. If
                // that fails, an empty "locations" object is written.
                addJSONObjectWithKeyToJSON("last", new JSONObject(new Gson().toJson(lastLocation)), locationsObj);
            } catch (JSONException e) {
                SULogger.e(User.class.getSimpleName(), "Error parsing", e);
            }
            addJSONObjectWithKeyToJSON("locations", locationsObj, jsonObject);
        }

        JSONArray netArray = new JSONArray();
        // Networks are flattened into one "un" array, which the JSON constructor regroups by
        // network name; their order follows map iteration.
        for (List<UserNetwork> listOfNetworks : networks.values()) {
            for (UserNetwork userNetwork : listOfNetworks) {
                netArray.put(userNetwork.toJSON());
            }
        }

        addJSONArrayWIthKeyToJSON("un", netArray, jsonObject);

        return jsonObject;
    }

    /**
     * Ignores this instance and builds a new User from the given JSON.
     */
    @Override
    public User fromJSON(JSONObject jsonObj) {
        return new User(jsonObj);
    }
}

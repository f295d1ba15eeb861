package com.zalrito.vouchrcommon.engine.obj;

import android.net.Uri;

import com.zalrito.vouchrcommon.engine.obj.generics.IContact;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class ABContact extends JSONItem<ABContact> implements IContact {

    private String photourl;
    private String status;
    private String homecity;
    private long id;
    private String first_name;
    private String last_name;
    private String full_name;
    private boolean isSelected;
    private boolean isDivider;
    private String title;
    private int friend_type;
    private String email;
    private String phone;
    private boolean isSelectedForDelete;
    /**
     * A local photo URI, kept apart from the remote photourl. The JSON constructor sets it only
     * from a non-empty string.
     */
    private Uri photoUri;

    public static final String TYPE_PERSONAL = "PERSONAL";

    /**
     * These keys are public and not final, so reassigning one changes what every JSON constructor
     * call and toJSON read and write.
     */
    public static String PHOTO_URL_KEY = "photourl";
    public static String STATUS_KEY = "status";
    public static String HOME_CITY_KEY = "homecity";
    public static String ID_KEY = "id";
    public static String F_NAME_KEY = "first_name";
    public static String L_NAME_KEY = "last_name";
    public static String FULL_NAME_KEY = "full_name";
    public static String FRIEND_TYPE_KEY = "friend_type";
    public static String EMAIL_KEY = "email";
    public static String PHONE_KEY = "phone";
    public static String TITLE_KEY = "title";
    public static String PHOTO_URI_KEY = "photo_uri";

    public static final String ACTIVE_STATUAS = "ACTIVE";

    /**
     * Codes for friend_type. A missing key in JSON gives 0 through optInt, which matches none of
     * them.
     */
    public static final int FACEBOOK_FRIEND = 1;
    public static final int ZALRITO_FRIEND= 2;
    public static final int FOURSQUARE_FRIEND = 3;
    public static final int CONTACT_FRIEND = 4;
    public static final int OTHER_FRIEND = 5;
    public static final int ALL_FRIEND  = 6;


    /**
     * A fresh contact gets a random long id, possibly negative. Separately created contacts
     * therefore almost surely get different getContactId values.
     */
    public ABContact() {
        isSelected = false;
        id = new Random().nextLong();
    }

    /**
     * Copies the stored fields except phone, isDivider and isSelectedForDelete, and always clears
     * isSelected. A copy has a null phone, so its network list has no phone entry.
     */
    public ABContact(ABContact friend) {
        this.photourl = friend.getPhotourl();
        this.status = friend.getStatus();
        this.homecity = friend.getHomecity();
        this.id = friend.getId();
        this.first_name = friend.getFirst_name();
        this.last_name = friend.getLast_name();
        this.full_name = friend.getFull_name();
        this.friend_type = friend.getFriend_type();
        this.email = friend.getEmail();
        this.title = friend.getTitle();
        this.photoUri = friend.getPhotoUri();
        isSelected = false;
    }

    /**
     * org.json's optString returns "" for missing keys, so absent names, email and so on become
     * empty strings rather than null. phone is not read here, although toJSON writes it.
     */
    public ABContact(JSONObject jsonObj) {
        this.photourl = jsonObj.optString(PHOTO_URL_KEY);
        this.status = jsonObj.optString(STATUS_KEY);
        this.homecity = jsonObj.optString(HOME_CITY_KEY);
        // A missing or non-numeric id becomes 0.
        this.id = jsonObj.optLong(ID_KEY);
        this.first_name = jsonObj.optString(F_NAME_KEY);
        this.last_name = jsonObj.optString(L_NAME_KEY);
        this.full_name = jsonObj.optString(FULL_NAME_KEY);
        this.friend_type = jsonObj.optInt(FRIEND_TYPE_KEY);
        this.email = jsonObj.optString(EMAIL_KEY);
        this.title = jsonObj.optString(TITLE_KEY);
        // Only a non-empty value is parsed. Otherwise photoUri stays null.
        if(jsonObj.optString(PHOTO_URI_KEY) != null && !jsonObj.optString(PHOTO_URI_KEY).equals("")){
            photoUri = Uri.parse(jsonObj.optString(PHOTO_URI_KEY));
        }
        isSelected = false;
    }

    public String getPhotourl() {
        return photourl;
    }

    public void setPhotourl(String photourl) {
        this.photourl = photourl;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getHomecity() {
        return homecity;
    }

    public void setHomecity(String homecity) {
        this.homecity = homecity;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public String getFull_name() {
        return full_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public boolean isDivider() {
        return isDivider;
    }

    public void setDivider(boolean isDivider) {
        this.isDivider = isDivider;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getFriend_type() {
        return friend_type;
    }

    public void setFriend_type(int friend_type) {
        this.friend_type = friend_type;
    }
    public String getEmail() {
        return email;
    }
    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phone){
        this.phone = phone;
    }

    /**
     * Flips isSelected, for example false to true.
     */
    public void togleSelection(){
        isSelected = !isSelected;
    }

    public boolean isSelectedForDelete() {
        return isSelectedForDelete;
    }

    public void setSelectedForDelete(boolean isSelectedForDelete) {
        this.isSelectedForDelete = isSelectedForDelete;
    }

    public Uri getPhotoUri() {
        return photoUri;
    }

    public void setPhotoUri(Uri photoUri) {
        this.photoUri = photoUri;
    }

    /**
     * Returns full_name only when both name parts are null, and that may itself be null. Otherwise
     * it builds the first name, a space, and the last initial. "Jane"/"Doe" gives "Jane D.",
     * null/"Doe" gives " D.", and "Jane"/"" gives "Jane ".
     */
    public String getSimplifiedName() {
        String s = "";
        if(first_name == null && last_name == null) {
            return full_name;
        }

        if(first_name != null)
            s += first_name;
        s += " ";
        if(last_name != null && last_name.length() > 0) {
            s += last_name.charAt(0) + ".";
        }

        return s;
    }

    /**
     * Ignores full_name and never returns null. "Jane"/"Doe" gives "Jane Doe", "Jane"/null gives
     * "Jane", and both null gives "".
     */
    public String getFullName() {
        String s = "";

        if(first_name != null)
            s += first_name;
        if(last_name != null) {
            s += " ";
            s += last_name;
        }

        return s;
    }

    /**
     * Writes every stored field including phone. In org.json, putting a null value removes the
     * key, so null fields and a missing photo URI are left out. On JSONException the partly filled
     * object is still returned.
     */
    @Override
    public JSONObject toJSON() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put(PHOTO_URL_KEY, photourl);
            jsonObj.put(STATUS_KEY, status);
            jsonObj.put(HOME_CITY_KEY, homecity);
            jsonObj.put(ID_KEY, id);
            jsonObj.put(F_NAME_KEY, first_name);
            jsonObj.put(L_NAME_KEY, last_name);
            jsonObj.put(FULL_NAME_KEY, full_name);
            jsonObj.put(FRIEND_TYPE_KEY, friend_type);
            jsonObj.put(EMAIL_KEY, email);
            jsonObj.put(TITLE_KEY, title);
            jsonObj.put(PHONE_KEY, phone);
            // An empty URI string is treated the same as no URI.
            if(photoUri != null && !photoUri.toString().equals(""))
                jsonObj.put(PHOTO_URI_KEY, photoUri.toString());
            else
                jsonObj.put(PHOTO_URI_KEY, null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObj;
    }

    @Override
    public String getContactId() {
        return "zalrito://contact/" + this.getId();
    }

    @Override
    public String getContactFirstName() {
        return this.getFirst_name();
    }

    @Override
    public String getContactLastName() {
        return this.getLast_name();
    }

    @Override
    public String getContactBusinessName() {
        return null;
    }

    /**
     * Unlike getSimplifiedName, this never falls back to full_name and adds no trailing space.
     * "Jane"/"Doe" gives "Jane D.", "Jane"/null gives "Jane", null/"Doe" gives " D.", and both
     * missing gives "".
     */
    @Override
    public String getContactShortUsername() {
        String name = "";
        if(this.getFirst_name() != null && this.getFirst_name().length() != 0)
            name += this.getFirst_name();
        if(this.getLast_name() != null && this.getLast_name().length() > 0)
            name += " " + this.getLast_name().charAt(0) +".";
        return name;
    }

    @Override
    public String getContactEmail() {
        return this.getEmail();
    }

    @Override
    public String getContactHomeCity() {
        return this.getHomecity();
    }

    @Override
    public String getContactPhotoURL() {
        return this.getPhotourl();
    }

    @Override
    public Uri getContactLocalPhotoURI() {
        return this.getPhotoUri();
    }

    /**
     * Email and phone are added whenever they are non-null. After JSON parsing email is at least
     * "", so an email entry appears even when the key was absent.
     */
    @Override
    public List<UserNetwork> getContactExternalNetworks() {
        List<UserNetwork> uns = new ArrayList<UserNetwork>();

        if(this.getContactEmail() != null) {
            UserNetwork emailUn = new UserNetwork(this.getContactEmail(), "email");
            uns.add(emailUn);
        }
        if(this.phone != null) {
            UserNetwork phoneUn = new UserNetwork(this.phone, "phone");
            uns.add(phoneUn);
        }

        // Inserted at index 0 after the others, so the address-book network always comes first,
        // followed by email and then phone.
        uns.add(0, this.getContactPrimaryUserNetwork());
        return uns;
    }

    @Override
    public UserNetwork getContactPrimaryUserNetwork() {
        return new UserNetwork(this.getContactId(), "addressbook");
    }

    @Override
    public ABContact fromJSON(JSONObject jsonObj) {
        return null;
    }

    @Override
    public boolean equals(Object o) {
        return false;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        return null;
    }
}

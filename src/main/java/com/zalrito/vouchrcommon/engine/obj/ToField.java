/*
 * Models a recipient field: a list of numeric friend ids plus one realm. It is built either from a
 * contact list or from server JSON. toJSON writes "users" as an array of ids and "realm" as a
 * one-element array. contains, count and getTo all delegate to the same Friends instance.
 */
package com.zalrito.vouchrcommon.engine.obj;

import android.text.TextUtils;

import com.zalrito.vouchrcommon.engine.obj.generics.Contact;
import com.zalrito.vouchrcommon.util.Util;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ToField extends JSONItem<ToField>{

    private Friends friends;
    private Realm realm;

    /**
     * Contacts whose id fails Util.isNumeric are dropped, so ids "42" and "bob" give a friend list
     * of [42]. The realm is stored as given, which may be null.
     */
    public ToField(List<Contact> contactList, Realm realm){
        this.realm = realm;
        friends = new Friends();
        for(Contact contact : contactList){
            if(Util.isNumeric(contact.getContactId())) {
                friends.getFriends().add(Long.valueOf(contact.getContactId()));
            }
        }
    }

    public ToField(JSONObject obj) throws JSONException {

        String realmString = null;

        if(obj.has("realm")){
             // Only index 0 of the realm array is read, and any further entries are ignored.
             realmString = obj.getJSONArray("realm").getString(0);
        }

        if(obj.has("users")){
            friends = new Friends(obj.getJSONArray("users"));
        } else {
            friends = new Friends();
        }

        // An absent or empty realm string gives NONE. A non-empty unknown string gives null from
        // Realm.get.
        if(!TextUtils.isEmpty(realmString)){
            realm = Realm.get(realmString);
        } else {
            realm = Realm.NONE;
        }

    }

    public Realm getRealm() {return realm;}
    public boolean contains(User user){ return friends.contains(user); }
    public int count() { return friends.count(); }
    public List<Long> getTo(){ return friends.getFriends(); }

    @Override
    public JSONObject toJSON() {
        JSONObject jsonObject = new JSONObject();
        JSONArray friendsArray = new JSONArray();
        for(long l : friends.getFriends()){ friendsArray.put(l); }
        addJSONArrayWIthKeyToJSON("users", friendsArray, jsonObject, true);
        // A null realm leaves the "realm" key out of the output entirely.
        if(realm != null) {
            JSONArray realmArray = new JSONArray();
            realmArray.put(realm.getType());
            addJSONArrayWIthKeyToJSON("realm", realmArray, jsonObject, true);
        }
        return jsonObject;
    }

    @Override
    public ToField fromJSON(JSONObject jsonObj) {
        return null;
    }

    @Override
    public boolean equals(Object o) {
        return this == o;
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

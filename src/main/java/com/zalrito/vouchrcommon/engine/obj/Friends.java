/*
 * Holds a friend list as user ids, parsing a JSON array of user objects and registering each
 * parsed User with the engine's user manager.
 */
package com.zalrito.vouchrcommon.engine.obj;

import com.zalrito.vouchrcommon.engine.Engine;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Friends {

    private ArrayList<Long> friends = new ArrayList<>();

    /**
     * Duplicate entries are kept, so count() reports them twice.
     */
    public Friends(JSONArray array) throws JSONException {
        for (int i = 0; i < array.length(); i++) {
            JSONObject userData = array.getJSONObject(i);
            User u = new User(userData);
            friends.add(u.getId());
            Engine.userManager().addUser(u);
        }
    }

    public Friends() {

    }

    public int count() {
        return friends.size();
    }

    public boolean contains(User user) {
        return user != null && friends.contains(user.getId());
    }

    /**
     * Returns the backing list, not a copy.
     */
    public List<Long> getFriends() {
        return friends;
    }

}

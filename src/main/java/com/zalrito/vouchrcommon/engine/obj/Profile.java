/*
 * Holds a user's profile: the user, counts of gifts created and received read from JSON, and the
 * sets of voucher ids added so far for each direction. The isShouldGet checks tell callers to
 * fetch a list when a flag forces it, or when the count is nonzero but no ids have been added yet.
 * Paging cursors keep only the "after" query parameter of a link. mergeProfile copies just the
 * user and the two counts, leaving the id sets, flags and cursors unchanged.
 */
package com.zalrito.vouchrcommon.engine.obj;

import android.net.Uri;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class Profile extends JSONItem {

    private User user;
    private int giftsCreatedCount;
    private int giftsReceivedCount;
    private boolean shouldGetReceived = false;
    private boolean shouldGetCreated = false;
    private String afterCreated;
    private String afterReceived;

    private Set<Long> createdZalritoIds = new HashSet<>();
    private Set<Long> receivedZalritoIds = new HashSet<>();


    public Profile(){

    }

    /**
     * A JSON error is rethrown unchecked, so callers see a RuntimeException. giftsFromUserCount
     * maps to the created count and giftsToUserCount to the received count.
     */
    public Profile(JSONObject jsonObject) {
        try {
            if (jsonObject.has("userid"))
                user = new User(jsonObject.getJSONObject("userid"));

            if (jsonObject.has("giftsFromUserCount"))
                giftsCreatedCount = jsonObject.getInt("giftsFromUserCount");

            if (jsonObject.has("giftsToUserCount"))
                giftsReceivedCount = jsonObject.getInt("giftsToUserCount");

        } catch (JSONException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    public void mergeProfile(Profile profile){
        user = profile.getUser();
        giftsCreatedCount = profile.getGiftsCreatedCount();
        giftsReceivedCount = profile.getGiftsReceivedCount();
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * Example: with a count of 5 and no ids added, this returns true. After one addCreated it
     * returns false unless the flag is set, even though fewer than 5 ids are known.
     */
    public boolean isShouldGetCreated() {
        if (shouldGetCreated){
            return true;
        }
        if ((giftsCreatedCount != 0 && createdZalritoIds.size() == 0 )){
            return true;
        }
        return false;
    }

    public boolean isShouldGetReceived() {
        if (shouldGetReceived){
            return true;
        }
        if (giftsReceivedCount != 0 && receivedZalritoIds.size() == 0){
            return true;
        }
        return false;
    }

	/**
	 * Keeps only the after parameter: a link ending in "?after=abc" stores "abc", a link without
	 * it stores null, and a null argument clears the cursor.
	 */
	public void setAfterReceived(String afterReceived) {
		this.afterReceived = null;
		if (afterReceived != null) {
			Uri uri = Uri.parse(afterReceived);
			this.afterReceived = uri.getQueryParameter("after");
		}
	}

    /**
     * Adds a created Zalrito ID to the profile to know how many are created for the user
     */
    public void addCreated(Voucher zalrito) {
        // Ids are held in a set, so adding the same voucher twice stores its id once.
        Long sId = zalrito.getId();
        if (!createdZalritoIds.contains(sId)){
            createdZalritoIds.add(sId);
        }
    }

    /**
     * Adds a received Zalrito ID to the profile to know how many are recieved for the user
     */
    public void addRecieved(Voucher zalrito) {
        Long sId = zalrito.getId();
        if (!receivedZalritoIds.contains(sId)){
            receivedZalritoIds.add(sId);
        }
    }

    public String getAfterReceived() {
        return afterReceived;
    }

    public String getAfterCreated() {
        return afterCreated;
    }

    public void setAfterCreated(String afterCreated) {
        this.afterCreated = null;
        if (afterCreated != null) {
            Uri uri = Uri.parse(afterCreated);
            this.afterCreated = uri.getQueryParameter("after");
        }
    }
    /**
     * Returns the live set, so a caller adding to it also changes the result of
     * isShouldGetReceived.
     */
    public Set<Long> getReceivedZalritoIds() {
        return receivedZalritoIds;
    }

    public Set<Long> getCreatedZalritoIds() {
        return createdZalritoIds;
    }

    @Override
    public Object fromJSON(JSONObject jsonObj) throws JSONException {
        return new Profile(jsonObj);
    }

    /**
     * Writes the same three keys the JSON constructor reads, so the result can be parsed back into
     * a Profile. Id sets, flags and cursors are not written.
     */
    @Override
    public JSONObject toJSON() {
        JSONObject profile = new JSONObject();
        addJSONObjectWithKeyToJSON("userid", user.toJSON(), profile);
        addIntWithKeyToJSON("giftsFromUserCount", giftsCreatedCount, profile);
        addIntWithKeyToJSON("giftsToUserCount", giftsReceivedCount, profile);
        return profile;
    }

    public int getGiftsReceivedCount() {
        return giftsReceivedCount;
    }

    public int getGiftsCreatedCount() {
        return giftsCreatedCount;
    }

    public void setShouldGetReceived(boolean shouldGetReceived) {
        this.shouldGetReceived = shouldGetReceived;
    }

    public void setShouldGetCreated(boolean shouldGetCreated) {
        this.shouldGetCreated = shouldGetCreated;
    }
}

/*
 * Holds one comment on a voucher by user and voucher ids and converts it to and from JSON. Parsing
 * reads the author as a nested user object, registers that user with the engine's user manager and
 * keeps only its id, while the second constructor builds a comment locally from a user and a
 * voucher.
 */
package com.zalrito.vouchrcommon.engine.obj;

import com.zalrito.vouchrcommon.engine.Engine;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("ALL")
public class Comment  {

	private long _id;
	private long _userid;
	private long _voucherid;
	private String _comment;
	private long _datecreated;
	
	
	public Comment(final JSONObject jsonObject) throws JSONException {
		_id = jsonObject.getLong("id");
		
		User u = new User(jsonObject.getJSONObject("userid"));
		_userid = u.getId();
		Engine.userManager().addUser(u);
		
		_voucherid = jsonObject.getLong("voucherid");		
		_comment = jsonObject.getString("comment");
		_datecreated = jsonObject.getLong("datecreated");
	} // end constructorr
	
	public Comment(final User user, final Voucher voucher, final String comment, final long dateCreated) {
		// Locally built comments get id -1, while parsed ones take their id from the JSON.
		_id = -1;
		_userid = user.getId();
		_voucherid = voucher.getId();
		_comment = comment;
		_datecreated = dateCreated;
	}
	
	public long getDateCreated() {
		return _datecreated;
	}

	public long getUserId() {
		return _userid;
	}
	
	public String getComment() {
		return _comment;
	}
	
	public long getId() {
		return _id;
	}
	
	public JSONObject toJSON() {
		final JSONObject jsonObject = new JSONObject();	
		JSONItem.addLongWithKeyToJSON("id", _id, jsonObject);
		// userid is written as a plain number, not as the nested user object that the parsing
		// constructor reads.
		JSONItem.addLongWithKeyToJSON("userid", _userid, jsonObject);
		JSONItem.addLongWithKeyToJSON("voucherid", _voucherid, jsonObject);
		JSONItem.addStringWithKeyToJSON("comment", _comment, jsonObject);
		JSONItem.addLongWithKeyToJSON("datecreated", _datecreated, jsonObject);
		
		return jsonObject;	
	}
}

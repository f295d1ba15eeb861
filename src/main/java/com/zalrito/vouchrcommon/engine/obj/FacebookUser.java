/*
 * Adapts a Facebook graph user JSON object to IContact, reading each field from the wrapped object
 * on demand through the JSONItem helpers. The contact id is a string built from first name, last
 * name and photo URL, and equals, hashCode and the primary network all derive from it.
 */
package com.zalrito.vouchrcommon.engine.obj;

import android.net.Uri;

import com.zalrito.vouchrcommon.engine.obj.generics.IContact;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FacebookUser extends JSONItem<FacebookUser> implements IContact {

	private JSONObject _graphUser;

	public FacebookUser(JSONObject graphUser) {
		_graphUser = graphUser;
	}

	@Override
	public JSONObject toJSON() {
		JSONObject object = null;
		try {
			// Copies by serializing and reparsing, so changes to the returned object leave the
			// wrapped one untouched; a parse failure returns null.
			object = new JSONObject(_graphUser.toString());
		} catch (JSONException ignore) { }
		return object;
	}

	private String buildFBContactUri() {
		return "fbuser://" + getContactFirstName() + getContactLastName() + getContactPhotoURL();
	}

	@Override
	public String getContactId() {
			return buildFBContactUri();
	}

	@Override
	public String getContactFirstName() {
		return stringForKeyFromJsonObj("first_name", _graphUser);
    }

    @Override
    public String getContactLastName() {
        return stringForKeyFromJsonObj("last_name", _graphUser);
    }

    @Override
    public String getContactBusinessName() {
        return null;
    }

    @Override
    public String getContactShortUsername() {
		// Appends the last initial only when the last name is non-empty, so Ann and Lee give Ann
		// L., and Ann alone stays Ann.
		StringBuilder sb = new StringBuilder(getContactFirstName());
		String lastName = getContactLastName();
		if (lastName != null && lastName.length() > 0) sb.append(" ").append(lastName.charAt(0)).append(".");
        return sb.toString();
    }

    @Override
    public String getContactEmail() {
        return null;
    }

    @Override
    public String getContactHomeCity() {
		// Follows place, then location, then city, and returns null when either object comes back
		// null.
		JSONObject place = jsonObjForKeyFromJsonObj("place", _graphUser);
		if (place != null) {
			JSONObject loc = jsonObjForKeyFromJsonObj("location", place);
			if (loc != null) return stringForKeyFromJsonObj("city", loc);
		}
		return null;
    }

    @Override
    public String getContactPhotoURL() {
        JSONObject picture = jsonObjForKeyFromJsonObj("picture", _graphUser);
		JSONObject data = jsonObjForKeyFromJsonObj("data", picture);
		return stringForKeyFromJsonObj("url", data);
    }

    @Override
    public Uri getContactLocalPhotoURI() {
        return null;
    }

    @Override
    public List<UserNetwork> getContactExternalNetworks() {
        List<UserNetwork> uns = new ArrayList<>();
        // Inserting at index 0 of the new list gives a one-element list holding the primary
        // network.
        uns.add(0, getContactPrimaryUserNetwork());
        return uns;
    }

    @Override
    public UserNetwork getContactPrimaryUserNetwork() {
        return new UserNetwork(getContactId(), "facebook");
    }

    @Override
    public FacebookUser fromJSON(JSONObject jsonObj) {
        return null;
    }

    @Override
    public boolean equals(Object o) {
		return ((o instanceof FacebookUser) && buildFBContactUri().equals(((FacebookUser) o).buildFBContactUri()));
	}

	@Override
	public int hashCode() {
		return buildFBContactUri().hashCode();
	}

	@Override
	public String toString() {
		return toJSON().toString();
	}
}

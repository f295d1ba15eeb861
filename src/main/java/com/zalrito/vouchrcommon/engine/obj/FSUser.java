/*
 * Adapts a user profile to the IContact interface, holding profile fields with plain getters and
 * the JSON keys they map to. The IContact methods delegate to those getters or return null where
 * nothing matches. Identity rests on the item id through equals and hashCode, and the contact's
 * network is built from the item id with the network name foursquare.
 */
package com.zalrito.vouchrcommon.engine.obj;

import android.net.Uri;

import com.zalrito.vouchrcommon.engine.obj.generics.IContact;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FSUser extends JSONItem<FSUser> implements IContact {

	public static final String KEY_ID			    = "id";
	public static final String KEY_PHOTO		    = "photo";
	public static final String KEY_PHOTO_PREFIX	    = "photoPrefix";
	public static final String KEY_PHOTO_SUFFIX	    = "photoSuffix";
	public static final String KEY_FIRST_NAME 	    = "firstName";
	public static final String KEY_LAST_NAME 	    = "lastName";
	public static final String KEY_EMAIL 		    = "email";
	public static final String KEY_PHONE_NUM 	    = "phoneNumber";
	public static final String KEY_FACEBOOK_ID 	    = "facebookID";
	public static final String KEY_TWITTER_ID 	    = "twitterID";
	public static final String KEY_RELATIONSHIP	    = "relationship";
	public static final String KEY_GENDER 		    = "gender";
	public static final String KEY_HOME_CITY 	    = "homeCity";
	public static final String KEY_BIO 			    = "bio";
	public static final String KEY_CHECKINS		    = "checkins";   

	private String 			_itemId;						
	private JSONObject 		_photo;
	private String 			_photoPrefix;
	private String 			_photoSuffix;
	private String 			_firstName;				
	private String 			_lastName;
	private String 			_email;
	private String 			_facebookId;
	private String 			_twitterId;
	private String 			_phoneNumber;
	private String 			_relationship;
	private String 			_gender;
	private String 			_homeCity;
	private String 			_bio;
	private List<FSCheckin> _checkins;	
	
	/**
	 * Private, so instances come only from the JSON constructor, which delegates here.
	 */
	@SuppressWarnings("unused")
	private FSUser() { }

	public FSUser(JSONObject jsonObj) {
		this();
		// TODO Get data
	}

	public String getItemId() {
		return _itemId;
	}
	
	public String getFirstName() {
		return _firstName;
	}

	public String getLastName() {
		return _lastName;
	}

	public String getEmail() {
		return _email;
	}

	public String getFacebookId() {
		return _facebookId;
	}

	public String getTwitterId() {
		return _twitterId;
	}

	public String getPhoneNumber() {
		return _phoneNumber;
	}

	public String getRelationship() {
		return _relationship;
	}

	public String getGender() {
		return _gender;
	}
	
	public String getHomeCity() {
		return _homeCity;
	}

	public String geBio() {
		return _bio;
	}

	public String getPhotoPrefix() {
		return _photoPrefix;
	}
	
	public String getPhotoSuffix() {
		return _photoSuffix;
	}
	
	/**
	 * Returns the held object itself, so changes made by the caller affect this user.
	 */
	public JSONObject getPhoto() {
		return _photo;
	}

	/**
	 * Returns the stored list itself, not a copy, so callers see and can change the same list.
	 */
	public List<FSCheckin> getCheckins() {
		return _checkins;
	}

	/**
	 * Always returns a new empty object, so toString below yields {} whatever the fields hold.
	 */
	@Override
	public JSONObject  toJSON() {
		return new JSONObject();
	}

	
	@Override
	public FSUser fromJSON(JSONObject jsonObj) {
		return new FSUser(jsonObj);
	}

	/**
	 * Two users are equal when they have the same non-null item id; a user without an item id
	 * equals only itself.
	 */
	@Override
	public boolean equals(Object o) {
        return o == this || (o instanceof FSUser && getItemId() != null && getItemId().equals(((FSUser) o).getItemId()));
    }
	/**
	 * The hash comes only from the item id, and is zero when the item id is null.
	 */
	@Override
	public int hashCode() {
		return getItemId() != null ? getItemId().hashCode() : 0;
	}

	@Override
	public String toString() {
		return toJSON().toString();
	}

    /**
     * The contact id is the item id, which is also the basis of equals and hashCode.
     */
    @Override
    public String getContactId() {
        return getItemId();
    }

    @Override
    public String getContactFirstName() {
        return getFirstName();
    }

    @Override
    public String getContactLastName() {
        return getLastName();
    }

    /**
     * This type holds no business name, short username or photo link, so this member and the three
     * like it below return null.
     */
    @Override
    public String getContactBusinessName() {
        return null;
    }

    @Override
    public String getContactShortUsername() {
        return null;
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
        return null;
    }

    @Override
    public Uri getContactLocalPhotoURI() {
        return null;
    }

    @Override
    public List<UserNetwork> getContactExternalNetworks() {
        // Builds a fresh one-element list on each call, holding the primary network.
        List<UserNetwork> uns = new ArrayList<>();
        uns.add(getContactPrimaryUserNetwork());
        return uns;
    }

    @Override
    public UserNetwork getContactPrimaryUserNetwork() {
        // Creates a new UserNetwork on each call from the item id and the name foursquare, so a
        // null item id gives a network with a null id.
        return new UserNetwork(this.getItemId(), "foursquare");
    }

}

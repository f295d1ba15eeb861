/*
 * Holds a contact from an external network, read from a JSON object, and exposes it through the
 * IContact getters. Names, email, business name, network and external id are kept as strings, the
 * photo link as a URL and the identity as a Uri. toJSON writes all eight fields back out. The
 * contact getters derive a short display name and a UserNetwork from these fields, preferring the
 * external network id over the email.
 */
package com.zalrito.vouchrcommon.engine.v3.obj;

import android.net.Uri;

import com.zalrito.vouchrcommon.engine.obj.JSONItem;
import com.zalrito.vouchrcommon.engine.obj.UserNetwork;
import com.zalrito.vouchrcommon.engine.obj.generics.IContact;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ExternalUser extends JSONItem<ExternalUser> implements IContact {

    /**
     * Used as the contact id and written by toJSON; both call toString on it, so they need it to
     * be non-null.
     */
    private Uri _uri;
    private String _firstName;
    private String _lastName;
    private URL _photoUrl;
    private String _network;
    private String _externalId;
    private String _primaryEmail;
    private String _businessName;

    public ExternalUser(JSONObject jsonObj) {
        _uri = uriForKeyFromJsonObj("uri", jsonObj);
        _firstName = stringForKeyFromJsonObj("firstName", jsonObj);
        _lastName = stringForKeyFromJsonObj("lastName", jsonObj);
        // A photo link that does not parse as a URL is logged and skipped, which leaves _photoUrl
        // null instead of failing the constructor.
        String photoUrlString = stringForKeyFromJsonObj("photoUrl", jsonObj);
        if (photoUrlString != null) {
            try {
                _photoUrl = new URL(photoUrlString);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }

        }
        _network = stringForKeyFromJsonObj("network", jsonObj);
        _externalId = stringForKeyFromJsonObj("externalId", jsonObj);
        _primaryEmail = stringForKeyFromJsonObj("primaryEmail", jsonObj);
        _businessName = stringForKeyFromJsonObj("businessName", jsonObj);
    }

    public Uri getUri() {
        return _uri;
    }

    public String getFirstName() {
        return _firstName;
    }

    public String getLastName() {
        return _lastName;
    }

    public URL getPhotoUrl() {
        return _photoUrl;
    }

    public String getNetwork() {
        return _network;
    }

    public String getExternalId() {
        return _externalId;
    }

    public String getPrimaryEmail() {
        return _primaryEmail;
    }

    public String getBusinessName() {
        return _businessName;
    }

    @Override
    public JSONObject toJSON() {
        JSONObject jsonObj = new JSONObject();
        addStringWithKeyToJSON("uri", _uri.toString(), jsonObj);
        addStringWithKeyToJSON("firstName", _firstName, jsonObj);
        addStringWithKeyToJSON("lastName", _lastName, jsonObj);
        // A null photo URL is passed on as null rather than converted to text.
        addStringWithKeyToJSON("photoUrl", _photoUrl != null ? _photoUrl.toString() : null, jsonObj);
        addStringWithKeyToJSON("network", _network, jsonObj);
        addStringWithKeyToJSON("externalId", _externalId, jsonObj);
        addStringWithKeyToJSON("primaryEmail", _primaryEmail, jsonObj);
        addStringWithKeyToJSON("businessName", _businessName, jsonObj);
        return jsonObj;
    }

    @Override
    public ExternalUser fromJSON(JSONObject jsonObj) {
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

    @Override
    public String getContactId() {
        return _uri.toString();
    }

    @Override
    public String getContactFirstName() {
        return _firstName;
    }

    @Override
    public String getContactLastName() {
        return _lastName;
    }

    @Override
    public String getContactBusinessName() {
        return _businessName;
    }

    @Override
    public String getContactShortUsername() {
        // Appends the initial of the last name: "Ana" and "Lee" give "Ana L.", and a null first
        // name with "Lee" gives "L.". A null or empty last name returns the first name unchanged,
        // which may be null.
        String firstName = getFirstName();
        String lastName = getLastName();
        if (lastName != null && lastName.length() >= 1) {
            firstName = (firstName != null ? firstName + " " : "") + lastName.charAt(0) + ".";
        }
        return firstName;
    }

    @Override
    public String getContactEmail() {
        return _primaryEmail;
    }

    @Override
    public String getContactHomeCity() {
        return null;
    }

    @Override
    public String getContactPhotoURL() {
        // Null when no photo link was given or when it failed to parse.
        return _photoUrl != null ? _photoUrl.toString() : null;
    }

    @Override
    public Uri getContactLocalPhotoURI() {
        return null;
    }

    @Override
    public List<UserNetwork> getContactExternalNetworks() {
        // Always holds exactly one entry, and that entry is null when getContactPrimaryUserNetwork
        // finds neither network data nor an email.
        List<UserNetwork> uns = new ArrayList<UserNetwork>();
        uns.add(getContactPrimaryUserNetwork());
        return uns;
    }

    @Override
    public UserNetwork getContactPrimaryUserNetwork() {
        UserNetwork emailUn;
        // External id plus network win when both are set; otherwise the primary email becomes an
        // "email" network. For example, an id with no network but with an email set gives the
        // email network.
        if (_externalId != null && _network != null) {
            emailUn = new UserNetwork(_externalId, _network);
        } else if (getContactEmail() != null) {
            emailUn = new UserNetwork(getContactEmail(), "email");
        } else {
            emailUn = null;
        }
        return emailUn;
    }
}

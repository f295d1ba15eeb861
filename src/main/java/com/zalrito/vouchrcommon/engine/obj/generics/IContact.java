/*
 * Read-only view of a contact. Contact's copy constructor reads every getter except the business
 * name, short username and primary network, which Contact derives itself or always returns as
 * null.
 */
package com.zalrito.vouchrcommon.engine.obj.generics;

import android.net.Uri;

import com.zalrito.vouchrcommon.engine.obj.UserNetwork;

import java.util.List;

public interface IContact {
    public String getContactId();
    public String getContactFirstName();
    public String getContactLastName();
    public String getContactBusinessName();
    public String getContactShortUsername();
    public String getContactEmail();
    public String getContactHomeCity();
    public String getContactPhotoURL();
    public Uri getContactLocalPhotoURI();
    public List<UserNetwork> getContactExternalNetworks();
    public UserNetwork getContactPrimaryUserNetwork();
}

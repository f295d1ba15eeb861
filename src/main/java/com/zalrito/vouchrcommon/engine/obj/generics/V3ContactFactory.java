/*
 * Turns JSON into the right contact type and routes contacts to the user or external-user store
 * held by Engine. It also looks a contact up by URI, checking external users first.
 */
package com.zalrito.vouchrcommon.engine.obj.generics;

import android.net.Uri;

import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.obj.JSONItem;
import com.zalrito.vouchrcommon.engine.obj.User;
import com.zalrito.vouchrcommon.engine.v3.obj.ExternalUser;
import com.zalrito.vouchrcommon.util.URIUtil;

import java.util.Collection;
import java.util.Iterator;

import org.json.JSONObject;

public class V3ContactFactory {
    public static IContact contactFromJson(JSONObject jsonObject) {
        IContact contact = null;

        // With no "uri" key the result is null. A URI containing "://user" yields a User, and any
        // other URI yields an ExternalUser.
        if (jsonObject.has("uri")) {
            Uri uri = JSONItem.uriForKeyFromJsonObj("uri", jsonObject);
            contact = uri.toString().contains("://user") ? new User(jsonObject) : new ExternalUser(jsonObject);
        }

        return contact;
    }

    public static boolean isExternalUser(IContact c) {
        return c instanceof ExternalUser;
    }

    public static void addV3Contact(IContact c) {
        if (c != null) {
            // A null contact, or one of neither type, is ignored.
            if (isExternalUser(c))
                Engine.externalUserManager().addExternalUser((ExternalUser) c);
            else if (c instanceof User)
                Engine.userManager().addUser((User) c);
        }
    }

    public static void addV3Contacts(Collection<IContact> contacts) {
        if (contacts != null) {
            Iterator<IContact> iterator = contacts.iterator();
            while (iterator.hasNext()) {
                addV3Contact(iterator.next());
            }
        }
    }

    /**
     * Falls back to the user store only when the external store has no match. It parses the URI's
     * last value as a numeric profile id, and Long.parseLong throws NumberFormatException when
     * that value is not a number. A null uri skips the fallback.
     */
    public static IContact getV3Contact(String uri) {
        IContact c = Engine.externalUserManager().getUser(uri);

        if ((c == null) && (uri != null)) {
            String lastValue = URIUtil.getLastValue(Uri.parse(uri));
            c = Engine.userManager().getProfile(Long.parseLong(lastValue));
        }

        return c;
    }
}

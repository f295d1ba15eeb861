/*
 * Selection contract that ZalritoFriendList implements and hands to its list adapter: add a
 * contact, remove one, read the current selection.
 */
package com.zalrito.vouchrcommon.invitefriends;

import com.zalrito.vouchrcommon.engine.obj.generics.Contact;

import java.util.List;

public interface ZalritoFriendListListener {

    void friendSelected(Contact contact);
    void friendUnselected(Contact contact);
    List<Contact> getSelected();
}

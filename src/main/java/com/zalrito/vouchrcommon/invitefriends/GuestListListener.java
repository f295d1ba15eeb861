package com.zalrito.vouchrcommon.invitefriends;

import java.util.List;

/**
 * Callbacks raised by the guest list from its row click handlers.
 */
public interface GuestListListener {
    //called by the guestlist to delete a certain user
    void deleteUsers(List<Long> ids);

    //called by the guestlist when the invite friends is selected
    void showInvitePanel();
}

/*
 * Single-method callback that receives a list of user ids, named for adding friends.
 */
package com.zalrito.vouchrcommon.invitefriends;

import java.util.List;

public interface AddFriendListener {
    void addFriends(List<Long> ids);
}

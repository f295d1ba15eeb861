/*
 * Single-method callback that takes user ids to add and returns a Completable that reports only
 * success or failure.
 */
package com.zalrito.vouchrcommon.invitefriends;

import java.util.List;

import rx.Completable;

public interface FriendListListener {
    Completable addUsers(List<Long> userIds);
}

/*
 * Contract for the user's push inbox: lifecycle hooks, toggling notifications and refreshing
 * registration, an asynchronous inbox request with a callback and boolean result, a synchronous
 * read of the current inbox, and marking every message read.
 */
package com.zalrito.vouchrcommon.engine.interfaces;

import android.content.Context;

import com.zalrito.vouchrcommon.engine.callback.Callback;
import com.zalrito.vouchrcommon.engine.obj.InboxMessage;

import java.util.Collection;
import java.util.List;

public interface PushInboxManager {
    void startup(Context context);
    void shutdown();

    void notificationsEnabled(boolean inForeground);
    void updateRegistration();
    boolean requestInbox(boolean forceUpdate, Callback<Collection<InboxMessage>> callback);
    List<InboxMessage> getMyInbox();
    void markAllMyRead();
}

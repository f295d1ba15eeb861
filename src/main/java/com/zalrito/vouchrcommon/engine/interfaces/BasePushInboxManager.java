/*
 * Keeps the signed-in user's inbox in the engine cache under a per-user key and refreshes it from
 * the server. requestInbox fetches only when online, a profile exists, and the cache is empty or a
 * refresh is forced. It parses the JSON array into InboxMessage objects, stores them, answers the
 * callback and broadcasts an inbox update notice. getMyInbox serves the cached list and starts a
 * background refresh when the entry has expired. markAllMyRead flips unread cached messages and
 * sends a single PUT, while the lifecycle and registration methods do nothing here.
 */
package com.zalrito.vouchrcommon.engine.interfaces;

import android.content.Context;

import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.callback.Callback;
import com.zalrito.vouchrcommon.engine.obj.CacheObject;
import com.zalrito.vouchrcommon.engine.obj.InboxMessage;
import com.zalrito.vouchrcommon.engine.obj.User;
import com.zalrito.vouchrcommon.engine.server.ConnectionUtils;
import com.zalrito.vouchrcommon.util.SULogger;
import com.zalrito.vouchrcommon.util.Util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BasePushInboxManager implements PushInboxManager {
    /**
     * Equals 5 × 60 × 1000 = 300,000, which is five minutes if read as milliseconds. It is passed
     * as the expiry argument when requestInbox stores a fresh list.
     */
    private final static int kTTL = ((60 * 5) * 1000);

    @Override
    public void startup(Context context) {

    }

    @Override
    public void shutdown() {

    }

    @Override
    public void notificationsEnabled(boolean enabled) {

    }

    @Override
    public void updateRegistration() {

    }

    @Override
    public boolean requestInbox(boolean forceUpdate, final Callback<Collection<InboxMessage>> callback) {
        // Returns false without any request when offline, when there is no profile, or when a
        // cached entry exists and no refresh is forced. True only means a request was started, and
        // the result arrives later through the callback.
        if(ConnectionUtils.isOnline()) {
            User me = Engine.userManager().getMyProfile();
            if(me != null) {
                final long uid = me.getId();
                // Per-user key, for example uid 42 gives "Inbox_42". getMyInbox and markAllMyRead
                // build the same string, so all three must stay in step.
                final String cacheKey = "Inbox_" + uid;

                // Any cached value counts as present, including an empty list. Without forceUpdate
                // such an entry suppresses the fetch.
                if(Engine.cacheManager().get(cacheKey) == null || forceUpdate) {
                    String url = Engine.getServerUrl() + "user/" + uid + "/inbox?limit=99";

                    Engine.server().request(url, true, new Callback<String>() {
                        @Override
                        public void onSuccess(String obj) {
                            try {
                                // A single malformed element throws JSONException and drops the
                                // whole batch. The partial list is never cached.
                                JSONArray jsonData = new JSONArray(obj);
                                List<InboxMessage> messages = new ArrayList<InboxMessage>();
                                for (int i = 0; i < jsonData.length(); i++) {
                                    JSONObject jMessage = jsonData.getJSONObject(i);
                                    InboxMessage newVoucher = new InboxMessage(jMessage);
                                    messages.add(newVoucher);
                                }
                                // The list is stored before the callback runs, so getMyInbox
                                // called from inside the callback already sees it.
                                Engine.cacheManager().set(cacheKey, messages, false, kTTL);
                                if(callback != null) {
                                    callback.onSuccess(messages);
                                }
                            } catch (JSONException e) {
                                if (SULogger.isLogEnabled()) {
                                    SULogger.i("GiftManager", "Trouble recieving gifts");
                                }

                                // An existing cached list survives a failed parse. An empty list
                                // is stored only when nothing was cached, so later unforced
                                // requests find an entry and skip the fetch.
                                List<InboxMessage> messages = (List<InboxMessage>)Engine.cacheManager().get(cacheKey);
                                if(messages == null) {
                                    Engine.cacheManager().set(cacheKey, (new ArrayList<InboxMessage>()));
                                }

                                if(callback != null) {
                                    // Callers must accept a null throwable here.
                                    callback.onError(null);
                                }
                            }

                            // The notice is sent after both a successful and a failed parse, so
                            // listeners re-read the cache either way.
                            Util.sendNotice("notification.inbox.update", null);
                        }

                        @Override
                        public void onError(Throwable err) {
                            if (SULogger.isLogEnabled()) {
                                SULogger.i("GiftManager", "Trouble recieving gifts at 2");
                            }

                            // Same fallback as a parse failure: keep the old list, or seed an
                            // empty one so a cached entry exists.
                            List<InboxMessage> messages = (List<InboxMessage>)Engine.cacheManager().get(cacheKey);
                            if(messages == null) {
                                Engine.cacheManager().set(cacheKey, (new ArrayList<InboxMessage>()));
                            }

                            if(callback != null) {
                                callback.onError(err);
                            }

                            Util.sendNotice("notification.inbox.update", null);
                        }
                    });

                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public List<InboxMessage> getMyInbox() {
        // Returns null when offline, when there is no profile, or when there is no cache entry.
        // Callers must treat null as a separate case from an empty inbox.
        if(ConnectionUtils.isOnline()) {
            User me = Engine.userManager().getMyProfile();
            if(me != null) {
                final long uid = me.getId();
                final String cacheKey = "Inbox_" + uid;

                CacheObject<Object> cacheObj = Engine.cacheManager().getCache(cacheKey);
                if (cacheObj != null) {
                    // The stale list is still returned at once. The refresh has no callback, so
                    // its result only shows up through the inbox update notice and the cache.
                    if (cacheObj.isExpired()) {
                        requestInbox(false, null);
                    }
                    // Unchecked cast that relies on the entry holding the List stored by
                    // requestInbox.
                    return (List<InboxMessage>) cacheObj.get();
                }
            }
        }
        return null;
    }

    @Override
    public void markAllMyRead() {
        // Unlike the other methods there is no connectivity check. Read flags change locally and
        // the PUT is attempted regardless.
        User me = Engine.userManager().getMyProfile();
        if(me != null) {
            final long uid = me.getId();
            boolean shouldSend = false;
            final String cacheKey = "Inbox_" + uid;
            CacheObject<Object> cacheObj = Engine.cacheManager().getCache(cacheKey);
            if (cacheObj != null) {
                List<InboxMessage> messages = (List<InboxMessage>)cacheObj.get();
                // Messages are changed in place inside the cached list, so the cache shows the
                // read state without being stored again.
                for(InboxMessage msg : messages) {
                    if(!msg.isRead()) {
                        msg.markRead();
                        shouldSend = true;
                    }
                }

                // The request goes out only if at least one message was unread. If all were
                // already read, nothing is sent.
                if(shouldSend) {
                    String url = Engine.getServerUrl() + "user/" + uid + "/inbox";
                    // The body is empty and no message ids are sent; the call targets the user's
                    // whole inbox path.
                    Engine.server().request(url, "PUT", new byte[0], false, true, new Callback<String>() {
                        @Override
                        public void onSuccess(String data) {
                            Util.sendNotice("notification.inbox.update", null);
                        }

                        @Override
                        public void onError(Throwable err) {
                            // Failure is only logged. Local read flags are not rolled back.
                            SULogger.e(this, "Couldn't mark inbox", err);
                        }
                    });
                }
            }
        }
    }
}

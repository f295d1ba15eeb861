/*
 * Loads, caches and updates the comment thread of a zalrito, and sends text, image and gif
 * comments and likes to the server. Reads go through getConversationForZalritoId, which serves the
 * cache unless told to ignore it; otherwise requestConversationForZalritoId fetches the thread,
 * may mark it read, and hands the result to updateConversation. When a conversation is already
 * cached, text comments and likes are first put at the head of its message list as local messages,
 * so listeners see them at once. The server's reply then replaces the cached entry. Every method
 * works through the Engine's cache, gift manager and user manager rather than through fields of
 * its own.
 */
package com.zalrito.vouchrcommon.engine;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.zalrito.vouchrcommon.camera.cameraops.CameraOpsManager;
import com.zalrito.vouchrcommon.engine.callback.Callback;
import com.zalrito.vouchrcommon.engine.callback.EmptyCallback;
import com.zalrito.vouchrcommon.engine.callback.ObservableCallback;
import com.zalrito.vouchrcommon.engine.obj.ConversationItem;
import com.zalrito.vouchrcommon.engine.obj.Voucher;
import com.zalrito.vouchrcommon.engine.obj.activityfeed.LastReadTime;
import com.zalrito.vouchrcommon.engine.server.ServiceManager;
import com.zalrito.vouchrcommon.engine.task.requestTransformers.JsonItemRequestParser;
import com.zalrito.vouchrcommon.engine.v3.obj.DataDisplayItem;
import com.zalrito.vouchrcommon.engine.v3.obj.ZalritoConversation;
import com.zalrito.vouchrcommon.engine.v3.obj.ZalritoMessage;
import com.zalrito.vouchrcommon.util.Util;

import hugo.weaving.DebugLog;

import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Keeps one cached ZalritoConversation per zalrito id, under the key from
 * zalritoConversationKeyForId. Whenever that entry changes it broadcasts
 * "notification.update.surpriiseconversation" with the id and the message count.
 */
public class ZalritoConversationManager {

    @DebugLog
    public void startup() {
    }

    public void shutdown() {}


    private String zalritoConversationKeyForId(long zalritoId) {
        return String.format("zalrito://conversation/%d", zalritoId);
    }

    /**
     * Fetches the conversation from the server, caches it and hands it to the callback; the
     * callback may be null. The id is stored under "ZALRITO_ID" before the request goes out.
     */
    public void requestConversationForZalritoId(final long zalritoId, final Callback<ZalritoConversation> callback) {
        Engine.cacheManager().set("ZALRITO_ID", zalritoId);
        // Builds {v3 server url}/zalrito/{id}/conversation; appendPath encodes each segment, and
        // the id is its decimal string.
        Uri uri = Uri.parse(Engine.getV3ServerUrl()).buildUpon()
                .appendPath("zalrito")
                .appendPath(String.valueOf(zalritoId))
                .appendPath("conversation")
                .build();

        // The GET is sent with authentication only when a user is logged in.
        Engine.server().get(uri.toString(), Engine.userManager().isLoggedIn(), ZalritoConversation.class, new Callback<ZalritoConversation>() {
            @Override
            public void onSuccess(final ZalritoConversation conversation) {
                // mark the conversation as read if the newest message is unread
                if(conversation.getMessages().size() > 0 && !conversation.getMessages().get(0).isRead()) {
                    // On this path, the read call's own reply is what gets cached and passed on,
                    // not the conversation just fetched. If the read call fails, the callback gets
                    // the error and nothing is cached.
                    ServiceManager.obbetecService()
                            .readConversation(zalritoId, new LastReadTime(System.currentTimeMillis()))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<ZalritoConversation>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    if (callback != null) {
                                        callback.onError(e);
                                    }
                                }

                                @Override
                                public void onNext(ZalritoConversation zalritoConversation) {
                                    updateConversation(zalritoConversation, zalritoId, callback);
                                }
                            });
                } else {
                    // Already read, or no messages: the fetched conversation is cached as is.
                    updateConversation(conversation, zalritoId, callback);
                }
            }

            @Override
            public void onError(Throwable err) {
                // A fetch failure leaves any cached conversation untouched.
                if (callback != null) {
                    callback.onError(err);
                }
            }
        });
    }

    // updates the conversation in the cache
    private void updateConversation(ZalritoConversation conversation, final long zalritoId, final Callback<ZalritoConversation> callback) {
        // The cache is written before the notice goes out, so a listener that reads the cache when
        // it gets the notice finds the new entry. The caller's callback runs last.
        Engine.cache().set(zalritoConversationKeyForId(zalritoId), conversation);
        sendConversationUpdated(conversation, zalritoId); // notify event listeners of change in cache

        if (callback != null) {
            callback.onSuccess(conversation);
        }
    }

    public void getConversationForZalritoId(final long zalritoId, final boolean ignoreCache, final Callback<ZalritoConversation> callback) {
        // The cache returns Object, so the entry is cast; only this class writes under this key.
        ZalritoConversation conversation = (ZalritoConversation) Engine.cache().get(zalritoConversationKeyForId(zalritoId));

        // ignoreCache forces a server fetch. A cache miss also fetches, and the fetch then refills
        // the cache through updateConversation.
        if (conversation != null && !ignoreCache) {
            if (callback != null) {
                callback.onSuccess(conversation);
            }
        } else {
            requestConversationForZalritoId(zalritoId, callback);
        }
    }

    /**
     * Does nothing for a null voucher or one whose isSelfLiked is true. Otherwise it sends the
     * like, adds a local heart message to a cached conversation, and once the like succeeds
     * refetches the conversation and announces the new message count.
     */
    public void likeZalrito(Voucher zalrito) {
        if (zalrito != null && !zalrito.isSelfLiked()) {
            // Turns the callback-based like call into an Observable, so the refetch can be chained
            // after it with flatMap.
            final ObservableCallback<Void> likeZalritoObservable = new ObservableCallback<>();
            // like zalrito on server
            Engine.giftManager().like(zalrito.getId(), likeZalritoObservable);

            final ObservableCallback<ZalritoConversation> zalritoConversationObservable = new ObservableCallback<>();

            // set like in the cache
            if (!zalrito.getLikes().contains(Engine.userManager().getMyUserId())) {
                ZalritoConversation cachedConversation = (ZalritoConversation) Engine.cache().get(zalritoConversationKeyForId(zalrito.getId()));
                if (cachedConversation != null) {
                    // show the message in the list before the server responds
                    cachedConversation.getMessages().add(0, ZalritoMessage.createLocalMessage("\u2764\ufe0f", Engine.userManager().getMyUserId()));
                    Engine.cache().set(zalritoConversationKeyForId(zalrito.getId()), cachedConversation);
                    // notify listeners message was added
                    sendConversationUpdated(cachedConversation, zalrito.getId());
                }

                // once the like is done on the server, reload the conversation and notify listeners of the new comment count
                likeZalritoObservable.asObservable().flatMap(new Func1<Void, Observable<ZalritoConversation>>() {
                    @Override
                    public Observable<ZalritoConversation> call(Void aVoid) {
                        // requestConversationForZalritoId ends in updateConversation, which
                        // already caches the result and sends one notice. The subscriber below
                        // then sends a second notice with the same id and count.
                        Engine.zalritoConversation().requestConversationForZalritoId(zalrito.getId(), zalritoConversationObservable);
                        return zalritoConversationObservable.asObservable();
                    }
                }).subscribe(new Subscriber<ZalritoConversation>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Errors from the like or the refetch are dropped here; the local heart
                    // message stays in the cache until a later fetch replaces the entry.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ZalritoConversation zalritoConversation) {
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("notification.data.id", zalrito.getId());
                        params.put("notification.data.comments", zalritoConversation.getMessages().size());

                        Util.sendNotice("notification.update.surpriiseconversation", params);
                    }
                });
            }
        }
    }


    /**
     * With a cached conversation, the local copy goes to the head of its list before the POST.
     * postCommentData later replaces that entry with the server's conversation. With no cached
     * conversation, only the POST is sent.
     */
    public void postComment(final long zalritoId, final String comment, final Callback<ZalritoConversation> callback) {
        ZalritoConversation cachedConversation = (ZalritoConversation) Engine.cache().get(zalritoConversationKeyForId(zalritoId));
        if (cachedConversation != null) {
            // show the message in the list before the server responds
            cachedConversation.getMessages().add(0, ZalritoMessage.createLocalMessage(comment, Engine.userManager().getMyUserId()));
            Engine.cache().set(zalritoConversationKeyForId(zalritoId), cachedConversation);
            // notify listeners message was added
            sendConversationUpdated(cachedConversation, zalritoId);
        }

        //Build comment object post data, for the comment being posted
        JSONObject postDataJSON = new CommentBuilder().addText(comment).buildJSON();

        // Passing the comment text makes the success path also update the voucher's last comment
        // for the activity feed.
        postCommentData(zalritoId, postDataJSON.toString().getBytes(), comment, callback);

    }

    //updates Voucher (which stores data for the Activity Feed) text, userId, and time, so we can show the most recent comment/action in the Activity Feed.
    private void updateLatestSupriiseMessage(long id, String comment) {
        // Precondition: the gift manager must hold a voucher for this id, because the result is
        // used without a null check.
        Voucher voucher = Engine.giftManager().getVoucher(id);
        voucher.setLastCommentText(comment);
        voucher.setLastCommentUserId(Engine.userManager().getMyUserId());
        voucher.setModifiedDate(new Date().getTime());


        // The voucher is stored back before the notice, so feed listeners that read it get the new
        // text, user and time.
        Engine.giftManager().addVoucher(voucher);
        //Update Activity Feed with changes
        HashMap<String, Long> data = new HashMap<>();
        data.put("voucherId", id);
        Util.sendNotice("UPDATE_ACTIVITY_FEED_VOUCHER", data);

    }

    /**
     * Works in two steps: it uploads the JPEG to the "gifts" bucket, then posts a comment that
     * holds only the returned image URL. A null bitmap, a failed encode or zero bytes end the call
     * without invoking the callback.
     */
    public void postImageComment(final long zalritoId, final Bitmap bitmap, final Callback<ZalritoConversation> callback) {
        if(bitmap != null) {
            byte[] bytes = CameraOpsManager.getJPEGBytesFromBitmap(bitmap);
            if (bytes != null) {
                if (bytes.length >
                        0) {
                    String bucketName = "gifts";
                    Engine.giftManager().uploadPhoto(bucketName, bytes, ".jpg", "image/jpeg", new Callback<String>() {
                        @Override
                        public void onSuccess(String imageUrl) {
                            // The upload itself can succeed without a URL; that case is reported
                            // to the callback as a NullPointerException.
                            if (imageUrl == null) {
                                if (callback != null) {
                                    callback.onError(new NullPointerException("Missing imageUrl!"));
                                }
                            } else {
                                //Build comment object post data, for the comment being posted.
                                JSONObject postDataJSON = new CommentBuilder().addImage(imageUrl).buildJSON();
                                // The comment argument is null here, so the voucher's last comment
                                // text is left unchanged.
                                postCommentData(zalritoId, postDataJSON.toString().getBytes(), null, callback);
                            }
                        }

                        @Override
                        public void onError(Throwable err) {
                            if (callback != null) {
                                callback.onError(err);
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Sends the item through the REST service on an io thread and handles the reply on the main
     * thread. No local message is added first, and there is no caller callback, so failures are
     * only printed.
     */
    public void postGifComment(final long zalritoId, ConversationItem conversationItem) {

        ServiceManager.obbetecService().postCommentData(zalritoId, conversationItem)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ZalritoConversation>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();

                    }

                    @Override
                    public void onNext(ZalritoConversation zalritoConversation) {
                        // A reply still goes through updateConversation, so the cache is replaced
                        // and listeners are notified.
                        updateConversation(zalritoConversation, zalritoId, new EmptyCallback());

                    }
                });

    }

    /**
     * No subscribeOn or observeOn is applied here, unlike the other service calls, so the caller
     * chooses threads. doOnNext updates the cache and the feed before each voucher reaches the
     * subscriber.
     */
    public Observable<Voucher> getRenameConversationObservable(final long zalritoId, final String newConversationName) {
        return ServiceManager.obbetecService()
                .renameConversation(zalritoId, newConversationName)
                .doOnNext(new Action1<Voucher>() {
                    @Override
                    public void call(Voucher voucher) {
                        updateConversationNameInGiftFeed(voucher);
                    }
                });
    }

    /**
     * Posts to the same zalrito/{id}/conversation path that requestConversationForZalritoId
     * reads.
     */
    private void postCommentData(final long zalritoId, byte[] postData, final String comment, final Callback<ZalritoConversation> callback) {
        Uri uri = Uri.parse(Engine.getV3ServerUrl()).buildUpon()
                .appendPath("zalrito")
                .appendPath(String.valueOf(zalritoId))
                .appendPath("conversation")
                .build();
        String urlString = uri.toString();

        // The reply is parsed into a ZalritoConversation by JsonItemRequestParser. On success, the
        // voucher's latest comment and its feed notice are handled before the conversation is
        // cached and announced.
        Engine.server().request(urlString, "POST", postData, true, true, new Callback<ZalritoConversation>() {
            @Override
            public void onSuccess(ZalritoConversation conversation) {
                if (!TextUtils.isEmpty(comment)) {
                    // update the latest zalrito message; for an image comment is null
                    updateLatestSupriiseMessage(zalritoId, comment);
                }
                updateConversation(conversation, zalritoId, callback);

            }

            @Override
            public void onError(Throwable err) {
                if (callback != null) {
                    callback.onError(err);
                }
            }
        }, 0, new JsonItemRequestParser(ZalritoConversation.class));
    }

    // utility method
    private void sendConversationUpdated(ZalritoConversation conversation, long zalritoId) {
        // The count includes any local messages still at the head of the cached list, so it can
        // run ahead of the server's count.
        HashMap<String, Object> params = new HashMap<>();
        params.put("notification.data.id", zalritoId);
        params.put("notification.data.comments", conversation.getMessages().size());

        Util.sendNotice("notification.update.surpriiseconversation", params);
    }

    //Voucher(Gift) Manager gives us the voucher, because that data lives there, not in the Converstion manager.
    //Must also update cache.
    public void updateConversationNameInGiftFeed(Voucher voucher) {
        // Writes under the gift manager's key for this voucher id. It then sends the same
        // UPDATE_ACTIVITY_FEED_VOUCHER notice that updateLatestSupriiseMessage sends.
        Engine.cacheManager().set(Engine.giftManager().getKeyForId(voucher.getId()), voucher);

        HashMap<String, Long> data = new HashMap<>();
        data.put("voucherId", voucher.getId());
        Util.sendNotice("UPDATE_ACTIVITY_FEED_VOUCHER", data);

    }

    //Builds the comment post data: a displayData array with text and/or image items
    private class CommentBuilder {

        private String text;
        private String imageUrl;

        public CommentBuilder addText(String textDisplayData) {
            text = textDisplayData;
            return this;
        }

        public CommentBuilder addImage(String imageDisplayData) {
            imageUrl = imageDisplayData;
            return this;
        }

        /**
         * Items are added text first, then image, and unset parts are left out. An empty builder
         * therefore gives {"displayData":[]}, and setting both parts gives a two-item array.
         */
        public JSONObject buildJSON() {
           JSONObject jsonObject = new JSONObject();

            JSONArray jsonDisplayDataArray = new JSONArray();
            if(text != null) {
                jsonDisplayDataArray.put(DataDisplayItem.createTextDataDisplayItem(text).toJSON());
            }
            if(imageUrl != null) {
                jsonDisplayDataArray.put(DataDisplayItem.createImageDataDisplayItem(imageUrl).toJSON());
            }

            try {
                jsonObject.put("displayData", jsonDisplayDataArray);
            }catch (Exception e){
                e.printStackTrace();
            }

            return jsonObject;
        }
    }


}

/*
 * Manages vouchers for the client: fetching and caching them, creating, paying for, unwrapping,
 * claiming, sharing and deleting them, and uploading media for them. Single-voucher lookups go
 * through a queue that is drained in batches on a shared background thread; each drain answers
 * cache hits first and fetches the rest in one call. Voucher results from the server are passed
 * through addVoucher, which merges them into the engine cache and broadcasts an update notice when
 * something changed. Asynchronous results come back through Callback objects or RxJava
 * Observables, often bridged by ObservableCallback. Draft vouchers live in the same cache, keyed
 * by a generated request URI, until they are executed.
 */
package com.zalrito.vouchrcommon.engine;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.zalrito.vouchrcommon.camera.cameraops.CameraOpsManager;
import com.zalrito.vouchrcommon.engine.callback.Callback;
import com.zalrito.vouchrcommon.engine.callback.CallbackSubscriber;
import com.zalrito.vouchrcommon.engine.callback.EmptyCallback;
import com.zalrito.vouchrcommon.engine.callback.ObservableCallback;
import com.zalrito.vouchrcommon.engine.obj.CacheObject;
import com.zalrito.vouchrcommon.engine.obj.GameScore;
import com.zalrito.vouchrcommon.engine.obj.InviteBody;
import com.zalrito.vouchrcommon.engine.obj.PaymentInfo;
import com.zalrito.vouchrcommon.engine.obj.PaymentInfoSource;
import com.zalrito.vouchrcommon.engine.obj.PendingVoucher;
import com.zalrito.vouchrcommon.engine.obj.Profile;
import com.zalrito.vouchrcommon.engine.obj.Promo;
import com.zalrito.vouchrcommon.engine.obj.User;
import com.zalrito.vouchrcommon.engine.obj.Voucher;
import com.zalrito.vouchrcommon.engine.obj.payment.Braintree;
import com.zalrito.vouchrcommon.engine.obj.payment.PaymentError;
import com.zalrito.vouchrcommon.engine.obj.payment.PaymentModel;
import com.zalrito.vouchrcommon.engine.obj.vesta.VestaTokenizeBody;
import com.zalrito.vouchrcommon.engine.obj.vesta.VestaTokenizedCreditCard;
import com.zalrito.vouchrcommon.engine.obj.wrappingpaper.WrappingPaper;
import com.zalrito.vouchrcommon.engine.server.ServiceManager;
import com.zalrito.vouchrcommon.engine.task.requestTransformers.ErrorGsonParser;
import com.zalrito.vouchrcommon.engine.task.requestTransformers.JsonItemRequestParser;
import com.zalrito.vouchrcommon.game.models.GameTurn;
import com.zalrito.vouchrcommon.util.SULogger;
import com.zalrito.vouchrcommon.util.Util;

import hugo.weaving.DebugLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Its only instance state is the lookup queue and its scheduled flag; voucher data lives in the
 * engine cache, and the background worker thread is shared by all instances.
 */
@SuppressWarnings("unused")
public class GiftManager {

    /**
     * Lifetime handed to the cache for each merged voucher in addVoucher: 60 * 60 * 12 = 43200, in
     * whatever unit the cache counts.
     */
    private static final int kVoucherTTL = 60 * 60 * 12;
    /**
     * Lifetime handed to the cache by saveZalritoCreateRequest for draft create requests, through
     * the same set call that addVoucher uses with kVoucherTTL.
     */
    private static final int kZalritoCreateRequestTTL = 86400000;
    /**
     * Pending single-voucher lookups. Every read and write locks on the list itself, because
     * callers add from any thread while the worker drains it.
     */
    private List<VoucherQueueTask> vQueue = new ArrayList<VoucherQueueTask>();
    /**
     * True while a drain is scheduled or running, so startQueue schedules at most one at a time;
     * executeQueue clears it once a batch is answered and then calls startQueue to pick up
     * anything left.
     */
    private boolean queueScheduled = false;
    /**
     * One background thread shared by every GiftManager instance; the queue drain runs on it.
     */
    private static final ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor();
    /**
     * Upper bound on tasks taken per drain; with 30 tasks queued, the first drain takes 25 and the
     * follow-up drain takes the other 5.
     */
    private static final int MAX_BATCH_SIZE = 25;
    /**
     * Key under which notifyZalritoCreateRequestChanged puts the draft's request URI in the notice
     * data.
     */
    public static final String REQUEST_URI = "requestURI";

    @DebugLog
    public void startup() {
    }

    public void shutdown() {
    }


    /**
     * Queues the lookup instead of fetching at once, so lookups made within the 100 ms scheduling
     * delay are sent together. Ids of zero or below are ignored, and their callback is never
     * called.
     */
    public void requestVoucher(long voucherId, boolean forceUpdate, Callback<Voucher> callback) {

        if (voucherId > 0) {
            VoucherQueueTask task = new VoucherQueueTask(voucherId, forceUpdate, callback);
            synchronized (vQueue) {
                // A task equal to one already queued, by VoucherQueueTask equality, is dropped
                // unless forceUpdate is set. Tasks stay queued until they are answered, so this
                // check also covers lookups already in flight.
                if (!vQueue.contains(task) || forceUpdate)
                    vQueue.add(task);
            }

            startQueue();
        }
    }

    /**
     * Fetches vouchers by id, bypassing the queue and the cache check, and caches each result
     * through addVoucher. Duplicate ids are collapsed by the set first, so ids [5, 5] become one
     * request for voucher 5. An empty list sends nothing and never calls back. A single id uses
     * the single-voucher endpoint with a typed parse; two or more use the batch endpoint, and its
     * JSON array is parsed by hand.
     */
    public void requestVouchers(List<Long> vcoucherIds, final Callback<List<Voucher>> callback) {
        Set<Long> requestIds = new HashSet<Long>(vcoucherIds);

        if (requestIds.size() > 0) {
            if (requestIds.size() == 1) {

                String url = Engine.getServerUrl() + "voucher/" + requestIds.iterator().next();

                Engine.server().get(url, true, Voucher.class, new Callback<Voucher>() {
                    @Override
                    public void onSuccess(Voucher voucher) {
                        addVoucher(voucher);
                        if (callback != null) {
                            callback.onSuccess(Arrays.asList(voucher));
                        }
                    }

                    @Override
                    public void onError(Throwable err) {
                        if (callback != null) {
                            callback.onError(err);
                        }
                    }
                });

            } else {
                String url = Util.batchUrlWith(Uri.parse(Engine.getServerUrl()), "vouchers", Util.ConvertUtils.getInstance().convertListToStringList(requestIds)).toString();

                // The second argument follows the login state here, while the single-id get above
                // passes a fixed true.
                Engine.server().request(url, Engine.userManager().isLoggedIn(), new Callback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        try {

                            JSONArray jsonData = new JSONArray(data);
                            List<Voucher> result = new ArrayList<Voucher>();

                            // Each element is cached as soon as it is parsed: if element 3 fails,
                            // elements 0 to 2 stay cached but the caller only receives the error.
                            for (int i = 0; i < jsonData.length(); i++) {
                                JSONObject voucherData = jsonData.getJSONObject(i);
                                Voucher newVoucher = new Voucher(voucherData);
                                result.add(newVoucher);
                                addVoucher(newVoucher);
                            }
                            if (callback != null)
                                callback.onSuccess(result);


                        } catch (Exception e) {
                            // Parse failures go through this callback's own onError, so the caller
                            // sees one error path for both request and parse failures.
                            this.onError(e);
                        }
                    }

                    @Override
                    public void onError(Throwable err) {
                        if (callback != null)
                            callback.onError(err);
                    }
                });
            }
        }
    }

    /**
     * Schedules one drain 100 ms from now if none is pending and the queue is not empty; the delay
     * lets several requestVoucher calls gather into one batch.
     */
    private void startQueue() {
        synchronized (vQueue) {
            if (!queueScheduled && vQueue.size() > 0) {
                queueScheduled = true;
                if (SULogger.isLogEnabled()) {
                    SULogger.i(this, "Starting Queue");
                }
                worker.schedule(new Runnable() {
                    public void run() {
                        executeQueue();
                    }
                }, 100, TimeUnit.MILLISECONDS);
            }
        }
    }

    /**
     * Drains one batch. Tasks that the cache can answer are answered straight away, the rest are
     * fetched with one requestVouchers call, and every ending path clears queueScheduled and calls
     * startQueue, so tasks that were left over or queued meanwhile get their own drain.
     */
    private void executeQueue() {
        final List<VoucherQueueTask> items = new ArrayList<VoucherQueueTask>();
        final List<Long> itemIds = new ArrayList<Long>();

        // The batch is copied under the lock so the cache checks and network work below run
        // without holding it.
        synchronized (vQueue) {

            if (vQueue.size() > MAX_BATCH_SIZE) {
                items.addAll(vQueue.subList(0, MAX_BATCH_SIZE));
            } else {
                items.addAll(vQueue);
            }
        }

        // Walks backwards so that removing index i does not shift entries not yet visited.
        for (int i = items.size() - 1; i >= 0; i--) {
            VoucherQueueTask t = items.get(i);

            Voucher cVoucher;
            // Forced tasks skip the cache. A cache hit is removed from the queue and answered on
            // the worker thread without any request.
            if (!t.getForceUpdate() && (cVoucher = (Voucher) Engine.cache().get(getKeyForId(t.getVoucherId()))) != null) {
                items.remove(i);
                removeQueue(t);
                t.triggerCallback(cVoucher);
            } else {
                // Ids may repeat when two forced tasks name the same voucher; requestVouchers
                // collapses them into one.
                itemIds.add(t.getVoucherId());
            }
        }

        if (items.size() > 0) {
            requestVouchers(itemIds, new Callback<List<Voucher>>() {
                @Override
                public void onSuccess(List<Voucher> vouchers) {

                    // Each task is matched against the response by id, so two tasks for voucher 7
                    // both receive the same voucher 7.
                    for (VoucherQueueTask t : items) {
                        removeQueue(t);
                        boolean found = false;
                        for (Voucher v : vouchers) {
                            if (v.getId() == t.getVoucherId()) {
                                found = true;
                                t.triggerCallback(v);
                                break;
                            }
                        }
                        // A task whose id is missing from the response gets an error callback,
                        // built with code "1006" and status 404.
                        if (!found) {
                            t.triggerCallback(new com.zalrito.vouchrcommon.engine.obj.error.Error(String.valueOf(1006), 404));
                        }
                    }
                    // Cleared only after the whole batch is answered; startQueue then schedules
                    // another drain if tasks remain, such as the 5 left over from a 30-task queue.
                    queueScheduled = false;
                    startQueue();
                }

                @Override
                public void onError(Throwable err) {
                    // A failed batch fails every task in it with the same error; none of them is
                    // retried.
                    for (VoucherQueueTask t : items) {
                        removeQueue(t);
                        t.triggerCallback(err);
                    }
                    queueScheduled = false;
                    startQueue();
                }
            });
        } else {
            // Nothing needed a request, either because every task was a cache hit or because the
            // queue was empty; the next drain is still attempted for tasks queued meanwhile.
            queueScheduled = false;
            startQueue();
        }
    }

    /**
     * Removes the first entry equal to t by VoucherQueueTask equality; a miss is only logged,
     * which happens when an equal task was already removed.
     */
    private void removeQueue(VoucherQueueTask t) {
        synchronized (vQueue) {
            int index = vQueue.indexOf(t);

            if (index >= 0)
                vQueue.remove(index);
            else if (SULogger.isLogEnabled()) {
                SULogger.w(this, "couldn't find vid:" + t.getVoucherId() + " in queue");
            }
        }
    }

    /**
     * Merges the incoming voucher with any cached copy through Voucher.mergeVoucher and stores the
     * merge. It posts notification.update.voucher only when there was no cached copy or when the
     * merge differs from that copy under strictEqual, so repeated identical responses stay silent.
     */
    public void addVoucher(Voucher newVoucher) {
        String zalritoId = getKeyForId(newVoucher.getId());
        Voucher cachedVoucher = (Voucher) Engine.cacheManager().get(zalritoId);
        Voucher newZalrito = Voucher.mergeVoucher(cachedVoucher, newVoucher);
        Engine.cacheManager().set(zalritoId, newZalrito, false, kVoucherTTL);

        if (cachedVoucher == null || !cachedVoucher.strictEqual(newZalrito)) {
            HashMap<String, Long> data = new HashMap<String, Long>();
            data.put("voucherId", newVoucher.getId());
            Util.sendNotice("notification.update.voucher", data);
        }
    }

    public boolean hasVoucher(long _id) {
        String key = getKeyForId(_id);
        return Engine.cacheManager().has(key);
    }

    /**
     * Returns the cached voucher only while its entry is unexpired. Otherwise it returns null and
     * queues a background fetch with no callback, so a later call may find the voucher; because
     * that fetch is not forced, an equal queued task suppresses it.
     */
    public @Nullable Voucher getVoucher(long _id) {
        String key = getKeyForId(_id);
        CacheObject<Object> cacheObj = Engine.cacheManager().getCache(key);
        Voucher voucher = null;
        if (cacheObj != null && !cacheObj.isExpired()) {
            voucher = (Voucher) cacheObj.get();
        } else {
            requestVoucher(_id, false, null);
        }
        return voucher;
    }

    /**
     * Answers synchronously from the cache when it can. On a miss, the call above has already
     * queued a plain task, and the forced task added here carries the callback; being forced, it
     * is queued even next to an equal task and skips the cache check in executeQueue. With a null
     * callback, only the plain task is queued.
     */
    public void getVoucher( long id,  Callback<Voucher> callback) {
        Voucher s = getVoucher(id);

        if (callback != null) {
            if (s != null) {
                callback.onSuccess(s);
            } else {
            	requestVoucher(id, true, callback);
            }
        }
    }

    /**
     * The lookup starts when this method is called, not when the returned Observable is
     * subscribed.
     */
    public Observable<Voucher> observeVoucher( long id) {
        ObservableCallback<Voucher> observableCallback = new ObservableCallback<>();
        getVoucher(id, observableCallback);
        return observableCallback.asObservable();
    }

    public String getKeyForId(long id) {
        return "voucher_" + id;
    }

    /**
     * Turns the card details into a payment source that fits the voucher's payment-source type,
     * then submits it through the private overload. The two tokenized types first exchange the
     * card number for a token from ServiceManager.vestaService(). The RADIAL type first reads a
     * device value from a hidden web page and encrypts the card data with a key carried by the
     * voucher. A voucher lacking payment info or a payment source fails at once.
     */
    public void activateVoucherWithId(@NonNull Voucher voucher, final @NonNull PaymentModel paymentModel, final Callback<Voucher> callback, Activity activity ) {

        if(voucher == null || voucher.getPaymentInfo() == null || voucher.getPaymentInfo().getPaymentSourceInfo() == null) {
            callback.onError(new Exception("Zalrito does not have a payment source"));
            return;
        }


        Observable<PaymentInfoSource> paymentObservable = null;

        PaymentInfoSource.PaymentInfoSourceType type = voucher.getPaymentInfo().getPaymentSourceInfo().getType();
        if (type == PaymentInfoSource.PaymentInfoSourceType.PAYMENT_SOURCE_INFO_TYPE_VESTA || type == PaymentInfoSource.PaymentInfoSourceType.PAYMENT_SOURCE_INFO_TYPE_INCOMM_VESTA) {

            // The account name sent with the card number comes from the voucher's own source info,
            // not from paymentModel.
            String accountName = voucher.getPaymentInfo().getPaymentSourceInfo().getUserInfo().getVestaAccountName();

            paymentObservable = ServiceManager.vestaService()
                    .tokenizeCreditCardNumber(new VestaTokenizeBody(paymentModel.getCardNumber(), accountName))
                    .map(new Func1<VestaTokenizedCreditCard, PaymentInfoSource>() {
                        @Override
                        public PaymentInfoSource call(VestaTokenizedCreditCard vestaTokenizedCreditCard) {
                            // An empty or null token becomes an exception inside map, which Rx
                            // delivers to the final subscriber's onError.
                            if(TextUtils.isEmpty(vestaTokenizedCreditCard.getChargeAccountNumberToken())){
                                throw new RuntimeException("Vesta Credit Card Token is null");
                            }
                            return PaymentInfoSource.fromPaymentModelVesta(paymentModel, vestaTokenizedCreditCard);
                        }
                    });

        } else if (type == PaymentInfoSource.PaymentInfoSourceType.PAYMENT_SOURCE_INFO_TYPE_RADIAL) {

            try {
                // Both keys are required; a missing one throws JSONException, which is reported to
                // the callback before any web view is created.
                final String publicKey = voucher.getPaymentInfo().getPaymentSourceInfo().getJSONVoucherInfo().getString("radialPublicKey");
                String html = voucher.getPaymentInfo().getPaymentSourceInfo().getJSONVoucherInfo().getString("radialHtml");

                paymentObservable = getRFUIDFromHTML(html, activity)
                        .map(new Func1<String, PaymentInfoSource>() {
                    @Override
                    public PaymentInfoSource call(String RDFUID) {

                        try {
                            String encryptedCreditCard = null;
                            // The card number is encrypted only when present, otherwise
                            // encryptedCreditCard stays null; the CVV is always passed to encrypt.
                            if (paymentModel.getCardNumber() != null) {
                                encryptedCreditCard = new Braintree(publicKey).encrypt(paymentModel.getCardNumber());
                            }
                            String encryptedCvv = new Braintree(publicKey).encrypt(paymentModel.getCvv());
                            return PaymentInfoSource.fromPaymentModelRadial(paymentModel, encryptedCreditCard, encryptedCvv, RDFUID);

                        } catch (GeneralSecurityException | IOException e) {
                            // Checked exceptions cannot leave Func1.call, so they are wrapped and
                            // surface in the subscriber's onError.
                            throw new RuntimeException(e);
                        }
                    }
                });

            } catch (JSONException e) {
                callback.onError(e);
                return;
            }
        }

        // The payment observable has not run yet; it starts only when the private overload
        // subscribes to it.
        activateVoucherWithId(voucher.getId(), paymentObservable, callback);
    }
    /**
     * Submits a ready-made source; a null source is replaced by one built from an empty
     * JSONObject, so the PUT still goes out with whatever that produces plus the approved flag.
     */
    public void activateVoucherWithId( long zalritoId, PaymentInfoSource paymentSource, final Callback<Voucher> callback) {
    	 activateVoucherWithId(zalritoId, Observable.just(paymentSource == null ? new PaymentInfoSource(new JSONObject()) : paymentSource), callback);
    }

    /**
     * Marks the source approved, serializes it to JSON and PUTs it to voucher/{id}/payment/source,
     * parsing a Voucher on success and a PaymentError body on failure. Results move to the main
     * thread, where the voucher is added to the profile, cached and handed to the callback, and a
     * profile and friends refresh is then scheduled. A failure anywhere in the chain, including
     * tokenizing or encryption, reaches callback.onError.
     */
    private void activateVoucherWithId( long zalritoId, Observable<PaymentInfoSource> paymentObservable, final Callback<Voucher> callback) {

        final String url = Engine.getServerUrl() + "voucher/" + zalritoId + "/payment/source";

        paymentObservable.map(new Func1<PaymentInfoSource, String>() {
            @Override
            public String call(PaymentInfoSource paymentInfoSource) {
                paymentInfoSource.setApproved(true);
                return paymentInfoSource.toJSON().toString();
            }
        }).flatMap(new Func1<String, Observable<Voucher>>() {
            @Override
            public Observable<Voucher> call(String jsonString) {

                Observable<Voucher> observable;
                try {
                    ObservableCallback<Voucher> observableCallback = new ObservableCallback<>();
                    // The request reports through an ObservableCallback, which flatMap splices
                    // into the chain so its result or error flows on to the subscriber.
                    Engine.server().request(url, "PUT", jsonString.getBytes("UTF-8"), true, true, observableCallback, 0,
                            new JsonItemRequestParser(Voucher.class),
                            new ErrorGsonParser(PaymentError.class)
                    );
                    observable = observableCallback.asObservable();
                } catch (UnsupportedEncodingException e) {
                    observable = Observable.error(e);
                }
                return observable;
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Voucher>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onNext(Voucher voucher) {
                        addZalritoToAccount(voucher);
                        addVoucher(voucher);
                        callback.onSuccess(voucher);

                        // Runs after the callback. Because of observeOn above, the Handler inside
                        // is created on the main thread, so the refresh is posted there.
                        requestProfileAndFriendsDelayed();

                    }
                });
    }

    /**
     * Loads html in a tiny WebView and polls the page's getRDFUID() function until it yields a
     * value. The page is written to a temporary file and loaded by file URL. Once it finishes
     * loading, the function is called 100 ms later through a javascript: URL that wraps it in
     * alert(), and onJsAlert reads the alert text. The first real value is emitted and the view is
     * removed.
     */
    @NonNull
    private Observable<String> getRFUIDFromHTML(String html, Activity activity) {
        final WebView webView = new WebView(activity);
        // Attached at 1x1 pixels so it is part of the activity's layout while taking up almost no
        // space; it is detached once a value arrives or the page cannot be written.
        activity.addContentView(webView, new ViewGroup.LayoutParams(1, 1));

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // File access is needed to load the temporary page by file URL; the two settings below
        // keep a page loaded that way from reaching other file URLs or other origins.
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setAllowContentAccess(true);

        // Asks the page for its RDFUID; the value comes back through a JS alert
        final Action0 getRDFUID = new Action0() {
            @Override
            public void call() {
                // The timer gives the page 100 ms after each trigger, and observeOn moves loadUrl
                // back to the main thread, where WebView calls must run.
                Observable.timer(100, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        webView.loadUrl("javascript:alert(getRDFUID())");
                    }
                });
            }
        };

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                getRDFUID.call();
            }
        });

        final ObservableCallback<String> rfuidObservable = new ObservableCallback<String>();
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Confirming dismisses the alert so the page is not left blocked on it.
                result.confirm();
                // JavaScript null and undefined reach the alert as those words, which means the
                // page is not ready; another try is scheduled 100 ms later, so the poll repeats
                // until the page answers with any other text.
                if (message.equalsIgnoreCase("null") || message.equalsIgnoreCase("undefined")) {
                    getRDFUID.call();
                } else {
                    rfuidObservable.onSuccess(message);
                    ((ViewGroup) webView.getParent()).removeView(webView);
                }
                return true;
            }
        });

        try {
            File outputDir = activity.getCacheDir(); // context being the Activity pointer
            // Creates a file with a unique name, prefix rad and suffix .html, in the app cache
            // directory; deleteOnExit only registers it for removal at VM shutdown.
            File outputFile = File.createTempFile("rad", ".html", outputDir);
            outputFile.deleteOnExit();

            FileOutputStream out = new FileOutputStream(outputFile);
            try {
                // getBytes uses the platform default charset, which is UTF-8 on Android.
                byte[] data = html.getBytes();
                out.write(data);
            } finally {
                out.close();
            }

            String absolutePath = outputFile.getAbsolutePath();
            webView.loadUrl("file:///" + (absolutePath));
        } catch (IOException e) {
            e.printStackTrace();
            ((ViewGroup) webView.getParent()).removeView(webView);
            // A write failure detaches the view and returns a failing Observable, which the
            // caller's map passes on to its subscriber.
            return Observable.error(e);
        }
        return rfuidObservable.asObservable();
    }

    /**
     * Records the voucher in the cached user profile. The profile owner is compared with the
     * current user, read before subscribing: a match files the voucher as created, any other owner
     * as received, and the updated profile is then broadcast. Errors from the profile stream are
     * ignored, and each profile the stream emits gets the voucher added again.
     */
    public void addZalritoToAccount(final Voucher voucher) {
        final User me = Engine.profileManager().getUser();
        Engine.profileManager().observeUserProfile().observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Profile>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Profile profile) {
                if (profile.getUser().getId() == me.getId()) {
                    profile.addCreated(voucher);
                } else {
                    profile.addRecieved(voucher);
                }
                Engine.profileManager().broadcastUserUpdate(profile);
            }
        });
    }


    /**
     * Schedules a single profile and friends refresh 60,000 ms later on the calling thread's
     * Looper, so it must be called from a thread that has one; its only caller is the main-thread
     * onNext above.
     */
    private void requestProfileAndFriendsDelayed() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                Engine.userManager().requestProfile(Engine.userManager().getMyUserId(), true, true, new EmptyCallback());

                Engine.userManager().requestFriends(new EmptyCallback(), true);
            }
        }, 60 * 1000);
    }

    /**
     * POSTs the draft's JSON to voucher?a=1 and caches the created voucher. It then refreshes the
     * sender's profile at once, requests the profile of each user listed in the voucher's to
     * field, and refreshes the friends list 10,000 ms later, before answering the callback.
     * Encoding and JSON parse failures go to callback.onError, so callback must not be null.
     */
    public void createVoucher(PendingVoucher request, final Callback<Voucher> callback) {

        JSONObject voucherRequestJsonObj = request.toJSON();
        String url = Engine.getServerUrl() + "voucher?a=1";

        try {
            Engine.server().request(url, "POST", voucherRequestJsonObj.toString().getBytes("utf-8"), true, true, new Callback<String>() {
                @Override
                public void onSuccess(String data) {
                    try {

                        JSONObject jsonData = new JSONObject(data);
                        Voucher s = new Voucher(jsonData);
                        PaymentInfo paymentInfo = s.getPaymentInfo();
                        paymentInfo.getPaymentSourceInfo();
                        addVoucher(s);

                        Engine.userManager().requestProfile(Engine.userManager().getMyUserId(), true, true, null);

                        List<Long> claimableUsers = s.getToField().getTo();
                        for (Long userId : claimableUsers) {
                            Engine.userManager().requestProfile(userId, true);
                        }


                        // The Handler binds to the Looper of whichever thread delivers this
                        // onSuccess.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Engine.userManager().requestFriends(null, true);
                            }
                        }, (10 * 1000));

                        callback.onSuccess(s);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        callback.onError(e);
                    }
                }

                @Override
                public void onError(Throwable err) {
                    SULogger.e("GiftManager", "Failed to create voucher! " + err.getMessage());
                    callback.onError(err);

                }
            });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            callback.onError(e);
        }
    }


    /**
     * Uploads in two steps: an empty POST asks the server for upload fields (key, policy,
     * signature, access key id, acl and target url), then s3UploadRequest sends mediaData with
     * those fields. On success the callback gets the target url joined to the key, so url U and
     * key K give U/K. callback must be non-null when mediaData is null or empty.
     */
    public void uploadMedia( final String path, final String mediaType,
                            final byte[] mediaData, final String suffix, String contentType,
                            final Callback<String> callback) {

        // path, suffix and mediaType are concatenated as given, so callers must pass values
        // already valid inside a query string.
        String url = Engine.getServerUrl() + "gift/addMedia?path=" + path + "&suffix=" + suffix + "&type=" + mediaType + "&extraFields=content-type";

        if (mediaData == null || mediaData.length == 0) {
            callback.onError(new Throwable("Media Data is Empty or Null"));
            return;
        }

        if (Engine.isDebug()) {
            // In debug builds a toast shows the size in millions of bytes; for example, 2,500,000
            // bytes shows 2.5.
            Toast.makeText(Engine.getAppContext(), "Media size to upload " + (mediaData.length / 1000000f), Toast.LENGTH_LONG).show();
        }

        Engine.server().request(url, "POST", new byte[0], true, true, new Callback<String>() {
            @Override
            public void onSuccess(String data) {
                try {

                    JSONObject obj = new JSONObject(data);
                    // Any missing field throws JSONException, which reaches the callback before
                    // any upload starts.
                    String key = obj.getString("key");
                    String policy = obj.getString("policy");
                    String signature = obj.getString("signature");
                    String awsAccessKeyId = obj.getString("AWSAccessKeyId");
                    String acl = obj.getString("acl");
                    String url = obj.getString("url");
                    final String finalUrl = url + "/" + obj.get("key");

                    Engine.server().s3UploadRequest(url, key, contentType, policy, signature, awsAccessKeyId, acl, mediaData, new Callback<Void>() {

                        @Override
                        public void onSuccess(Void data) {

                            if (callback != null)
                                callback.onSuccess(finalUrl);
                        }

                        @Override
                        public void onError(Throwable err) {

                            if (callback != null)
                                callback.onError(err);
                        }
                    });

                } catch (JSONException e) {
                    if (callback != null)
                        callback.onError(e);
                }
            }

            @Override
            public void onError(Throwable err) {

                if (callback != null)
                    callback.onError(err);
            }
        });


    }

    /**
     * The same two-step upload as uploadMedia, sent to the addphoto endpoint without a media type
     * and with false as the fourth request argument where uploadMedia passes true.
     */
    public void uploadPhoto( final String path,
                            final byte[] imgData, final String suffix, String contentType,
                            final Callback<String> callback) {

        String url = Engine.getServerUrl() + "gift/addphoto?path=" + path + "&suffix=" + suffix + "&extraFields=content-type";

        if (imgData == null || imgData.length == 0) {
            callback.onError(new Throwable("Image Data is Empty or Null"));
            return;
        }

        Engine.server().request(url, "POST", new byte[0], false, true, new Callback<String>() {
            @Override
            public void onSuccess(String data) {
                try {

                    JSONObject obj = new JSONObject(data);
                    String key = obj.getString("key");
                    String policy = obj.getString("policy");
                    String signature = obj.getString("signature");
                    String awsAccessKeyId = obj.getString("AWSAccessKeyId");
                    String acl = obj.getString("acl");
                    String url = obj.getString("url");
                    final String finalUrl = url + "/" + obj.get("key");

                    Engine.server().s3UploadRequest(url, key, contentType, policy, signature, awsAccessKeyId, acl, imgData, new Callback<Void>() {

                        @Override
                        public void onSuccess(Void data) {

                            if (callback != null)
                                callback.onSuccess(finalUrl);
                        }

                        @Override
                        public void onError(Throwable err) {

                            if (callback != null)
                                callback.onError(err);
                        }
                    });

                } catch (JSONException e) {
                    if (callback != null)
                        callback.onError(e);
                }
            }

            @Override
            public void onError(Throwable err) {

                if (callback != null)
                    callback.onError(err);
            }
        });
    }

    /**
     * Sends an empty JSON PUT to the v3 like endpoint only when getVoucher finds the voucher
     * cached and unexpired; otherwise getVoucher just queues a fetch and no like is sent. The
     * response body is ignored, and success is reported with null.
     */
    public void like(long voucherId, final Callback<Void> callback) {
        Voucher voucher = getVoucher(voucherId);
        if (voucher != null) {

            String url = Engine.getV3ServerUrl() + "zalrito/" + voucherId + "/like";

            Engine.server().request(url, "PUT", "{}".getBytes(), true, true, new Callback<String>() {
                @Override
                public void onSuccess(String data) {

                    if (callback != null)
                        callback.onSuccess(null);
                }

                @Override
                public void onError(Throwable err) {
                    if (callback != null)
                        callback.onError(err);
                }
            });
        }
    }

    /**
     * Each field is added only when non-null, so with both null the PUT body is {}. The returned
     * voucher is cached, and a parse failure goes to onError like a request failure.
     */
    public void thankGift( long voucherId, String comment, String photoUrl, final Callback<Voucher> callback) {

        String url = Engine.getServerUrl() + "voucher/" + voucherId;

        JSONObject requestData = new JSONObject();
        try {
            if (comment != null) {
                requestData.put("thankyou", comment);
            }
            if (photoUrl != null) {
                requestData.put("thankphotourl", photoUrl);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {

            Engine.server().request(url, "PUT", requestData.toString().getBytes("utf-8"), true, true, new Callback<String>() {
                @Override
                public void onSuccess(String data) {
                    try {

                        JSONObject obj = new JSONObject(data);
                        Voucher newVoucher = new Voucher(obj);
                        addVoucher(newVoucher);

                        if (callback != null)
                            callback.onSuccess(newVoucher);


                    } catch (Exception e) {
                        this.onError(e);
                    }
                }

                @Override
                public void onError(Throwable err) {
                    if (callback != null)
                        callback.onError(err);
                }
            });

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }


    /**
     * previousScore is passed to postScore ahead of the new GameScore; CallbackSubscriber hands
     * the result to callback on the main thread.
     */
    public void postScoreToDetails(String zalritoUri, int score, String previousScore, final Callback<GameScore> callback) {

        ServiceManager.obbetecService().postScore(previousScore,new GameScore(score, zalritoUri)).observeOn(AndroidSchedulers.mainThread()).subscribe(new CallbackSubscriber<>(callback));
    }

    /**
     * Sends two notices with the same voucherId payload, one for voucher views and one for the
     * activity feed, whether or not the voucher changed.
     */
    public void zalritoUpdated(long id) {
        HashMap<String, Long> data = new HashMap<String, Long>();
        data.put("voucherId", id);
        Util.sendNotice("notification.update.voucher", data);
        Util.sendNotice("UPDATE_ACTIVITY_FEED_VOUCHER", data);
    }


    /**
     * PUTs {} to voucher/{id}/unwrap, adding unwrapScore unless score is -1, and also
     * shareScore=true when shouldShareScore is set. For id 42 and score 300 with sharing, the path
     * ends in voucher/42/unwrap?shareScore=true&unwrapScore=300; with score -1, shouldShareScore
     * has no effect. Ids of zero or below fail at once, which needs a non-null callback.
     */
    public void unwrapZalrito(long zalritoId, int score, boolean shouldShareScore, final Callback<Voucher> callback) {

        if (zalritoId <= 0) {
            callback.onError(new Exception("surpiiseId <= 0"));
            return;
        }

        Uri uri = Uri.parse(Engine.getServerUrl()).buildUpon()
                .appendPath("voucher")
                .appendPath(Long.toString(zalritoId))
                .appendPath("unwrap")
                .build();

        if (score != -1) {
            if (shouldShareScore) {
                uri = uri.buildUpon().appendQueryParameter("shareScore", "true").appendQueryParameter("unwrapScore", Integer.toString(score)).build();
            } else {
                uri = uri.buildUpon().appendQueryParameter("unwrapScore", Integer.toString(score)).build();
            }
        }

        String urlString = uri.toString();


        // The subscriber is attached before the request is issued. It runs on the main thread,
        // caches the result, sends both update notices and answers the callback, turning any
        // exception thrown there into onError.
        final ObservableCallback<Voucher> stringObservableCallback = new ObservableCallback<>();
        stringObservableCallback.asObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Voucher>() {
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
                    public void onNext(Voucher newVoucher) {
                        try {

                            addVoucher(newVoucher);
                            zalritoUpdated(newVoucher.getId());

                            if (callback != null) {
                                callback.onSuccess(newVoucher);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            if (callback != null) {
                                callback.onError(e);
                            }
                        }
                    }
                });

        Engine.server().request(urlString, "PUT", "{}".getBytes(), true, true,
                stringObservableCallback, 0, new JsonItemRequestParser(Voucher.class));
    }



    /**
     * PUTs with no body to the claim endpoint, with the coordinates written by Double.toString;
     * for example, 45.5 and -73.25 give ?lat=45.5&lon=-73.25. On success the voucher is cached,
     * the update, latest-gift and nearby-gift notices are sent, and the voucher's conversation is
     * requested before the callback runs.
     */
    public void claimVoucher( long voucherId, final double lat, final double lng, final Callback<Voucher> callback) {

        String url = Engine.getServerUrl() + "voucher/" + voucherId + "/claim?lat=" + lat + "&lon=" + lng;

        Engine.server().request(url, "PUT", null, false, true, new Callback<String>() {

            @Override
            public void onSuccess(String data) {
                try {

                    JSONObject obj = new JSONObject(data);
                    Voucher newVoucher = new Voucher(obj);
                    addVoucher(newVoucher);
                    zalritoUpdated(newVoucher.getId());
                    Util.sendNotice("notification.data.latest_gift", null);
                    Util.sendNotice("notification.data.nearby_gift", null);

                    Engine.zalritoConversation().requestConversationForZalritoId(newVoucher.getId(), new EmptyCallback());

                    if (callback != null) {
                        callback.onSuccess(newVoucher);
                    }

                } catch (Exception e) {
                    // Parse failures and failures in the follow-up steps are routed through
                    // onError, so the callback sees them like a request failure.
                    this.onError(e);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (callback != null) {
                    // A null error is replaced with a bare Throwable, so the callback always
                    // receives a non-null argument.
                    callback.onError(e == null ? new Throwable() : e);
                }
            }
        });
    }


    /**
     * An unclaimed voucher in zalrito mode uses the zalrito-mode invite endpoint. The internal
     * subscription starts the request here. share() lets a caller who subscribes while it is in
     * flight get the same result without a second call.
     */
    public Observable<Voucher> inviteFriends( Voucher voucher,  List<Long> friendIds) {
        long voucherId = voucher.getId();
        Observable<Voucher> zalritoObservable;

        if(voucher.isZalritoMode() && !voucher.isClaimed()) {
            zalritoObservable = ServiceManager.obbetecService().inviteFriendToZalritoMode(voucherId, new InviteBody(friendIds)).share();
        } else {
            zalritoObservable = ServiceManager.obbetecService().inviteFriendToZalrito(voucherId, new InviteBody(friendIds)).share();
        }

        // This subscription caches the result and always posts notification.update.voucher, even
        // when addVoucher has already posted one for a changed voucher; errors are only printed.
        zalritoObservable.subscribe(new Subscriber<Voucher>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

                e.printStackTrace();
            }

            @Override
            public void onNext(Voucher voucher) {
                addVoucher(voucher);

                HashMap<String, Long> data = new HashMap<>();
                data.put("voucherId", voucher.getId());

                Util.sendNotice("notification.update.voucher", data);
            }
        });

        // With share(), a subscriber that arrives after the request has finished starts a fresh
        // request.
        return zalritoObservable;
    }

    /**
     * Follows the same pattern as inviteFriends without the extra notice: the internal
     * subscription starts the call and caches the returned voucher, and share() lets a caller who
     * subscribes during the call reuse its result.
     */
    public Observable<Voucher> deleteFriends( long voucherId,  List<Long> friends) {

        Observable<Voucher> zalritoObservable = ServiceManager.obbetecService().deleteFriendsFromZalrito(voucherId, friends).share();

        zalritoObservable.subscribe(new Subscriber<Voucher>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

                e.printStackTrace();
            }

            @Override
            public void onNext(Voucher voucher) {
                addVoucher(voucher);
            }
        });

        return zalritoObservable;
    }

    public PendingVoucher createZalritoRequest() {
        String requestURI = "zalrito://zalritoCreateRequest/" + UUID.randomUUID();
        final PendingVoucher request = PendingVoucher.create(requestURI);

        Engine.zalritoStoreManager().getRandomDefault().subscribe(new Action1<WrappingPaper>() {
            @Override
            public void call(WrappingPaper wrappingPaper) {
                request.addWrappingPaper(wrappingPaper);
                saveZalritoCreateRequest(request);
                notifyZalritoCreateRequestChanged(request);
            }
        });

        // Saved after subscribing, so the draft is cached whether the wrapping paper arrives
        // synchronously or later.
        saveZalritoCreateRequest(request);
        return request;
    }

    public PendingVoucher createZalritoRequest(Promo promo) {
        final PendingVoucher request = createZalritoRequest();
        // The promo is added after the draft has been saved, and the draft is not saved again
        // here.
        request.addPromo(promo);

        return request;
    }

    /**
     * The request URI doubles as the cache key, which is what getZalritoCreateRequest and
     * executeZalritoCreateRequest look up.
     */
    public void saveZalritoCreateRequest(PendingVoucher request) {

        Engine.cacheManager().set(request.getRequestURI(), request, false, kZalritoCreateRequestTTL);
    }

    public void notifyZalritoCreateRequestChanged( PendingVoucher request) {
        HashMap<String, String> data = new HashMap<String, String>();
        data.put(REQUEST_URI, request.getRequestURI());

        Util.sendNotice("notification.update.createrequestvoucher", data);
    }

    /**
     * Returns null when the cache has no entry for the URI; the cast throws if another type is
     * stored under that key.
     */
    public PendingVoucher getZalritoCreateRequest( String requestURI) {
        return (PendingVoucher) Engine.cacheManager().get(requestURI);
    }

    /**
     * A missing draft is reported as a NullPointerException naming the URI. The draft is not
     * removed from the cache after createVoucher is started.
     */
    public void executeZalritoCreateRequest(String requestURI, Callback<Voucher> callback) {
        PendingVoucher request = getZalritoCreateRequest(requestURI);
        if (request != null) {
            createVoucher(request, callback);
        } else {
            callback.onError(new NullPointerException("No Request for requestId " + requestURI));
        }
    }

    /**
     * GETs promo/{code} from the v3 server, sending the login state as the fifth argument, and
     * parses the response into a Promo; callback must not be null.
     */
    public void validatePromoWithCode( String promoCode, final Callback<Promo> callback) {


        final String url = Engine.getV3ServerUrl() + "promo/" + promoCode;

        Engine.server().request(url, "GET", null, true, Engine.userManager().isLoggedIn(), new Callback<String>() {
            @Override
            public void onSuccess(String data) {
                try {

                    JSONObject obj = new JSONObject(data);
                    Promo p = new Promo(obj);
                    callback.onSuccess(p);

                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onError(e);
                }
            }

            @Override
            public void onError(Throwable err) {
                callback.onError(err);
            }
        });
    }

    /**
     * Asks for one share URL for the voucher (quantity=1) and returns the url field of the JSON
     * response; a missing field goes to onError.
     */
    public void generateGiftInviteBranchURL( long zalritoId, final Callback<String> callback) {


        String url = Engine.getServerUrl() + "invitecode/shareurl?voucherid=" + zalritoId + "&quantity=1";

        Engine.server().request(url, true, new Callback<String>() {
            @Override
            public void onSuccess(String data) {
                try {

                    JSONObject json = new JSONObject(data);
                    String code = json.getString("url");
                    callback.onSuccess(code);

                } catch (JSONException e) {
                    callback.onError(e);
                }
            }

            @Override
            public void onError(Throwable err) {
                callback.onError(err);
            }
        });

    }

    /**
     * Redeems an invite code with a PUT of {}; the returned voucher is cached before the callback
     * runs.
     */
    public void redeemInviteVoucherCode( String code, final Callback<Voucher> callback) {

        String url = Engine.getServerUrl() + "invitecode?code=" + code;
        Engine.server().request(url, "PUT", "{}".getBytes(), true, true, new Callback<String>() {
            @Override
            public void onSuccess(String data) {
                try {

                    JSONObject obj = new JSONObject(data);
                    Voucher s = new Voucher(obj);

                    addVoucher(s);

                    callback.onSuccess(s);

                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onError(e);

                }
            }

            @Override
            public void onError(Throwable err) {
                callback.onError(err);
            }
        });
    }

    /**
     * DELETEs voucher/{id} and hands back the raw response body.
     */
    public void removeVoucher( long voucherId, final Callback<String> callback) {

        String url = Engine.getServerUrl() + "voucher/" + voucherId;


        Engine.server().request(url, "DELETE", null, true, Engine.userManager().isLoggedIn(), new Callback<String>() {
            @Override
            public void onSuccess(String data) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(Throwable err) {
                callback.onError(err);
            }
        });
    }

    /**
     * POSTs with no body to voucher/{id}/report and hands back the raw response body.
     */
    public void reportVoucher( long voucherId, final Callback<String> callback) {

        String url = Engine.getServerUrl() + "voucher/" + voucherId  + "/report";


        Engine.server().request(url, "POST", null, true, Engine.userManager().isLoggedIn(), new Callback<String>() {
            @Override
            public void onSuccess(String data) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(Throwable err) {
                callback.onError(err);
            }
        });
    }

    /**
     * Caches each voucher the service emits. doOnNext runs once per subscription, so nothing is
     * cached until the caller subscribes.
     */
    public Observable<Voucher> lowerScore( long voucherId, int score) {

        Observable<Voucher> zalritoObservable = ServiceManager.obbetecService().begForMercyLowerScore(voucherId, score);

        zalritoObservable = zalritoObservable.doOnNext(new Action1<Voucher>() {
            @Override
            public void call(Voucher voucher) {
                addVoucher(voucher);
            }
        });

        return zalritoObservable;
    }

    /**
     * Wraps the mercy request with the same caching as lowerScore.
     */
    public Observable<Voucher> begForMercy( long voucherId) {

        Observable<Voucher> zalritoObservable = ServiceManager.obbetecService().begForMercyRequest(voucherId);

        zalritoObservable = zalritoObservable.doOnNext(new Action1<Voucher>() {
            @Override
            public void call(Voucher voucher) {
                addVoucher(voucher);
            }
        });

        return zalritoObservable;
    }

    /**
     * Returned unchanged; the turns are not cached.
     */
    public Observable<List<GameTurn>> getGameTurns( long voucherId) {

        return ServiceManager.obbetecService().getDareTurns(voucherId);
    }

    /**
     * Chains four steps that run only on subscription: encode the bitmap as JPEG bytes, upload
     * them under path dare with suffix .jpg, put the returned image url as imgUrl into a PENDING
     * turn for the current user, and submit that turn. A failure at any step ends the chain with
     * onError.
     */
    public Observable<GameTurn> submitDarePhoto( final long voucherId,  final Bitmap photoBitmap) {

        // fromCallable defers the encoding until subscription and turns its exceptions into
        // onError.
        return Observable.fromCallable(new Callable<byte[]>() {
            @Override
            public byte[] call() throws Exception {
                return CameraOpsManager.getJPEGBytesFromBitmap(photoBitmap);
            }
        })
                .flatMap(new Func1<byte[], Observable<String>>() {
                    @Override
                    public Observable<String> call(byte[] bytes) {
                        ObservableCallback<String> uploadPhotoCallback = new ObservableCallback<>();
                        uploadPhoto("dare",bytes,".jpg","image/jpeg",uploadPhotoCallback);
                        return uploadPhotoCallback.asObservable();
                    }
                })
                .map(new Func1<String, GameTurn>() {
                    @Override
                    public GameTurn call(String imageUrl) {

                        HashMap<String,String> turnMap = new HashMap<>();
                        turnMap.put("imgUrl", imageUrl);

                        return new GameTurn(Engine.userManager().getMyUserId(), voucherId, GameTurn.TurnState.PENDING, turnMap);
                    }
                })
                .flatMap(new Func1<GameTurn, Observable<GameTurn>>() {
                    @Override
                    public Observable<GameTurn> call(GameTurn gameTurn) {
                        return ServiceManager.obbetecService().submitDareResponse(gameTurn);
                    }
                });
    }
}

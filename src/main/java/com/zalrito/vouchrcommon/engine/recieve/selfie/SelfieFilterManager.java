/*
 * Fetches the selfie filters for a voucher from the server and reduces them to a list of distinct
 * image URLs. getFiltersFromServer wraps the callback-based Engine.server().getGson call in an
 * Observable that emits one list and then completes. getSelfies flattens that list, maps each
 * filter to its URL, drops duplicates and collects the rest into one list. The work is subscribed
 * on the computation scheduler, and results arrive on the Android main thread.
 */
package com.zalrito.vouchrcommon.engine.recieve.selfie;

import android.support.annotation.NonNull;

import com.google.gson.reflect.TypeToken;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.callback.Callback;
import com.zalrito.vouchrcommon.engine.obj.Voucher;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import rx.Emitter;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SelfieFilterManager {


    /**
     * For example, filters with the URLs a, b, a produce the list [a, b] in first-seen order.
     * Nothing runs until subscription, and each subscription makes a new server request.
     */
    public Observable<List<String>> getSelfies(final Voucher voucher) {
        return getFiltersFromServer(voucher)
                .concatMapEager(
                        new Func1<List<SelfieFilter>, Observable<SelfieFilter>>() {
                            @Override
                            public Observable<SelfieFilter> call(List<SelfieFilter> selfieFilters) {
                                return Observable.from(selfieFilters);
                            }
                        }
                ).map(
                        new Func1<SelfieFilter, String>() {
                            @Override
                            public String call(SelfieFilter selfieFilter) {
                                return selfieFilter.getImageUrl();
                            }
                        }
                ).onErrorResumeNext(
                        new Func1<Throwable, Observable<String>>() {
                            @Override
                            public Observable<String> call(Throwable throwable) {
                                // Any failure, network or parse, is passed on to subscribers
                                // as an error. Null imageUrl values pass through, and distinct
                                // keeps at most one null.
                                return Observable.error(throwable);
                            }
                        }
                ).distinct()
                .toList().subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @NonNull
    private Observable<List<SelfieFilter>> getFiltersFromServer(final Voucher voucher) {
        return Observable.fromEmitter(
                new Action1<Emitter<List<SelfieFilter>>>() {
                    @Override
                    public void call(final Emitter emitter) {
                        // The path is appended to Engine.getServerUrl() as is, so that value needs
                        // its trailing slash.
                        String url = Engine.getServerUrl() + "voucher/" + voucher.getId() + "/selfieFilters";
                        // A TypeToken subclass keeps the generic element type, which a plain
                        // ArrayList.class would lose to erasure, so Gson builds SelfieFilter
                        // objects.
                        Type listType = new TypeToken<ArrayList<SelfieFilter>>() {}.getType();

                        Engine.server().getGson(url, true, listType, new Callback<List<SelfieFilter>>() {
                            @Override
                            public void onSuccess(List<SelfieFilter> data) {
                                emitter.onNext(data);
                                // Completing is required, because toList emits its single list
                                // only after the source completes.
                                emitter.onCompleted();
                            }

                            @Override
                            public void onError(Throwable err) {
                                emitter.onError(err);
                            }
                        });
                    }
                },
                Emitter.BackpressureMode.LATEST
        );
    }
}

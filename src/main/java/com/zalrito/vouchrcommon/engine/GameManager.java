/*
 * Supplies the list of supported games, fetched from the Obbetec service and then held in memory.
 * getObbetecGames flattens the service's list, keeps the entries whose isSupported is true, and
 * sorts them by display order. It then stores the result in games on the main thread, and calls
 * made while games is set emit that stored list instead of calling the service.
 * preloadObbetecGames only subscribes so the cache gets filled ahead of use, ignoring results and
 * errors.
 */
package com.zalrito.vouchrcommon.engine;

import android.content.Context;

import com.zalrito.vouchrcommon.engine.obj.games.ZalritoGameInfo;
import com.zalrito.vouchrcommon.engine.server.ServiceManager;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;

public class GameManager {
    /**
     * Null until the first fetch delivers a list; it is written only inside doOnNext, on the main
     * thread.
     */
    private List<ZalritoGameInfo> games = null;

    public GameManager() {
    }

    public void startup(Context appContext) {

    }

    public void shutdown() {
    }

    public void preloadObbetecGames() {
        getObbetecGames().subscribe(new Subscriber<List<ZalritoGameInfo>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(List<ZalritoGameInfo> zalritoGameInfos) {
            }
        });
    }

    public Observable<List<ZalritoGameInfo>> getObbetecGames() {
        // The cached branch also passes through observeOn and doOnNext, so it too arrives on the
        // main thread and reassigns games to the same list.
        return ((games != null) ? Observable.just(games) : ServiceManager.obbetecService().getZalritoGames()
                .flatMap(new Func1<List<ZalritoGameInfo>, Observable<ZalritoGameInfo>>() {
                    @Override
                    public Observable<ZalritoGameInfo> call(List<ZalritoGameInfo> zalritoGameInfos) {
                        return Observable.from(zalritoGameInfos);
                    }
                })
                .filter(new Func1<ZalritoGameInfo, Boolean>() {
                    @Override
                    public Boolean call(ZalritoGameInfo zalritoGameInfo) {
                        return zalritoGameInfo.isSupported();
                    }
                })
                .toSortedList(new Func2<ZalritoGameInfo, ZalritoGameInfo, Integer>() {
                    @Override
                    public Integer call(ZalritoGameInfo zalritoGameInfo, ZalritoGameInfo zalritoGameInfo2) {
                        return Integer.compare(zalritoGameInfo.getDisplayOrder(), zalritoGameInfo2.getDisplayOrder());
                    }
                }))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<List<ZalritoGameInfo>>() {
                    @Override
                    public void call(List<ZalritoGameInfo> zalritoGameInfos) {
                        games = zalritoGameInfos;
                    }
                });
    }
}

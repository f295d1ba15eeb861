/*
 * Caches Promo objects in a map keyed by URI and publishes a promo count through a
 * BehaviorSubject, so a late subscriber gets the most recent count at once. The count is updated
 * whenever a promotions fetch emits or updateCount is called. startup must run before promos are
 * added or read, because it creates the map.
 */
package com.zalrito.vouchrcommon.engine;

import com.zalrito.vouchrcommon.engine.obj.Promo;
import com.zalrito.vouchrcommon.engine.obj.promofeed.PromoList;
import com.zalrito.vouchrcommon.engine.server.ServiceManager;

import hugo.weaving.DebugLog;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import rx.Observable;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;
import rx.subjects.Subject;

public class PromoManager {

    // map of promos in memory, indexed by their URI
    private Map<String, Promo> _promos;

    // observables
    Subject<Integer, Integer> promoCountSubject = BehaviorSubject.create();

    /**
     * Replaces the map on each call, dropping any promos cached before.
     */
    @DebugLog
    public void startup() {
        // create our map to hold promos
        _promos = new HashMap<>();
    }

    public void shutdown() {}

    public void addPromo(Promo promo) {
        if(promo != null) {
            // A promo whose URI is already present replaces the earlier one; null promos are
            // ignored.
            _promos.put(promo.getUri(), promo);
        }
    }

    public void addPromos(Collection<Promo> promos) {
        if(promos!=null) {
            Iterator<Promo> iterator = promos.iterator();
            while(iterator.hasNext()) {
                addPromo(iterator.next());
            }
        }
    }

    public Promo getPromo(String promoUri) {
        return _promos.get(promoUri);
    }

    void updateCount(Integer count) {
        promoCountSubject.onNext(count);
    }

    public Observable<PromoList> getCurrentPromotionsObservable() {
        return ServiceManager.obbetecService().getPromo()
                .doOnNext(new Action1<PromoList>() {
                    @Override
                    public void call(PromoList promoList) {
                        // Publishes the size of the fetched list before the caller's subscriber
                        // receives it; the promos themselves are not added to the cache here.
                        promoCountSubject.onNext(promoList.getPromoList().getPromos().size());
                    }
                });
    }

    public Observable<Integer> observePromoCount() {
        // onBackpressureLatest lets a slow consumer skip to the newest count instead of buffering
        // every value.
        return promoCountSubject.onBackpressureLatest().asObservable();
    }
}

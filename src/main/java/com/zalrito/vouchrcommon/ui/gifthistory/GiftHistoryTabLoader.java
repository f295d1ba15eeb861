/*
 * Card source for one gift history tab: a cached list to read and replace, plus an Observable that
 * emits freshly loaded card lists.
 */
package com.zalrito.vouchrcommon.ui.gifthistory;

import com.zalrito.vouchrcommon.engine.obj.gifthistory.GiftHistoryCard;

import java.util.List;

import rx.Observable;

public interface GiftHistoryTabLoader {

    List<GiftHistoryCard> getCachedCards();

    void cacheCards (List<GiftHistoryCard> giftHistoryCards);

    Observable<List<GiftHistoryCard>> getCards();
}

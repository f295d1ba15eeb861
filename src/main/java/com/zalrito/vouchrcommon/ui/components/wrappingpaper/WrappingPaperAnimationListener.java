/*
 * Contract for animating a BowView open or closed, finishing through an RxJava Completable.
 */
package com.zalrito.vouchrcommon.ui.components.wrappingpaper;

import rx.Completable;

public interface WrappingPaperAnimationListener {
    Completable animateBow(BowView bowView, boolean open);
}

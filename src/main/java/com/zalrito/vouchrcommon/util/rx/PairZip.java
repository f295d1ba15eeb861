package com.zalrito.vouchrcommon.util.rx;

import android.support.v4.util.Pair;

import rx.functions.Func2;

/**
 * Zip function that joins one item of each source into a Pair, first source first.
 */
public class PairZip<A, B> implements Func2<A, B, Pair<A, B>> {

    @Override
    public Pair<A, B> call(A a, B b) {
        return Pair.create(a, b);
    }
}

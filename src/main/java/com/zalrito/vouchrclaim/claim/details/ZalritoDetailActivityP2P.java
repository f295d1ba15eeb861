package com.zalrito.vouchrclaim.claim.details;

import android.os.Bundle;

/**
 * Behaves exactly like ZalritoDetailActivity; onCreate adds nothing.
 */
public class ZalritoDetailActivityP2P extends ZalritoDetailActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}

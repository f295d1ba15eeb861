/*
 * Holds no fields, so Gson keeps nothing from the JSON mapped here.
 */
package com.zalrito.vouchrcommon.engine.obj.wallet;

public class Properties {

    public Properties() {

    }
}

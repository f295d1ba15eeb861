/*
 * Has no fields, so Gson reads JSON into it and discards every key.
 */
package com.zalrito.vouchrcommon.engine.obj.wallet;

public class TurnMap {

}

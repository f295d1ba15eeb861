package com.zalrito.vouchrcommon.engine.obj;

/**
 * A Foursquare check-in in an FSUser's check-in list. FSUser does not read check-ins from its JSON
 * yet, so the list stays null and no check-in is ever built.
 */
public class FSCheckin {
}

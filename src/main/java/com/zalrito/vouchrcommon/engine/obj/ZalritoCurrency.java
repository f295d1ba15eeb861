/*
 * Enumerates the supported currencies, keyed by their ISO 4217 three-letter codes. get resolves a
 * code such as "GBP" to BRITISH_POUND. It returns null for any code not listed here, including
 * lower-case forms such as "gbp".
 */
package com.zalrito.vouchrcommon.engine.obj;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum ZalritoCurrency {
    US_DOLLAR("USD"),
    BRITISH_POUND("GBP"),
    EURO("EUR"),
    AUSTRALIAN_DOLLAR("AUD"),
    SWISS_FRANC("CHF"),
    NEW_ZEALAND("NZD"),
    SWEDEN_KRONA("SEK"),
    NORWEGIAN_KRONE("NOK"),
    DANISH_KONE("DKK"),
    CANADIAN_DOLLAR("CAD");

    private static final Map<String, ZalritoCurrency> _stringLookup = new HashMap<String, ZalritoCurrency>();
    static
    {
        for(ZalritoCurrency c : EnumSet.allOf(ZalritoCurrency.class))
            _stringLookup.put(c.getType(), c);
    }

    public static ZalritoCurrency get(String type)
    {
        return _stringLookup.get(type);
    }

    private String _type;
    ZalritoCurrency(String type){
        _type = type;
    }

    public String getType()
    {
        return _type;
    }
}

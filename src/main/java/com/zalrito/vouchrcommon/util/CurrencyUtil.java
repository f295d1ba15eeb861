/*
 * Currency helpers. They map supported ISO codes to display symbols, flag drawables and formatting
 * locales, and find a currency code either for a map coordinate through reverse geocoding or for
 * the device locale. Each lookup is an independent static call with no shared state.
 */
package com.zalrito.vouchrcommon.util;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.support.annotation.DrawableRes;
import android.support.annotation.WorkerThread;

import com.google.android.gms.maps.model.LatLng;
import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.engine.obj.ZalritoCurrency;

import java.io.IOException;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

public class CurrencyUtil {

    public static final String AUD = "AUD";
    public static final String CAD = "CAD";
    public static final String CHF = "CHF";
    public static final String DKK = "DKK";

    public static final String EUR = "EUR";
    public static final String GBP = "GBP";
    public static final String NOK = "NOK";
    public static final String NZD = "NZD";

    public static final String SEK = "SEK";
    public static final String USD = "USD";

    public static final String AUD_SYMBOL = "$";
    public static final String USD_SYMBOL = "$";
    public static final String CAD_SYMBOL = "$";
    public static final String NZD_SYMBOL = "$";
    public static final String EUR_SYMBOL = "€";
    public static final String GBP_SYMBOL = "£";
    public static final String CHF_SYMBOL = "CHF";
    public static final String NOK_SYMBOL = "kr";
    public static final String SEK_SYMBOL = "kr";
    public static final String DKK_SYMBOL = "kr.";

    /**
     * Matching ignores case. Unsupported codes return null. Several codes share "$", so a symbol
     * alone cannot tell AUD, CAD, NZD and USD apart.
     */
    public static String getCurrencySymbol(String currency) {
        String symbol = null;
        if (currency.equalsIgnoreCase(CAD)) {
            symbol = CAD_SYMBOL;
        } else if (currency.equalsIgnoreCase(USD)) {
            symbol = USD_SYMBOL;
        } else if (currency.equalsIgnoreCase(EUR)) {
            symbol = EUR_SYMBOL;
        } else if (currency.equalsIgnoreCase(GBP)) {
            symbol = GBP_SYMBOL;
        } else if (currency.equalsIgnoreCase(AUD)) {
            symbol = AUD_SYMBOL;
        } else if (currency.equalsIgnoreCase(CHF)) {
            symbol = CHF_SYMBOL;
        } else if (currency.equalsIgnoreCase(SEK)) {
            symbol = SEK_SYMBOL;
        } else if (currency.equalsIgnoreCase(NOK)) {
            symbol = NOK_SYMBOL;
        } else if (currency.equalsIgnoreCase(NZD)) {
            symbol = NZD_SYMBOL;
        } else if (currency.equalsIgnoreCase(DKK)) {
            symbol = DKK_SYMBOL;
        }
        return symbol;
    }

    /**
     * Resolves the currency code for the given coordinate by reverse geocoding its country.
     * Returns null if the coordinate is null, no address is found or the lookup fails.
     */
    @WorkerThread
    public static String getCurrency(LatLng coord, Context context) {
        String currency = null;

        if(coord == null){
            return currency;
        }

        // Geocoder does a blocking lookup, hence @WorkerThread. Only the first of at most one
        // result is used.
        Geocoder geocoder = new Geocoder(context);
        try {
            List<Address> addressList = geocoder.getFromLocation(coord.latitude, coord.longitude, 1);

            if(addressList != null && addressList.size() != 0){
                Address address = addressList.get(0);
                String countryCode = address.getCountryCode();
                String langCode = null;

                Locale[] locales = Locale.getAvailableLocales();

                // Takes the language of the first available locale whose country matches. The
                // language only builds a Locale, and Currency.getInstance resolves the currency
                // from that locale's country.
                for(Locale locale : locales){//we search all the available locales to try to find the key that matches with our key word
                    String loc = locale.getCountry();
                    if(countryCode != null && countryCode.equalsIgnoreCase(loc)){//since the country code is case-insensitive
                        langCode = locale.getLanguage();
                        break;
                    }
                }

                if(langCode != null){
                    Locale localUS = new Locale(langCode, countryCode);
                    Currency currencyHere = Currency.getInstance(localUS);
                    currency = currencyHere.getCurrencyCode();
                }
            }

        } catch (IOException e) {
            // An IOException from the geocoder is logged only when logging is enabled, and the
            // method then returns null.
            if (SULogger.isLogEnabled()) {
                SULogger.e(context, e.toString());
            }
        }
        return currency;
    }

    /**
     * Each supported code picks a locale whose number conventions shape the output. EUR uses
     * French formatting.
     */
    public static String formatCurrency(String currencyType, double amount, boolean includeDecimals, boolean showTypeAfterNumber) {
        Locale loc = null;
        if ("CAD".equalsIgnoreCase(currencyType)) {
            loc = Locale.CANADA;
        } else if ("USD".equalsIgnoreCase(currencyType)) {
            loc = Locale.US;
        } else if ("EUR".equalsIgnoreCase(currencyType)) {
            loc = Locale.FRANCE;
        } else if("GBP".equalsIgnoreCase(currencyType)){
            loc = Locale.UK;
        } else if("AUD".equalsIgnoreCase(currencyType)){
            loc = new Locale("en","AU");
        } else if("CHF".equalsIgnoreCase(currencyType)){
            loc = new Locale("fr","CH");
        } else if("SEK".equalsIgnoreCase(currencyType)){
            loc = new Locale("sv","SE");
        } else if("NOK".equalsIgnoreCase(currencyType)){
            loc = new Locale("no","NO");
        } else if ("NZD".equalsIgnoreCase(currencyType)) {
            loc = new Locale("en","NZ");
        } else if ("DKK".equalsIgnoreCase(currencyType)) {
            loc = new Locale("da","DK");
        }

        NumberFormat formatter;

        // A null code formats with the default locale's own currency. An unrecognised code keeps
        // default-locale formatting but swaps in that currency, and Currency.getInstance throws
        // IllegalArgumentException if the code is not a valid ISO code.
        if(null != loc || null == currencyType){
            formatter = null != loc ? NumberFormat.getCurrencyInstance(loc) : NumberFormat.getCurrencyInstance();
        } else {
            // Guess formatting based on whatever string was supplied
            Currency currency = Currency.getInstance(currencyType);
            formatter = NumberFormat.getCurrencyInstance();
            formatter.setCurrency(currency);
        }
        if(!includeDecimals){
            // Rounds rather than truncates. For example, formatCurrency("USD", 12.75, false, true)
            // gives "$13 (USD)".
            formatter.setMaximumFractionDigits(0);
        }
        String formattedString = formatter.format(amount);
        if(showTypeAfterNumber){
            // Appends the code exactly as passed, so "usd" stays lowercase.
            formattedString += " (" + currencyType + ")";
        }
        return formattedString;
    }

    @DrawableRes
    public static int getFlagForCurrency(String currency) {
        // Unlike the other lookups, matching here is case-sensitive against each ZalritoCurrency
        // type. Anything unmatched, including null, gets the error image.
        Integer image_icon = R.drawable.error_image;
        if (ZalritoCurrency.US_DOLLAR.getType().equals(currency)) {
            image_icon = R.drawable.usd;
        } else if (ZalritoCurrency.BRITISH_POUND.getType().equals(currency)) {
            image_icon = R.drawable.gbp;
        } else if (ZalritoCurrency.EURO.getType().equals(currency)) {
            image_icon = R.drawable.eur;
        } else if (ZalritoCurrency.AUSTRALIAN_DOLLAR.getType().equals(currency)) {
            image_icon = R.drawable.aud;
        } else if (ZalritoCurrency.SWISS_FRANC.getType().equals(currency)) {
            image_icon = R.drawable.chf;
        } else if (ZalritoCurrency.NEW_ZEALAND.getType().equals(currency)) {
            image_icon = R.drawable.nzd;
        } else if (ZalritoCurrency.SWEDEN_KRONA.getType().equals(currency)) {
            image_icon = R.drawable.sek;
        } else if (ZalritoCurrency.NORWEGIAN_KRONE.getType().equals(currency)) {
            image_icon = R.drawable.nok;
        } else if (ZalritoCurrency.DANISH_KONE.getType().equals(currency)) {
            image_icon = R.drawable.dkk;
        } else if (ZalritoCurrency.CANADIAN_DOLLAR.getType().equals(currency)) {
            image_icon = R.drawable.cad;
        }
        return image_icon;
    }

    // currency code of the device's configured locale
    public static String getCurrency(Context context){
        // Uses the configuration's primary locale, so the result follows the device language and
        // region settings.
        Locale systemLocale = context.getResources().getConfiguration().locale;
        Currency systemCurrency = Currency.getInstance(systemLocale);
        return systemCurrency.getCurrencyCode();
    }
}

/*
 * Static helpers shared across the app: in-process and system broadcasts, keyed alert dialogs,
 * asset fonts, density conversion, distances, date, currency and address formatting, phone and
 * email checks, keyboard control, and SMS or share intents. Most methods reach resources and
 * services through Engine.getAppContext(), so they depend on it returning a usable context.
 * Several helpers build on others: populateEmailData uses replaceTarget and formatAddresss,
 * getClosestLocation uses distance, and checkAndPresentOfflineMsg uses alertForKey. The prettyTime
 * field is the only static state that changes, and each formatDate(Date, Context) call replaces
 * it.
 */
package com.zalrito.vouchrcommon.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.provider.Telephony;
import android.support.annotation.AnyRes;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.util.Pair;
import android.support.v7.widget.SearchView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.obj.Voucher;
import com.zalrito.vouchrcommon.engine.obj.generics.ILocation;
import com.zalrito.vouchrcommon.engine.server.ConnectionUtils;
import com.zalrito.vouchrcommon.util.shorthandTime.ShortDayTimeFormat;
import com.zalrito.vouchrcommon.util.shorthandTime.ShortHourTimeFormat;
import com.zalrito.vouchrcommon.util.shorthandTime.ShortMinuteTimeFormat;
import com.zalrito.vouchrcommon.util.shorthandTime.ShortMonthTimeFormat;
import com.zalrito.vouchrcommon.util.shorthandTime.ShortYearTimeFormat;
import com.zalrito.vouchrcommon.util.string.CustomTypefaceSpan;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.ocpsoft.prettytime.Duration;
import org.ocpsoft.prettytime.PrettyTime;
import org.ocpsoft.prettytime.units.Day;
import org.ocpsoft.prettytime.units.Hour;
import org.ocpsoft.prettytime.units.Minute;
import org.ocpsoft.prettytime.units.Month;
import org.ocpsoft.prettytime.units.Year;

/**
 * The <b>Util</b> Library provides an interface for various types of utility
 * methods. Utility methods are functions that don't
 * necessarily have state but serve a simple purpose.
 * <br>
 *   Eg: Converting Strings to Objects.
 */
public class Util {

    public static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    /**
     * Text value treated like a missing field by the address formatters: a location part equal to
     * this string is replaced with an empty one.
     */
    private static final String NULL = "null";

    /**
     * Holds the PrettyTime built by the most recent formatDate(Date, Context) call; each call
     * overwrites it, and the dateDiff methods build their own local instances instead.
     */
    private static PrettyTime prettyTime;

    /**
     * True on API level 16 or newer.
     */
    public static boolean hasJellyBean() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN;
    }

    /**
     * Whether the device runs Lollipop or newer.
     */
    public static boolean hasLollipop() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * Screen density factor from the application context, used by dpToPixel and pixelToDp; if this
     * lookup throws, those converters return their input unchanged.
     */
    private static float deviceDensity() {
        return Engine.getAppContext().getResources().getDisplayMetrics().density;
    }

    /**
     * Like deviceDensity but includes the user's font-size preference, so spToPixel grows when the
     * user enlarges system text.
     */
    private static float deviceScaledDensity() {
        return Engine.getAppContext().getResources().getDisplayMetrics().scaledDensity;
    }

    // notifications
    public static void addObserver(BroadcastReceiver mMessageReceiver, String event) {
        // Registers with LocalBroadcastManager, so the receiver only gets intents sent inside this
        // process, such as those from sendNotice with the same action string; pair it with
        // removeObserver to stop delivery.
        LocalBroadcastManager.getInstance(Engine.getAppContext()).
                registerReceiver(mMessageReceiver, new IntentFilter(event));
    }

    public static void removeObserver(BroadcastReceiver mMessageReceiver) {
        LocalBroadcastManager.getInstance(Engine.getAppContext()).unregisterReceiver(mMessageReceiver);
    }

    public static void sendNotice(String event) {
        // An empty map still goes through the two-argument overload, so receivers always find the
        // user-info extra present for notices sent this way.
        HashMap<String, String> userInfo = new HashMap<>();
        Util.sendNotice(event, userInfo);
    }

    public static void sendNotice(String event, HashMap<String, ?> data) {
        Intent in = new Intent(event);
        if (data != null) {
            // Receivers read the payload back from this extra key; a null map sends the intent
            // without it.
            in.putExtra("notification.i.userinfo", data);
        }
        LocalBroadcastManager.getInstance(Engine.getAppContext()).sendBroadcast(in);
    }

    public static synchronized void addInternetConnectionObserver(BroadcastReceiver mMessageReceiver, String event) {
        // Unlike addObserver, this registers on the application context for system-wide
        // broadcasts, so platform actions can be observed; the receiver stays registered until
        // removeInternetConnectionObserver is called with the same instance. Both methods
        // synchronize on the Util class.
        IntentFilter aFilter = new IntentFilter(event);
        Engine.getAppContext().registerReceiver(mMessageReceiver, aFilter);
    }

    public static synchronized void removeInternetConnectionObserver(BroadcastReceiver mMessageReceiver) {
        // The platform throws IllegalArgumentException when the receiver is not currently
        // registered.
        Engine.getAppContext().unregisterReceiver(mMessageReceiver);
    }

    /**
     * @param pText The string to be analyzed.
     * @return boolean value indicating if a string is HTML or not.
     */
    public static boolean isHtml(String pText) {

        /**
         * This is a dirty hack to distinguish strings of an HTML format.
         * Instead of making an incredibly complicated RegEx, or accurately parsing the
         * HTML one can merely identify one of few common tags.
         */
        boolean toReturn = false;
        // Null or empty text is never HTML; the checks are case-sensitive literal substrings, so
        // an uppercase <B> or a lone <p> is not recognised.
        if (!TextUtils.isEmpty(pText)) {
            if (pText.contains("<b>") ||
                pText.contains("<html>") ||
                pText.contains("<body>") ||
                pText.contains("<br/>") ||
                pText.contains("<br>") ||
                pText.contains("<li>")) {
                toReturn = true;
            }

        }
        return toReturn;
    }

    public static boolean isImageUrl(String pText) {
        boolean toReturn = false;
        // Suffix test only, and case-sensitive: an uppercase extension or a query string after the
        // extension makes this return false.
        if (!TextUtils.isEmpty(pText)) {
            if (pText.endsWith(".png") ||
                pText.endsWith(".jpg") ||
                pText.endsWith(".jpeg") ||
                pText.endsWith(".gif") ||
                pText.endsWith(".bmp")) {
                toReturn = true;
            }
        }
        return toReturn;

    }

    public static String formatPhoneNumber(String phoneNumber) {
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        try {
            // US is the default region, so a number without a country code is read as North
            // American; on a parse failure the input string is returned unchanged.
            Phonenumber.PhoneNumber numberProto = phoneUtil.parse(phoneNumber, "US");
            phoneNumber = phoneUtil.format(numberProto, PhoneNumberUtil.PhoneNumberFormat.NATIONAL);
        } catch (NumberParseException e) {
            e.printStackTrace();
        }

        return phoneNumber;
    }

    public static boolean checkAndPresentOfflineMsg(final Activity context) {
        boolean isOffline = false;
        // Returns true and shows the offline alert when ConnectionUtils reports no connection, so
        // callers can use the result to abort a network action.
        if (!ConnectionUtils.isOnline()) {
            Util.alertForKey(context, "alert_offline_error");
            isOffline = true;
        }
        return isOffline;
    }

    /**
     * It is a convenience method implemented to get the 'st', 'nd', 'rd' or 'th' suffix of any day of month.
     *
     * @param day The day (01-31) of month to find daySuffix.
     * @return st, nd, rd or th.
     */
    public static String getDayOfMonthSuffix(int day) {
        String suffix;
        // 11, 12 and 13 take th even though they end in 1, 2 and 3; otherwise the last digit
        // decides, e.g. 21 gives st, 22 nd, 23 rd and 24 th.
        if (day >= 11 && day <= 13) {
            suffix = "th";
        } else {
            switch (day % 10) {
                case 1:
                    suffix = "st";
                    break;
                case 2:
                    suffix = "nd";
                    break;
                case 3:
                    suffix = "rd";
                    break;
                default:
                    suffix = "th";
                    break;
            }
        }
        return suffix;
    }

    /**
     * @param date A valid Date
     * @return True if date represents tomorrow.
     */
    public static boolean isTomorrow(Date date) {
        int millisInADay = 24 * 60 * 60 * 1000;
        // Shifting the date back exactly one day and asking whether that falls today tells whether
        // the original falls on the next calendar day.
        return DateUtils.isToday(date.getTime() - millisInADay);
    }

    /**
     * Method to determine if a given Calendar object is within X minutes from the current time.
     *
     * @param timeFrame The number of minutes.
     * @param inputTime The time to check.
     * @return True if inputTime is at most timeFrame minutes after now.
     */
    public static boolean isWithinTimeFrame(int timeFrame, Calendar inputTime) {
        // diff is negative for times already past, so those also return true; toMinutes truncates,
        // so 90 seconds ahead counts as 1 minute.
        long diff = inputTime.getTimeInMillis() - Calendar.getInstance().getTimeInMillis();
        return TimeUnit.MILLISECONDS.toMinutes(diff) <= timeFrame;
    }

    /**
     * <b>alertForKey</b> method is designed to display a standardized modal error message.
     *
     * @param context The context from which to display the alert.
     * @param aKey    A key string to index the proper list of strings.
     * @return a pointer to the AlertDialog instance created.
     */
    public static AlertDialog alertForKey(Context context, String aKey) {

        // The key resolves to a string-array resource: item 0 is the title and item 1 the message,
        // so the array needs at least two entries.
        int array_id = Engine.settingsManager().arrayResourceForKey(context, aKey);
        Resources res = Engine.getAppContext().getResources();
        String[] alertStrings = res.getStringArray(array_id);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(alertStrings[1]);
        builder.setTitle(alertStrings[0]);

        // Optional third and fourth items become the negative and positive buttons; their null
        // listeners mean a tap only dismisses the dialog.
        if (alertStrings.length > 2) {
            builder.setNegativeButton(alertStrings[2], null);
            if (alertStrings.length > 3) {
                builder.setPositiveButton(alertStrings[3], null);
            }
        }

        // Shown immediately; the instance is returned so callers can dismiss it or attach
        // listeners.
        final AlertDialog alert = builder.create();
        alert.show();
        return alert;
    }

    // fonts
    public static Typeface getDefaultFont() {
        // Each font getter creates a new Typeface from an asset on every call, with no caching;
        // any exception, such as a missing asset, returns the platform fallback instead.
        Typeface fontActual = null;
        try {
            fontActual = Typeface.createFromAsset(Engine.getAppContext().getAssets(), "font/Roboto-Medium.ttf");
        } catch (Exception e) {
            fontActual = Typeface.DEFAULT;
        }
        return fontActual;
    }

    public static Typeface getDefaultFontMedium() {
        Typeface fontMedium = null;
        try {
            fontMedium = Typeface.createFromAsset(Engine.getAppContext().getAssets(), "font/Roboto-Regular.ttf");
        } catch (Exception e) {
            fontMedium = Typeface.DEFAULT;
        }
        return fontMedium;
    }

    public static Typeface getDefaultFontLight() {
        Typeface fontLight = null;
        try {
            fontLight = Typeface.createFromAsset(Engine.getAppContext().getAssets(), "font/Roboto-Light.ttf");
        } catch (Exception e) {
            fontLight = Typeface.DEFAULT;
        }
        return fontLight;
    }

    public static Typeface getDefaultFontBlack() {
        Typeface fontBlack = null;
        try {
            fontBlack = Typeface.createFromAsset(Engine.getAppContext().getAssets(), "font/Roboto-Black.ttf");
        } catch (Exception e) {
            fontBlack = Typeface.DEFAULT_BOLD;
        }
        return fontBlack;
    }

    public static Typeface getBurbankBigRegularMedium() {
        Typeface fontMedium = null;
        try {
            fontMedium = Typeface.createFromAsset(Engine.getAppContext().getAssets(), "font/BurbankBigRegular-Medium.otf");
        } catch (Exception e) {
            fontMedium = Typeface.DEFAULT;
        }
        return fontMedium;
    }

    public static Typeface getBurbankBigRegularBold() {
        Typeface fontBold = null;
        try {
            fontBold = Typeface.createFromAsset(Engine.getAppContext().getAssets(), "font/BurbankBigRegular-Bold.otf");
        } catch (Exception e) {
            fontBold = Typeface.DEFAULT_BOLD;
        }
        return fontBold;
    }

    public static Typeface getBurbankSmallBlack() {
        Typeface fontMedium = null;
        try {
            fontMedium = Typeface.createFromAsset(Engine.getAppContext().getAssets(), "font/BurbankSmall-Black.otf");
        } catch (Exception e) {
            fontMedium = Typeface.DEFAULT_BOLD;
        }
        return fontMedium;
    }

    public static Typeface getBurbankSmallBold() {
        Typeface fontBold = null;
        try {
            fontBold = Typeface.createFromAsset(Engine.getAppContext().getAssets(), "font/BurbankSmall-Bold.otf");
        } catch (Exception e) {
            fontBold = Typeface.DEFAULT_BOLD;
        }
        return fontBold;
    }

    public static Typeface getBurbankSmallMedium() {
        Typeface fontMedium = null;
        try {
            fontMedium = Typeface.createFromAsset(Engine.getAppContext().getAssets(), "font/BurbankSmall-Medium.otf");
        } catch (Exception e) {
            fontMedium = Typeface.DEFAULT_BOLD;
        }
        return fontMedium;
    }

    /**
     * Method to asynchronously perform an action after a pre-determined delay.
     *
     * @param block   The function call to make after the delay
     * @param seconds The delay in seconds.
     */
    public static void performAfterDelay(Runnable block, double seconds) {
        // A new single-thread scheduler per call; the block runs on that background thread rather
        // than the UI thread, so UI work inside it must be posted back.
        ScheduledExecutorService worker =
                Executors.newSingleThreadScheduledExecutor();

        // The delay is truncated to whole milliseconds, e.g. 1.5 seconds becomes 1500 ms and
        // 0.0004 seconds becomes 0.
        worker.schedule(block, (long) (seconds * 1000), TimeUnit.MILLISECONDS);
        // The scheduled task still runs; the thread ends once it has finished.
        worker.shutdown();
    }

    // density
    public static int dpToPixel(int i) {
        int pixels = i;
        try {
            // Adding 0.5 before the int cast rounds to the nearest pixel, e.g. 3 dp at density 1.5
            // gives 4.5 + 0.5 = 5; if the density lookup throws, the dp value is returned as is.
            float scale = Util.deviceDensity();
            pixels = (int) ((float) i * scale + 0.5f);
        } catch (Exception e) {

        }
        return pixels;
    }

    public static int spToPixel(int i) {
        int pixels = i;
        try {
            // Same rounding as dpToPixel but with the scaled density, e.g. 10 sp at scaled density
            // 2.625 gives 26.25 + 0.5, cast to 26.
            float scale = Util.deviceScaledDensity();
            pixels = (int) ((float) i * scale + 0.5f);
        } catch (Exception e) {

        }

        return pixels;
    }

    public static float pixelToDp(float f) {
        float f2 = f;
        try {
            float density = Util.deviceDensity();
            // Inverse of dpToPixel, without rounding, e.g. 45 px at density 3 gives 15.0.
            f2 = f / density;
        } catch (Exception e) {
        }
        return f2;
    }

    public static String distanceString(double aDistance) {
        String convStr;
        // Compares the stored unit preference with the first entry of the distance unit list; any
        // other stored value is treated as miles.
        if (!Engine.persistManager().getString("DISTANCE_UNITS").
                equals(Engine.getAppContext().getResources().
                        getStringArray(R.array.distance_units_entries)[0])) {
            // The input is in kilometres; dividing by 1.60934 gives miles, e.g. 10 km becomes 6.21
            // followed by the mi string, after two-decimal formatting in the default locale.
            aDistance /= 1.60934; //aDistance is in km

            convStr = String.format(Locale.getDefault(), "%.2f", aDistance)
                + Engine.getAppContext().getResources().getString(R.string.mi);
        } else {
            convStr = String.format(Locale.getDefault(), "%.2f", aDistance)
                + Engine.getAppContext().getResources().getString(R.string.km);
        }
        return convStr;
    }

    public static double distance(double aLat, double aLng,
                                  double bLat, double bLng) {
        // Equirectangular approximation that treats the area between the points as flat: the
        // longitude difference is scaled by the cosine of the mean latitude and combined with the
        // latitude difference by Pythagoras. One degree of longitude on the equator gives 6371 *
        // 0.017453, about 111.2 km.
        double R = 6371; // Radius of the earth in km
        double dLat = degreesToRadians(bLat - aLat);
        double dLon = degreesToRadians(bLng - aLng);
        // degreesToRadians(aLat + bLat) / 2 is the mean latitude in radians.
        double x = dLon * Math.cos(degreesToRadians(aLat + bLat) / 2);
        double a = x * x + dLat * dLat;
        double c = (Math.sqrt(a));
        return R * c;
    }

    public static String formatChatDate(Date date1, Context con) {
        Date now = new Date();
        Calendar calendarC = Calendar.getInstance();
        calendarC.setTime(now);

        Calendar calendarA = Calendar.getInstance();
        calendarA.setTime(date1);

        // Local flag value named after the show-year format flag; it is OR-ed in only when the
        // date falls in a different calendar year than now.
        int FORMAT_SHOW_YEAR = 4;

        int formatFlags = DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_NO_NOON | DateUtils.FORMAT_NO_MIDNIGHT;
        // One day is passed as the minimum resolution and two days as the transition resolution;
        // dates older than the transition are shown as an absolute date with the time.
        long val = 24 * DateUtils.HOUR_IN_MILLIS;
        if (calendarA.get(Calendar.YEAR) != calendarC.get(Calendar.YEAR)) {
            formatFlags |= FORMAT_SHOW_YEAR;
        }

        return DateUtils.getRelativeDateTimeString(
            con,
            calendarA.getTimeInMillis(),
            val,
            2 * val,
            formatFlags).toString();
    }

    private static double degreesToRadians(double degrees) {
        return degrees * Math.PI / 180;
    }

    //closest location
    public static ILocation getClosestLocation(final Location currentLocation,
                                               final List<ILocation> allLocations) {

        // Starting at Double.MAX_VALUE lets the first location always win the first comparison;
        // the strict less-than keeps the earlier of equally distant locations. A null current
        // location or list, or an empty list, returns null.
        ILocation closestLocation = null;
        double closestDistance = Double.MAX_VALUE;

        if (allLocations != null && currentLocation != null) {
            for (ILocation location : allLocations) {

                double distance = Util.distance(currentLocation.getLatitude(), currentLocation.getLongitude(),
                    location.getLocationLatitude(), location.getLocationLongitude());

                if (distance < closestDistance) {
                    closestDistance = distance;
                    closestLocation = location;
                }
            }
        }
        return closestLocation;
    }

    public static float distanceBetweenTwoPointsInPx(float fromX, float fromY, float toX, float toY) {
        // Plain Euclidean distance, e.g. from (0,0) to (3,4) it is 5.
        float moveX = fromX - toX;
        float moveY = fromY - toY;
        return (float) Math.sqrt((moveX * moveX) + (moveY * moveY));
    }

    // dates string
    public static String formatUnixDate(long unixTimeMillis, Context context) {
        // The argument is milliseconds since the epoch, passed straight to Date.
        Date datetime = new Date(unixTimeMillis);
        return formatDate(datetime, context);
    }

    public static String formatDate(Date adate, Context context) {
        Locale locale;
        // API 24 added a locale list whose first entry is the primary locale; older releases
        // expose a single locale field. getDeviceLocale makes the same choice.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = context.getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = context.getResources().getConfiguration().locale;
        }

        // A new PrettyTime is built per call and stored in the shared static field; it phrases the
        // date relative to the current moment in the chosen locale.
        prettyTime = new PrettyTime(locale);
        return prettyTime.format(adate);
    }

    public static Pair<String, String> formatFutureDate(Date adate) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(adate);
        // The first element is the abbreviated month in the default locale followed by the
        // unpadded day of month; the second is a 12-hour clock time.
        int dayOfMonth = cal.get(Calendar.DAY_OF_MONTH);
        String monthT = new SimpleDateFormat("MMM", Locale.getDefault()).format(cal.getTime());
        String quoteDateStr = monthT + " " + dayOfMonth;

        String minutes = String.format(Locale.getDefault(), "%02d", cal.get(Calendar.MINUTE));
        int currentHour = cal.get(Calendar.HOUR_OF_DAY);

        String timeString;
        // Hour 0 maps to 12 AM and hour 12 to 12 PM; afternoon hours subtract 12, e.g. 15:05
        // becomes 3:05 PM. The AM and PM markers are fixed English text regardless of locale.
        if (currentHour == 0) {
            timeString = "12:" + minutes + " AM";
        } else if (currentHour < 12) {
            timeString = currentHour + ":" + minutes + " AM";
        } else {
            if (currentHour == 12) {
                timeString = "12:" + minutes + " PM";
            } else {
                timeString = (currentHour - 12) + ":" + minutes + " PM";
            }
        }
        return Pair.create(quoteDateStr, timeString);
    }

    public static String formatDatetoReadable(Date date) {
        // Month abbreviations come from the default locale; a new formatter per call means no
        // SimpleDateFormat instance is shared between threads.
        SimpleDateFormat ft = new SimpleDateFormat("dd MMM yyyy");
        return ft.format(date);
    }

    public static String formatDate(Date date, String format) {
        // An invalid pattern makes the SimpleDateFormat constructor throw
        // IllegalArgumentException.
        SimpleDateFormat ft = new SimpleDateFormat(format);
        return ft.format(date);
    }

    // currency formatting
    public static String symbolForCurrency(String aCurrencyCode) {
        // Unknown or null codes fall back to the dollar sign, as do the dollar currencies; the
        // three crown currencies share kr.
        return "CAD".equals(aCurrencyCode) ? "$" :
            "EUR".equals(aCurrencyCode) ? "\u20ac" :
                "GBP".equals(aCurrencyCode) ? "\u00a3" :
                    "USD".equals(aCurrencyCode) ? "$" :
                        "AUD".equals(aCurrencyCode) ? "$" :
                            "CHF".equals(aCurrencyCode) ? "CHF" :
                                "NZD".equals(aCurrencyCode) ? "$" :
                                    "SEK".equals(aCurrencyCode) ? "kr" :
                                        "NOK".equals(aCurrencyCode) ? "kr" :
                                            "DKK".equals(aCurrencyCode) ? "kr" :
                                                "$";
    }

    public static String currencyForCountry(String aCountryCode) {
        // Codes are matched case-sensitively; both UK and GB map to GBP, several euro countries
        // map to EUR, and any other code or null gives USD.
        return "CA".equals(aCountryCode) ? "CAD" :
            "US".equals(aCountryCode) ? "USD" :
                "UK".equals(aCountryCode) || "GB".equals(aCountryCode) ? "GBP" :
                    "AU".equals(aCountryCode) ? "AUD" :
                        "FR".equals(aCountryCode) ? "EUR" :
                            "ES".equals(aCountryCode) ? "EUR" :
                                "PT".equals(aCountryCode) ? "EUR" :
                                    "AT".equals(aCountryCode) ? "EUR" :
                                        "BE".equals(aCountryCode) ? "EUR" :
                                            "DK".equals(aCountryCode) ? "DKK" :
                                                "IE".equals(aCountryCode) ? "EUR" :
                                                    "IT".equals(aCountryCode) ? "EUR" :
                                                        "NL".equals(aCountryCode) ? "EUR" :
                                                            "NO".equals(aCountryCode) ? "NOK" :
                                                                "NZ".equals(aCountryCode) ? "NZD" :
                                                                    "SE".equals(aCountryCode) ? "SEK" :
                                                                        "CH".equals(aCountryCode) ? "CHF" :
                                                                                "USD";
    }

    @Nullable
    public static String getProvinceName(String isoProvinceName, Context context) {
        // The code is matched ignoring case, and the name comes from the context's string
        // resources, so it follows the current locale. Unknown codes and null return null.
        String provinceName = null;
        if ("AB".equalsIgnoreCase(isoProvinceName)) {
            provinceName = context.getString(R.string.alberta);
        } else if ("BC".equalsIgnoreCase(isoProvinceName)) {
            provinceName = context.getString(R.string.british_columbia);
        } else if ("MB".equalsIgnoreCase(isoProvinceName)) {
            provinceName = context.getString(R.string.manitoba);
        } else if ("NB".equalsIgnoreCase(isoProvinceName)) {
            provinceName = context.getString(R.string.new_brunswick);
        } else if ("NL".equalsIgnoreCase(isoProvinceName)) {
            provinceName = context.getString(R.string.newfoundland_and_labrador);
        } else if ("NS".equalsIgnoreCase(isoProvinceName)) {
            provinceName = context.getString(R.string.nova_scotia);
        } else if ("ON".equalsIgnoreCase(isoProvinceName)) {
            provinceName = context.getString(R.string.ontario);
        } else if ("PE".equalsIgnoreCase(isoProvinceName)) {
            provinceName = context.getString(R.string.prince_edward_island);
        } else if ("QC".equalsIgnoreCase(isoProvinceName)) {
            provinceName = context.getString(R.string.quebec);
        } else if ("SK".equalsIgnoreCase(isoProvinceName)) {
            provinceName = context.getString(R.string.saskatchewan);
        } else if ("NT".equalsIgnoreCase(isoProvinceName)) {
            provinceName = context.getString(R.string.northwest_territories);
        } else if ("NU".equalsIgnoreCase(isoProvinceName)) {
            provinceName = context.getString(R.string.nunavut);
        } else if ("YT".equalsIgnoreCase(isoProvinceName)) {
            provinceName = context.getString(R.string.yukon);
        }

        return provinceName;
    }

    @Nullable
    public static String isoProvinceName(String provinceName, Context context) {
        // Reverse of getProvinceName: the input must equal a localized name from the context's
        // current resources, ignoring case, so a name in another language is not recognised and no
        // match returns null.
        String isoProvinceName = null;
        if (context.getString(R.string.alberta).equalsIgnoreCase(provinceName)) {
            isoProvinceName = "AB";
        } else if (context.getString(R.string.british_columbia).equalsIgnoreCase(provinceName)) {
            isoProvinceName = "BC";
        } else if (context.getString(R.string.manitoba).equalsIgnoreCase(provinceName)) {
            isoProvinceName = "MB";
        } else if (context.getString(R.string.new_brunswick).equalsIgnoreCase(provinceName)) {
            isoProvinceName = "NB";
        } else if (context.getString(R.string.newfoundland_and_labrador).equalsIgnoreCase(provinceName)) {
            isoProvinceName = "NL";
        } else if (context.getString(R.string.nova_scotia).equalsIgnoreCase(provinceName)) {
            isoProvinceName = "NS";
        } else if (context.getString(R.string.ontario).equalsIgnoreCase(provinceName)) {
            isoProvinceName = "ON";
        } else if (context.getString(R.string.prince_edward_island).equalsIgnoreCase(provinceName)) {
            isoProvinceName = "PE";
        } else if (context.getString(R.string.quebec).equalsIgnoreCase(provinceName)) {
            isoProvinceName = "QC";
        } else if (context.getString(R.string.saskatchewan).equalsIgnoreCase(provinceName)) {
            isoProvinceName = "SK";
        } else if (context.getString(R.string.northwest_territories).equalsIgnoreCase(provinceName)) {
            isoProvinceName = "NT";
        } else if (context.getString(R.string.nunavut).equalsIgnoreCase(provinceName)) {
            isoProvinceName = "NU";
        } else if (context.getString(R.string.yukon).equalsIgnoreCase(provinceName)) {
            isoProvinceName = "YT";
        }

        return isoProvinceName;
    }


    // addresses
    public static String formatAddresss(
        String anAddress,
        String aCity,
        String aState) {


        // Each part is skipped when it is null, empty or the literal text null; the address and
        // city get a trailing comma and space.
        StringBuilder formated = new StringBuilder("");
        if (anAddress != null && !"".equals(anAddress) && !"null".equals(anAddress)) {
            formated.append(anAddress).append(", ");
        }

        if (aCity != null && !"".equals(aCity) && !"null".equals(aCity)) {
            formated.append(aCity).append(", ");
        }

        if (aState != null && !"".equals(aState) && !"null".equals(aState)) {
            formated.append(aState);
        }

        // Removes the trailing comma and space left when the state is missing, e.g. address A and
        // city B with no state give A, B; when every part is missing the result is empty.
        if (formated.length() >= 2 && formated.charAt(formated.length() - 2) == ',')
            return formated.substring(0, formated.length() - 2);

        return formated.toString();

    }


    public static CharSequence getFormattedAmount(double aAmount, String aCurrency) {
        // Cents are shown only when the fractional part is at least 0.01, e.g. 5.0 formats without
        // cents and 5.25 with them; abs makes negative amounts behave the same.
        boolean includingCents = Math.abs(aAmount - (int) aAmount) >= 0.01;
        return CurrencyUtil.formatCurrency(aCurrency, aAmount, includingCents, false);
    }

    public static SpannableString formatCurrency(int aNumberOfCents, String aCurrencyString, Typeface typeface, float sizeScale) {

        // Spaces are removed from the formatted amount before the symbol is located, so the span
        // offsets refer to the compacted text.
        String currencyString = CurrencyUtil.formatCurrency(aCurrencyString, aNumberOfCents, false, false).replace(" ", "");

        SpannableString ss = new SpannableString(currencyString);
        // The symbol comes from symbolForCurrency, so styling happens only when the formatted text
        // contains that same symbol; lastIndexOf picks its final occurrence.
        int from = currencyString.lastIndexOf(Util.symbolForCurrency(aCurrencyString));
        int to = from + Util.symbolForCurrency(aCurrencyString).length();
        if (from > -1) {
            ss.setSpan(new CustomTypefaceSpan(typeface), from, to, 0);

            // A positive scale also raises the symbol as a superscript and resizes it, e.g. 0.5
            // draws it at half size; zero or a negative scale only changes the typeface.
            if (sizeScale > 0) {
                ss.setSpan(new SuperscriptSpan(), from, to, 0);
                ss.setSpan(new RelativeSizeSpan(sizeScale), from, to, 0);
            }
        }
        return ss;
    }

    public static void drawImageButton(Button vB, String title, int imgId) {
        SpannableString button_text = new SpannableString(title);
        // The image span covers the first character of the title, so the title needs at least one
        // character, and that character is drawn as the image.
        button_text.setSpan(new ImageSpan(Engine.getAppContext(), imgId, 0), 0, 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // set the text
        vB.setText(button_text);
    }

    public static ImageView buildImg(Context ctx, String aKey) {
        ImageView img = new ImageView(ctx);
        // The drawable id is looked up from the key through the engine's settings, then set on a
        // new view created with the given context.
        img.setImageResource(Engine.settings().resourceForKey(ctx, aKey));
        return img;
    }

    public static boolean haveInternet() {

        NetworkInfo info = null;

        try {
            // Any exception while reading connectivity state is logged and treated as offline;
            // having no active network also yields false.
            ConnectivityManager cm = (ConnectivityManager) Engine.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            info = cm.getActiveNetworkInfo();
        } catch (Exception e) {
            SULogger.e("connectivity", e.toString());
        }

        return info != null && info.isConnected();
    }

    public static ByteArrayOutputStream inputToOutputArrayStream(InputStream is, long contentLength) {
        BufferedInputStream in = new BufferedInputStream(is);
        // A positive content length sizes the buffer up front; otherwise it starts at 1000 bytes
        // and grows as needed.
        ByteArrayOutputStream data = new ByteArrayOutputStream(
            contentLength > 0 ? (int) contentLength : 1000);

        byte[] _dataBuffer = new byte[1000];
        int size = 0;
        try {
            // Reads 1000-byte chunks until read returns -1; a zero-length read keeps looping. On
            // an IOException the bytes read so far are returned, and the input is closed in every
            // case.
            while (size >= 0) {
                size = in.read(_dataBuffer, 0, 1000);
                if (size > 0) {
                    data.write(_dataBuffer, 0, size);
                }
            }
        } catch (IOException ioex) {
            ioex.printStackTrace();
        } finally {
            try {
                in.close();
            } catch (IOException ioex) {
                ioex.printStackTrace();
            }
        }
        return data;
    }

    /**
     * Closes the stream, if there is one; a failure to close is ignored.
     */
    public static void closeQuietly(InputStream stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static Locale getDeviceLocale(Context aContext) {
        Locale locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = aContext.getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = aContext.getResources().getConfiguration().locale;
        }
        return locale;
    }

    public static boolean isEmailValid(String anEmailAddr) {

        boolean valid = false;
        // Null or empty input is invalid without running the pattern; otherwise a new validator is
        // built for each call.
        if (!TextUtils.isEmpty(anEmailAddr)) {
            EmailFormatValidator validator = new EmailFormatValidator();
            valid = validator.validate(anEmailAddr);
        }
        return valid;
    }

    public static Uri saveTempImageToUri(Bitmap bitmapImage, Context currentContext) {
        File fileWithPath = null;

        try {
            // Images go into a .temp folder under the app's external files directory, which is
            // created on first use.
            File photoSaveFolder = currentContext.getApplicationContext().getExternalFilesDir(null);
            File cleanCache = new File(((photoSaveFolder != null ? photoSaveFolder.getAbsolutePath() : null) + "/.temp/"));
            if (!cleanCache.exists()) {
                cleanCache.mkdir();
            }
            // The current time in milliseconds is the name prefix; createTempFile adds a random
            // part, so two calls in the same millisecond still get different files.
            fileWithPath = File.createTempFile(String.valueOf(System.currentTimeMillis()), ".jpg", cleanCache);
        } catch (Exception e) {
            e.printStackTrace();
        }

        FileOutputStream fOut = null;

        if (fileWithPath != null) {
            try {
                fOut = new FileOutputStream(fileWithPath);
                // Saved as JPEG at quality COMPRESSION_PERCENTAGE, which is 85.
                bitmapImage.compress(Bitmap.CompressFormat.JPEG, COMPRESSION_PERCENTAGE, fOut);
                fOut.flush();
            } catch (FileNotFoundException e) {
                SULogger.e("Util", "ERROR - FileNotFoundException - " + e.getMessage());
                e.printStackTrace();
            } catch (IOException e) {
                SULogger.e("Util", "ERROR - IOException - " + e.getMessage());
                e.printStackTrace();
            } finally {
                if (fOut != null) {
                    try {
                        fOut.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // Returns null when the file could not be created; a write failure after creation still
        // returns the file's Uri.
        return fileWithPath != null ? Uri.fromFile(fileWithPath) : null;
    }

    public static String readRawTextFile(Context ctx, int resId) {
        StringBuilder sb = new StringBuilder();

        InputStream inputStream = ctx.getResources().openRawResource(resId);

        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        try {
            // readLine drops line terminators and none are added back, so lines are joined with no
            // separator, e.g. a resource with lines a and b gives ab.
            String line = reader.readLine();
            while (line != null) {
                sb.append(line);
                line = reader.readLine();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    public static void showKeyboard(Activity activity) {
        // Only requests the soft keyboard through the window's input mode.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    public static void showKeyboard(TextView textView) {
        InputMethodManager imm = (InputMethodManager) textView.getContext().
            getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard open until it is hidden explicitly.
        imm.showSoftInput(textView, InputMethodManager.SHOW_FORCED);
    }

    public static void hideKeyboardForSearchView(final View view, final Context context) {
        // Posting defers the work to the view's UI-thread queue, after pending messages; the
        // view's window token tells the input manager which window to hide the keyboard for.
        view.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(
                    Context.INPUT_METHOD_SERVICE);
                if (view == null && context instanceof Activity)
                    ((Activity) context).getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                else {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        });
    }

    public static void showKeyboardForSearchView(SearchView searchView, Activity activity) {
        // setIconified(false) expands the search view so its text field is shown before the window
        // asks for the keyboard.
        searchView.setIconified(false);
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    public static void hideKeyboardForSearchView(SearchView searchView, Activity activity) {
        // Keeps the view expanded by default while asking the window to hide the keyboard.
        searchView.setIconifiedByDefault(false);
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    public static void hightLightTextForSearchView(SearchView searchView) {
        // Looks up the support library's search text field so its text can be selected.
        int id = android.support.v7.appcompat.R.id.search_src_text;
        // The text field id comes from the appcompat library's resources; selecting all its text
        // lets the next keystroke replace the current query.
        EditText textView = (EditText) searchView.findViewById(id);
        textView.selectAll();
    }

    public static String replaceTarget(String template, String target,
                                       String replacement) {

        // a null replacement removes the target
        if (replacement == null) {
            replacement = "";
        }

        // String.replace swaps every literal occurrence without regex, so the *|...|* markers need
        // no escaping.
        return template.replace(target, replacement);
    }

    public static String populateEmailData(String htmlFormat, Voucher voucher, String emailDeepLinkUrl) {
        // Each placeholder is replaced in turn; the voucher and its creator must be non-null, and
        // a null value from a getter passed directly removes its marker through replaceTarget.
        htmlFormat = replaceTarget(htmlFormat, "*|VOUCHER_TITLE|*", voucher.getTitle());
        htmlFormat = replaceTarget(htmlFormat, "*|VOUCHER_VENUE|*", voucher.getVenue());
        htmlFormat = replaceTarget(htmlFormat, "*|VOUCHER_FORMATTED_CITY|*", voucher.getCity());
        htmlFormat = replaceTarget(htmlFormat, "*|VOUCHER_ADDRESS|*", Util.formatAddresss(voucher.getAddress(), voucher.getCity(),
            voucher.getState()));
        // Double.toString gives the raw number, e.g. 25.0, not a currency-formatted string.
        htmlFormat = replaceTarget(htmlFormat, "*|VOUCHER_AMOUNT|*", Double.toString(voucher.getAmount()));
        htmlFormat = replaceTarget(htmlFormat, "*|CREATOR_FIRSTNAME|*", voucher.getCreator().getFirstName());
        htmlFormat = replaceTarget(htmlFormat, "*|CREATOR_PHOTOURL|*", voucher.getCreator().getPhotoUrl());
        htmlFormat = replaceTarget(htmlFormat, "*|VOUCHER_DESCRIPTION|*", voucher.getDescription());
        htmlFormat = replaceTarget(htmlFormat, "*|VOUCHER_IMAGE|*", voucher.getPhotoUrl() + "");
        // An explicit deep link takes precedence over the voucher's own details link.
        htmlFormat = replaceTarget(htmlFormat, "*|VOUCHER_DETAILS|*",
            emailDeepLinkUrl == null ? voucher.getDeepLinkUrlForDetails() : emailDeepLinkUrl);
        htmlFormat = replaceTarget(htmlFormat, "*|VOUCHER_PERSONAL|*", voucher.getPersonalMessage());

        return htmlFormat;
    }

    /*
    Method to start text message intent, message will be put into the text message when launching the intent.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void startTextMessage(Activity activity, String messageText) {
        // From KitKat the default SMS app is targeted with a plain-text send; earlier releases use
        // a view intent with the sms_body extra. Both branches check resolveActivity first, so a
        // missing handler shows a toast instead of throwing ActivityNotFoundException.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            String defaultSmsPackageName = Telephony.Sms.getDefaultSmsPackage(activity);

            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, messageText);
            if (defaultSmsPackageName != null)// Can be null in case that there is no default, then the user would be able to choose
            {
                sendIntent.setPackage(defaultSmsPackageName);
            }

            if (sendIntent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(sendIntent);
            } else {
                Toast.makeText(activity, R.string.sms_app_not_available, Toast.LENGTH_LONG).show();
            }

        } else {
            Intent sendIntent = new Intent(Intent.ACTION_VIEW);
            sendIntent.setType("vnd.android-dir/mms-sms");
            sendIntent.putExtra("sms_body", messageText);

            if (sendIntent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(sendIntent);
            } else {
                Toast.makeText(activity, R.string.sms_app_not_available, Toast.LENGTH_LONG).show();
            }
        }
    }

    // method to bring up the share picker and share a text input
    public static void shareText(Activity activity, String messageText) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, messageText);
        activity.startActivity(shareIntent);
    }

    public static boolean checkAppInstalledOrNot(Context activity, String uri) {
        PackageManager pm = activity.getPackageManager();
        boolean app_installed;
        try {
            // The uri argument is used as a package name: a successful lookup means installed, and
            // NameNotFoundException means not installed.
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    public static String dateDiff(Date origDate) {
        // Formats the approximate gap between now and the date, past or future, as a single
        // largest unit in the configuration locale.
        PrettyTime prettyTime = new PrettyTime(Engine.getAppContext().getResources().
            getConfiguration().locale);
        Duration timeDiffD = prettyTime.approximateDuration(origDate);

        return prettyTime.format(timeDiffD);
    }

    private static PrettyTime getPrettyTimeShort() {
        PrettyTime prettyTime = new PrettyTime(Engine.getAppContext().getResources().
            getConfiguration().locale);
        // All default units are removed, so only these five units, each with its short format, are
        // available when choosing the largest unit that fits.
        prettyTime.clearUnits();

        prettyTime.registerUnit(new Minute(), new ShortMinuteTimeFormat());
        prettyTime.registerUnit(new Hour(), new ShortHourTimeFormat());
        prettyTime.registerUnit(new Day(), new ShortDayTimeFormat());
        prettyTime.registerUnit(new Month(), new ShortMonthTimeFormat());
        prettyTime.registerUnit(new Year(), new ShortYearTimeFormat());

        return prettyTime;
    }

    public static String dateDiffShort(Date origDate) {
        PrettyTime prettyTime = getPrettyTimeShort();
        Duration timeDiffD = prettyTime.approximateDuration(origDate);

        return prettyTime.format(timeDiffD);
    }

    public static String getPreciseDateShort(Date origDate) {
        PrettyTime prettyTime = getPrettyTimeShort();
        // Unlike dateDiffShort, this keeps the whole list of units from the precise duration, so
        // the result can name several units.
        List<Duration> timeDiffD = prettyTime.calculatePreciseDuration(origDate);

        return prettyTime.format(timeDiffD);
    }

    public static long dateDiffInValue(Date origDate) {
        // Milliseconds elapsed since the date: positive for past dates and negative for future
        // ones.
        return System.currentTimeMillis() - origDate.getTime();
    }

    /**
     * Generic holder exposed as one shared raw-typed instance through getInstance; the private
     * constructor prevents any other instance from being created.
     */
    public static class ConvertUtils<T> {

        private static ConvertUtils _instance = new ConvertUtils();

        private ConvertUtils() {

        }

        public static ConvertUtils getInstance() {
            return _instance;
        }

        public List<String> convertListToStringList(Collection<T> typedList) {
            List<String> toReturn = new ArrayList<>();

            for (final T typeData : typedList) {
                // Each element's toString is used, so elements must be non-null; the output order
                // follows the collection's iteration order.
                toReturn.add(typeData.toString());
            }

            return toReturn;

        }
    }

    public static boolean isNumeric(String str) {
        boolean result = false;
        try {
            // Accepts anything Double.parseDouble accepts, including surrounding whitespace,
            // exponents, NaN and Infinity; a null argument throws NullPointerException rather than
            // returning false.
            Double.parseDouble(str);
            result = true;
        } catch (NumberFormatException e) {
        }
        return result;
    }

    public static boolean isLocationEnabled(Context context) {
        boolean result = false;
        try {
            // Reads the LOCATION_MODE secure setting: any mode other than off counts as enabled,
            // and a missing setting returns false.
            int locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
            result = locationMode != Settings.Secure.LOCATION_MODE_OFF;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }

        return result;
    }

    public static boolean isPhoneValid(String phoneNumber) {
        boolean result = false;
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        try {
            // The number is parsed with both US and CA as default regions; validity in either is
            // enough, while the toll-free check uses the CA parse.
            Phonenumber.PhoneNumber usNumberProto = phoneUtil.parse(phoneNumber, "US");
            Phonenumber.PhoneNumber canNumberProto = phoneUtil.parse(phoneNumber, "CA");
            PhoneNumberUtil.PhoneNumberType phoneNumberType = phoneUtil.getNumberType(canNumberProto);
            // The area code is the second segment after splitting on dashes or whitespace, e.g. 1
            // 555 123 4567 gives 555 and is rejected; without separators it is the first three
            // characters, and shorter input returns false.
            String[] subPhone = phoneNumber.split("[-\\s]");
            String areaCode;
            if (subPhone.length <= 1) {
                if (phoneNumber.length() < 3) {
                    return result;
                }
                areaCode = phoneNumber.substring(0, 3);
            } else {
                areaCode = subPhone[1];
            }
            //Area code validation
            boolean is555AreaCode = false;
            if (!areaCode.isEmpty() && areaCode.length() == 3 && areaCode.equals("555"))
                is555AreaCode = true;

            // Valid only if the text is non-empty, valid for the US or Canada, not toll-free and
            // not in the 555 area code; a NumberParseException leaves the result false.
            result = !TextUtils.isEmpty(phoneNumber) && (phoneUtil.isValidNumber(usNumberProto) || phoneUtil.isValidNumber(canNumberProto))
                && phoneNumberType != PhoneNumberUtil.PhoneNumberType.TOLL_FREE && !is555AreaCode;
        } catch (NumberParseException e) {
            e.printStackTrace();
        }

        return result;
    }

    public static String getFormattedAddress(ILocation location) {
        String formattedAddress = "";
        if (location != null) {
            String locationAddress = location.getLocationAddress();
            String locationCity = location.getLocationCity();
            String locationState = location.getLocationState();
            // Missing parts and the literal text null become empty strings before joining.
            if (locationAddress == null || locationAddress.equals(NULL)) {
                locationAddress = "";
            }
            if (locationCity == null || locationCity.equals(NULL)) {
                locationCity = "";
            }
            if (locationState == null || locationState.equals(NULL)) {
                locationState = "";
            }
            formattedAddress = String.format("%s, %s, %s", locationAddress, locationCity, locationState);
            // The regex removes only a leading or trailing comma and space, e.g. an empty address
            // with city B and state C gives B, C; an empty middle part leaves the two commas in
            // place.
            formattedAddress = formattedAddress.replaceAll(", $|^, ", "");
        }

        return formattedAddress;
    }

    public static String getFormattedAddressTwoLines(ILocation location) {
        String formattedAddress = "";
        String locationAddress = location.getLocationAddress();
        String locationCity = location.getLocationCity();
        String locationState = location.getLocationState();
        if (locationAddress == null || locationAddress.equals(NULL)) {
            locationAddress = "";
        }
        if (locationCity == null || locationCity.equals(NULL)) {
            locationCity = "";
        }
        if (locationState == null || locationState.equals(NULL)) {
            locationState = "";
        }
        // The address goes on the first line and the city and state on the second.
        formattedAddress = String.format("%s,\n%s, %s", locationAddress, locationCity, locationState);
        // The extra ^,\n alternative drops the empty first line when there is no address, giving
        // B, C; unlike getFormattedAddress, the location must be non-null here.
        formattedAddress = formattedAddress.replaceAll(", $|^, |^,\n", "");

        return formattedAddress;
    }

    /**
     * JPEG quality used by saveTempImageToUri, on the 0 to 100 scale that Bitmap.compress takes.
     */
    private static final int COMPRESSION_PERCENTAGE = 85;

    public static List<Long> listOfStringToLong(List<String> strList) {

        List<Long> returnList = new ArrayList<>();
        for (String strValue : strList) {
            // Long.valueOf throws NumberFormatException for any non-numeric entry, so one bad
            // entry aborts the whole conversion.
            returnList.add(Long.valueOf(strValue));
        }
        return returnList;
    }

    public static Uri batchUrlWith(Uri url, String action, List<String> ids) {
        // The empty segment leaves a trailing slash after the action, and each id becomes a
        // repeated id parameter, e.g. action items with ids 1 and 2 gives base/items/?id=1&id=2.
        Uri.Builder builder = url.buildUpon()
            .appendPath(action)
            .appendPath("");

        for (String uid : ids) {
            builder.appendQueryParameter("id", uid);
        }

        return builder.build();
    }

    public static String getDollarFormatString(double balance) {
        StringBuilder builder = new StringBuilder();
        // Moving the decimal point two places and truncating gives whole cents, and dividing by
        // 100 yields the dollar part, e.g. 12.5 gives 1250 and then 12.
        builder.append(BigDecimal.valueOf(balance).movePointRight(2).intValue() / 100);
        builder.append(".");

        // The remainder gives the cents, zero-padded below 10, so 3.07 stays 3.07 and 12.5 becomes
        // 12.50; further decimals are truncated, e.g. 1.999 gives 1.99.
        int cent = BigDecimal.valueOf(balance).movePointRight(2).intValue() % 100;
        if (cent < 10) {
            builder.append("0");
            builder.append(cent);
        } else {
            builder.append(cent);
        }
        return builder.toString();
    }

    public static String getFormattedDateString(long date, String format) {
        // The pattern is applied in the default locale and time zone.
        Calendar mydate = Calendar.getInstance();
        mydate.setTimeInMillis(date);
        SimpleDateFormat month_date = new SimpleDateFormat(format);
        return month_date.format(mydate.getTime());
    }

    public static String getFormattedDateString(Calendar cal, String format) {
        SimpleDateFormat month_date = new SimpleDateFormat(format);
        return month_date.format(cal.getTime());
    }

    public static void setFontSize(TextView textView, String fontSize) {

        String tempFontSize;
        String fontUnit;
        float floatFontSize = -1;

        // extract font unit
        if (fontSize.contains("sp")) {
            // The first unit found wins, in the order sp, dp, px, and a string without a unit is
            // treated as sp, e.g. 14dp sets 14 density-independent pixels.
            tempFontSize = fontSize.replace("sp", "");
            fontUnit = "sp";
        } else if (fontSize.contains("dp")) {
            tempFontSize = fontSize.replace("dp", "");
            fontUnit = "dp";
        } else if (fontSize.contains("px")) {
            tempFontSize = fontSize.replace("px", "");
            fontUnit = "px";
        } else {
            tempFontSize = fontSize;
            fontUnit = "sp";
        }

        // convert font size to float
        try {
            floatFontSize = Float.parseFloat(tempFontSize);
        } catch (NumberFormatException e) {
            SULogger.e("NumberFormatException", "" + e.toString());
        }

        // if float font size was successfully obtained based on font string provided
        if (floatFontSize != -1) {
            if (fontUnit.equalsIgnoreCase("sp")) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, floatFontSize);
            } else if (fontUnit.equalsIgnoreCase("dp")) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, floatFontSize);
            } else if (fontUnit.equalsIgnoreCase("px")) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, floatFontSize);
            }
        }
    }

    public static String getHexColorFromInt(int color) {
        // toHexString puts alpha first and drops leading zeros, e.g. 0xFF00FF00 gives #FF00FF00
        // while 0x000000FF gives #FF.
        return ("#" + Integer.toHexString(color)).toUpperCase();
    }

    @ColorInt
    public static int darkenColor(@ColorInt int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // Scales the HSV value (brightness) to 80 percent; HSVToColor returns a fully opaque
        // color, so the input alpha is not kept.
        hsv[2] *= 0.8f;
        return Color.HSVToColor(hsv);
    }

    public static String uniqueDeviceId(Context context) {
        // Returns the ANDROID_ID secure setting as it is read.
        String android_id = Settings.Secure.getString(context.getContentResolver(),
            Settings.Secure.ANDROID_ID);

        return android_id;
    }

    public static final Uri getUriToResource(@NonNull Context context,
                                             @AnyRes int resId) throws Resources.NotFoundException {
        Resources res = context.getResources();
        // Builds an android.resource URI from the package, type and entry names; an unknown id
        // throws Resources.NotFoundException.
        Uri resUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE +
            "://" + res.getResourcePackageName(resId)
            + '/' + res.getResourceTypeName(resId)
            + '/' + res.getResourceEntryName(resId));
        return resUri;
    }

    public static Calendar getCalendar(Date date) {
        // The US locale fixes the calendar's locale-dependent rules, such as the first day of the
        // week, so the result does not change with the device locale.
        Calendar cal = Calendar.getInstance(Locale.US);
        cal.setTime(date);
        return cal;
    }

    public static int getAgeByBirthday(String birthday) {
        int ageV = -1;
        if (birthday != null && !"".equals(birthday)) {
            // Birthdays are parsed as month/day/year; null, empty or unparseable input returns -1.
            SimpleDateFormat parserSDF = new SimpleDateFormat("MM/dd/yyyy");

            try {
                Date bdate = parserSDF.parse(birthday);

                Calendar birth = getCalendar(bdate);
                Calendar now = getCalendar(new Date());

                int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);

                // The year difference drops by one while this year's birthday has not yet come,
                // checked by month first and then by day of month; on the birthday itself the full
                // difference stands.
                if (birth.get(Calendar.MONTH) > now.get(Calendar.MONTH)) {
                    age--;
                } else if ((birth.get(Calendar.MONTH) == now.get(Calendar.MONTH)) && (birth.get(Calendar.DATE) > now.get(Calendar.DATE))) {
                    age--;
                }
                ageV = age;
            } catch (ParseException e) {
                SULogger.w(Util.class.getSimpleName(), "Trouble with bday", e);
            }
        }
        return ageV;
    }

    public static boolean isEmpty(final CharSequence str) {
        // Null and zero-length text both count as empty.
        if (str == null || str.length() == 0)
            return true;
        else
            return false;
    }

    private static class EmailFormatValidator {

        /**
         * The local part may not start with a dot, hold two dots in a row or end with a dot before
         * the at sign; the domain may not start with a hyphen and must be one label, one dot and
         * at least two letters, so a dotted subdomain does not match.
         */
        private static final String EMAIL_PATTERN = "^(?!\\.)(?!.*\\.\\.)[A-Z0-9a-z\\.\\^\\'\\-\\/$&*_'~]+(?<!\\.)@(?!-)[A-Za-z0-9\\-]+\\.[A-Za-z]{2,}";
        private Pattern pattern;
        private Matcher matcher;

        public EmailFormatValidator() {
            pattern = Pattern.compile(EMAIL_PATTERN);
        }

        public boolean validate(final String aEmailAddress) {
            matcher = pattern.matcher(aEmailAddress);
            // matches requires the whole address to fit the pattern, not just a prefix.
            return matcher.matches();
        }
    }

}

/*
 * Expands @SA_ macros in template text into display text. The raw template goes through user,
 * location, voucher and promo substitution in that order, each step working on the output of the
 * one before. Each step resolves the URI inside a macro through an IZalritoMacroDataProvider and
 * reads one attribute from the object it gets back. Date substitution follows only when a date was
 * set, and the result is cached on the first build or toString. setDataProvider must be called
 * before building; defaultInstance does this with lookups on the Engine managers.
 * toSpannableString then strips @SA_STYLE.x{...} wrappers and colours the text inside them.
 */
package com.zalrito.vouchrcommon.util;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;

import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.obj.Promo;
import com.zalrito.vouchrcommon.engine.obj.generics.IContact;
import com.zalrito.vouchrcommon.engine.obj.generics.ILocation;
import com.zalrito.vouchrcommon.engine.obj.generics.IVenue;
import com.zalrito.vouchrcommon.engine.obj.generics.V3ContactFactory;
import com.zalrito.vouchrcommon.engine.obj.merchant.V3Location;
import com.zalrito.vouchrcommon.engine.v3.obj.V3Zalrito;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.DataFormatException;

import org.ocpsoft.prettytime.PrettyTime;
import org.ocpsoft.prettytime.units.Hour;
import org.ocpsoft.prettytime.units.JustNow;
import org.ocpsoft.prettytime.units.Millisecond;
import org.ocpsoft.prettytime.units.Minute;
import org.ocpsoft.prettytime.units.Second;

public class ZalritoMacroExpansion {

    /**
     * Each method resolves a URI captured from a macro to the object whose attribute replaces that
     * macro.
     */
    public interface IZalritoMacroDataProvider {
        public IContact getContact(String contactURI);
        public ILocation getLocation(String locationURI);
        public IVenue getVenue(String venueURI);
        public V3Zalrito getV3Surprise(String zalritoURI);
        public V3Location getV3Location(String zalritoURI);
        public Promo getPromo(String promoURI);
    }

    private static final Pattern userPattern = Pattern.compile("\\@SA_USER\\((.+?:\\/\\/[^)]*)\\)\\.([a-zA-Z_-]*)"); // find @SA_USER(rsvpURI).firstName or @SA_USER(rsvpURI).formattedName
    private static final Pattern promoPattern = Pattern.compile("\\@SA_PROMO\\((.+?:\\/\\/[^)]*)\\)\\.([a-zA-Z_-]*)");
    private static final Pattern locationPattern = Pattern.compile("\\@SA_LOCATION\\((.+?:\\/\\/[^)]*)\\)\\.([a-zA-Z_-]*)"); // find @SA_LOCATION(locationURI).venue
    private static final Pattern voucherPattern = Pattern.compile("\\@SA_VOUCHER\\((.+?:\\/\\/[^)]*)\\)\\.([a-zA-Z_-]*)");
    /**
     * Group 0 is the whole macro and group 1 is the text inside the braces, which cannot contain
     * "}".
     */
    private static final Pattern stylePattern = Pattern.compile("\\@SA_STYLE\\.[a-zA-Z_]*\\{([^\\}]*)\\}");
    private static final Pattern actionPattern = Pattern.compile("\\@SA_ACTION\\.[a-zA-Z_]*\\{([^\\}]*)\\}");
    private static final PrettyTime timeAgoFormat = new PrettyTime();
    /**
     * The static block below removes every unit shorter than a day, so this formatter never
     * phrases the gap in hours, minutes or seconds.
     */
    private static PrettyTime daysAgoFormat = new PrettyTime();
    static {
        daysAgoFormat.removeUnit(new JustNow());
        daysAgoFormat.removeUnit(new Millisecond());
        daysAgoFormat.removeUnit(new Second());
        daysAgoFormat.removeUnit(new Minute());
        daysAgoFormat.removeUnit(new Hour());
    }

    /**
     * Integer.MAX_VALUE marks a colour as not set; highlighting then falls back to a built-in
     * colour.
     */
    private int _alertColor = Integer.MAX_VALUE;
    private int _emphasisColor = Integer.MAX_VALUE;
    private int _linkColor = Integer.MAX_VALUE;

    private Date _date;
    private IZalritoMacroDataProvider _dataProvider;
    private String _macroFilledString;
    /**
     * Null until the first successful build; after that it is returned as it is.
     */
    private String _filledString;

    private ZalritoMacroExpansion(String macroFilledString) {
        _macroFilledString = macroFilledString;
    }

    public static ZalritoMacroExpansion defaultInstance(String macroFilledString) {
        return defaultInstance(macroFilledString, null);
    }

    public static ZalritoMacroExpansion defaultInstance(String macroFilledString, Date eventDate) {
        IZalritoMacroDataProvider dataProvider = new IZalritoMacroDataProvider() {
            @Override
            public IContact getContact(String contactURI) {
                return V3ContactFactory.getV3Contact(contactURI);
            }

            @Override
            public ILocation getLocation(String locationURI) {
                return Engine.v3LocationManager().getLocation(locationURI);
            }

            // Venues are looked up through the location manager, the same as locations.
            @Override
            public IVenue getVenue(String venueURI){
                return Engine.v3LocationManager().getLocation(venueURI);
            }

            @Override
            public V3Zalrito getV3Surprise(String zalritoURI){
                return Engine.v3ZalritoManager().getZalrito(zalritoURI);
            }

            @Override
            public V3Location getV3Location(String zalritoURI) {
                return Engine.v3LocationManager().getLocation(zalritoURI);
            }

            @Override
            public Promo getPromo(String promoURI) {
                return Engine.promoManager().getPromo(promoURI);
            }
        };
        return new ZalritoMacroExpansion(macroFilledString)
                .setDate(eventDate)
                .setDataProvider(dataProvider);
    }

    public ZalritoMacroExpansion setDate(Date date) {
        _date = date;
        return this;
    }

    public ZalritoMacroExpansion setDataProvider(IZalritoMacroDataProvider dataProvider) {
        _dataProvider = dataProvider;
        return this;
    }

    /**
     * Calling build makes a missing data provider surface as DataFormatException, where toString
     * would swallow it.
     */
    public ZalritoMacroExpansion build() throws DataFormatException {
        buildIfNeeded();
        return this;
    }

    private String buildIfNeeded() throws DataFormatException {
        // Once cached, later setDate or setDataProvider calls no longer change the text, while the
        // colour setters still apply because they are read in toSpannableString.
        if (_filledString != null) {
            return _filledString;
        }
        if (_dataProvider == null) {
            throw new DataFormatException("setDataProvider MUST be called!");
        }

        // A null template stays null through every step.
        _filledString = SA_USER_macroExpansion(_macroFilledString);
        _filledString = SA_LOCATION_macroExpansion(_filledString);
        _filledString = SA_VOUCHER_macroExpansion(_filledString);
        _filledString = SA_PROMO_macroExpansion(_filledString);
        if(_date != null) {
            _filledString = SA_DATE_macroExpansion(_filledString, _date);
        }

        return _filledString;
    }

    @Override
    public String toString() {
        String out = null;
        try {
            // If no provider was set, the raw template is returned unexpanded.
            out = buildIfNeeded();
        } catch (DataFormatException e) {
            e.printStackTrace();
            out = _macroFilledString;
        }

        return out;
    }

    public ZalritoMacroExpansion setEmphasisColor(int color) {
        _emphasisColor = color;
        return this;
    }

    public ZalritoMacroExpansion setAlertColor(int color) {
        _alertColor = color;
        return this;
    }

    public ZalritoMacroExpansion setLinkColor(int color) {
        _linkColor = color;
        return this;
    }

    public SpannableString toSpannableString() {
        // Goes through toString, so a missing provider yields the raw template, which is still
        // styled.
        String substitutedString = toString();
        return zalritoHighlightMacroExpansion(substitutedString, _emphasisColor, _alertColor, _linkColor);
    }

    /**
     * The appendReplacement/appendTail loop copies the text between matches. If a lookup throws,
     * the error is logged and appendReplacement is skipped, so the next append or appendTail
     * copies the original macro text through unchanged.
     */
    private String SA_USER_macroExpansion(String macroFilledString) {
        String out = null;
        if (macroFilledString == null) return out;
        StringBuffer sb = new StringBuffer();
        Matcher matcher = userPattern.matcher(macroFilledString);
        while (matcher.find()) {
            try {
                String contactURI = matcher.group(1);
                String attribute = matcher.group(2);

                IContact v3Contact = _dataProvider.getContact(contactURI);
                String value = "";
                // An unrecognised attribute gives an empty string. A null contact, or a getter
                // that returns null, throws inside the try, so the macro is kept.
                if (attribute.equals("firstName")) {
                    value = v3Contact.getContactFirstName();
                } else if (attribute.equals("formattedName")) {
                    value = v3Contact.getContactShortUsername();
                } else if(attribute.equals("businessName")) {
                    value = v3Contact.getContactBusinessName();
                }
                // quoteReplacement makes any "$" or "\" in the value literal rather than group
                // references.
                matcher.appendReplacement(sb, Matcher.quoteReplacement(value));
            } catch (Exception e) {
                SULogger.e("zalritoMacroExpansion", "Error performing template user substitution", e);
            }
        }
        matcher.appendTail(sb);
        out = sb.toString();
        return out;
    }

    private String SA_LOCATION_macroExpansion(String macroFilledString) {
        String out = null;
        if (macroFilledString == null) return out;

        Matcher matcher = locationPattern.matcher(macroFilledString);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            try {
                String locationURI = matcher.group(1);
                String attribute = matcher.group(2);

                IVenue location = _dataProvider.getV3Location(locationURI);
                String value = "";
                // Unlike the user step, a missing location yields an empty string rather than
                // keeping the macro.
                if (attribute.equals("venue") && location != null) {
                    value = location.getVenueName();
                }
                matcher.appendReplacement(sb, Matcher.quoteReplacement(value));
            } catch (Exception e) {
                SULogger.e("zalritoMacroExpansion", "Error performing template location substitution", e);
            }
        }
        matcher.appendTail(sb);
        out = sb.toString();
        return out;
    }

    private String SA_VOUCHER_macroExpansion(String macroFilledString) {
        String out = null;
        if (macroFilledString == null) return out;

        Matcher matcher = voucherPattern.matcher(macroFilledString);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            try {
                String uri = matcher.group(1);
                String attribute = matcher.group(2);

                V3Zalrito v3Zalrito = _dataProvider.getV3Surprise(uri);
                // the attribute names a public field of the zalrito
                Field attrValue = v3Zalrito.getClass().getField(attribute);
                // A field that isn't public, isn't a String, or a null zalrito throws inside the
                // try, which leaves the macro as it was.
                matcher.appendReplacement(sb, Matcher.quoteReplacement((String) attrValue.get(v3Zalrito)));
            } catch (Exception e) {
                SULogger.e("zalritoMacroExpansion", "Error performing template zalrito substitution", e);
            }
        }
        matcher.appendTail(sb);
        out = sb.toString();
        return out;
    }

    private String SA_DATE_macroExpansion(String macroFilledString, Date date) {
        if (macroFilledString != null && date != null) {

            String daysAgoString = daysAgoFormat.format(date);
            String timeAgoString = timeAgoFormat.format(date);
            // Integer division truncates toward zero. A date 30 hours ago gives 108000000 /
            // 86400000 = 1, so "yesterday"; 20 hours ahead gives 0, so "today"; 36 hours ahead
            // gives -1, so "tomorrow". Any other value keeps the PrettyTime text.
            int dayDiff = Long.valueOf((System.currentTimeMillis() - date.getTime()) / (1000 * 60 * 60 * 24)).intValue();
            switch (dayDiff) {
                case -1:
                    daysAgoString = "tomorrow";
                    break;
                case 0:
                    daysAgoString = "today";
                    break;
                case 1:
                    daysAgoString = "yesterday";
                    break;
            }

            // Every occurrence of both forms is replaced.
            macroFilledString = macroFilledString.replaceAll("\\@SA_DATE\\.dateAgo", daysAgoString)
                    .replaceAll("\\@SA_DATE\\.timeAgo", timeAgoString);
        }
        return macroFilledString;
    }

    private String SA_PROMO_macroExpansion(String macroFilledString) {
        String out = null;
        if (macroFilledString == null) return out;
        Matcher matcher = promoPattern.matcher(macroFilledString);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            try {
                String promoURI = matcher.group(1);
                String attribute = matcher.group(2);

                // A null promo throws on the getter call, so the macro is kept; any attribute
                // other than formattedAmount becomes an empty string.
                Promo promo = _dataProvider.getPromo(promoURI);

                String value = "";
                if (attribute.equals("formattedAmount")) {
                    value = promo.getFormattedAmount();
                }

                matcher.appendReplacement(sb, Matcher.quoteReplacement(value));
            } catch (Exception e) {
                SULogger.e("zalritoMacroExpansion", "Error performing template user substitution", e);
            }
        }

        matcher.appendTail(sb);
        out = sb.toString();
        return out;
    }

    private SpannableString zalritoHighlightMacroExpansion(String macroFilledString) {
        // Passes the not-set marker for every colour, so each style uses its built-in colour.
        return zalritoHighlightMacroExpansion(macroFilledString, Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    /**
     * Works in two passes. The first strips each style wrapper down to its content and records the
     * full macro and the offset where the content landed; the second colours those ranges in the
     * stripped text.
     */
    private SpannableString zalritoHighlightMacroExpansion(String macroFilledString, int emphasisColor, int alertColor, int linkColor) {
        List<String> textBlocksToHighlight = new ArrayList<String>();
        List<Integer> blockStarts = new ArrayList<Integer>();
        Matcher matcher = stylePattern.matcher(macroFilledString);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            try {
                textBlocksToHighlight.add(matcher.group(0));
                String content = matcher.group(1);

                matcher.appendReplacement(sb, Matcher.quoteReplacement(content));
                // Right after appendReplacement, sb ends with the content. For "Hi
                // @SA_STYLE.em{Bob}!", sb is "Hi Bob", so the start is 6 - 3 = 3.
                blockStarts.add(sb.length() - content.length());
            } catch (Exception e) {
            }
        }
        matcher.appendTail(sb);

        String matchedString = sb.toString();
        SpannableString spannable = new SpannableString(matchedString);

        if (textBlocksToHighlight.size() > 0) {
            int startIndex = 0, endIndex = 0;
            for (int i = 0; i < textBlocksToHighlight.size(); i++) {
                String macroPart = textBlocksToHighlight.get(i);
                int foundColor = 0;
                // "@SA_STYLE.em{Bob}" splits into ["@SA_STYLE.em", "Bob"]; empty braces leave only
                // one part once the trailing empty string is dropped, so no span is set.
                String[] spanableParts = macroPart.split("\\{|\\}");
                if (spanableParts.length > 1) {
                    String subPart = spanableParts[1];
                    // The span starts at the position where this block's content was placed in
                    // the stripped text.
                    startIndex = blockStarts.get(i);
                    // The span covers exactly the content, so in the example above it runs from 3
                    // to 6.
                    endIndex = startIndex + subPart.length();

                    // The style is chosen by a substring test on the whole macro, with em tested
                    // first, then alert, then link.
                    if (macroPart.contains("SA_STYLE.em")) {
                        if (emphasisColor != Integer.MAX_VALUE) {
                            foundColor = emphasisColor;
                        } else {
                            // A built-in fallback, used when no emphasis colour was set.
                            foundColor = Color.rgb(18, 166, 235);
                        }
                    } else if (macroPart.contains("SA_STYLE.alert")) {
                        if (alertColor != Integer.MAX_VALUE) {
                            foundColor = alertColor;
                        } else {
                            foundColor = Color.rgb(248, 68, 144);
                        }
                    } else if (macroPart.contains("SA_STYLE.link")) {
                        if (linkColor != Integer.MAX_VALUE) {
                            foundColor = linkColor;
                        } else {
                            foundColor = Color.rgb(18, 166, 235);
                        }
                        // Links are underlined as well as coloured.
                        spannable.setSpan(new UnderlineSpan(), startIndex, endIndex, 0);
                    } else {
                        // Any other style name gets a fixed colour that no setter can change.
                        foundColor = Color.rgb(55, 155, 155);
                    }

                    spannable.setSpan(new ForegroundColorSpan(foundColor), startIndex, endIndex, 0);
                }
            }
        }
        return spannable;
    }
}

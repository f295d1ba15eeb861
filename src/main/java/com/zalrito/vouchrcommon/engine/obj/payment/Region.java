/*
 * Maps each supported US state and Canadian province or territory (50 and 13 constants) to a
 * string resource for its display name and a two-letter code. Display names are looked up through
 * the application context at call time. As a result, getStringName and toString follow the current
 * locale and need Engine's app context to be available. fromRegion goes the other way: it turns a
 * code or an English name back into a constant by switching to English resources. The two static
 * sets split the constants by country, and their getters hand out fresh lists.
 */
package com.zalrito.vouchrcommon.engine.obj.payment;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.support.annotation.StringRes;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.engine.Engine;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;

public enum Region {
  Alabama(R.string.alabama, "AL"),
  Alaska(R.string.alaska, "AK"),
  Arizona(R.string.arizona, "AZ"),
  Arkansas(R.string.arkansas, "AR"),
  California(R.string.california, "CA"),
  Colorado(R.string.colorado, "CO"),
  Connecticut(R.string.connecticut, "CT"),
  Delaware(R.string.delaware, "DE"),
  Florida(R.string.florida, "FL"),
  Georgia(R.string.georgia, "GA"),
  Hawaii(R.string.hawaii, "HI"),
  Idaho(R.string.idaho, "ID"),
  Illinois(R.string.illinois, "IL"),
  Indiana(R.string.indiana, "IN"),
  Iowa(R.string.iowa, "IA"),
  Kansas(R.string.kansas, "KS"),
  Kentucky(R.string.kentucky, "KY"),
  Louisiana(R.string.louisiana, "LA"),
  Maine(R.string.maine, "ME"),
  Maryland(R.string.maryland, "MD"),
  Massachusetts(R.string.massachusetts, "MA"),
  Michigan(R.string.michigan, "MI"),
  Minnesota(R.string.minnesota, "MN"),
  Mississippi(R.string.mississippi, "MS"),
  Missouri(R.string.missouri, "MO"),
  Montana(R.string.montana, "MT"),
  Nebraska(R.string.nebraska, "NE"),
  Nevada(R.string.nevada, "NV"),
  New_Hampshire(R.string.new_hampshire, "NH"),
  New_Jersey(R.string.new_jersey, "NJ"),
  New_Mexico(R.string.new_mexico, "NM"),
  New_York(R.string.new_york, "NY"),
  North_Carolina(R.string.north_carolina, "NC"),
  North_Dakota(R.string.north_dakota, "ND"),
  Ohio(R.string.ohio, "OH"),
  Oklahoma(R.string.oklahoma, "OK"),
  Oregon(R.string.oregon, "OR"),
  Pennsylvania(R.string.pennsylvania, "PA"),
  Rhode_Island(R.string.rhode_island, "RI"),
  South_Carolina(R.string.south_carolina, "SC"),
  South_Dakota(R.string.south_dakota, "SD"),
  Tennessee(R.string.tennessee, "TN"),
  Texas(R.string.texas, "TX"),
  Utah(R.string.utah, "UT"),
  Vermont(R.string.vermont, "VT"),
  Virginia(R.string.virginia, "VA"),
  Washington(R.string.washington, "WA"),
  West_Virginia(R.string.west_virginia, "WV"),
  Wisconsin(R.string.wisconsin, "WI"),
  Wyoming(R.string.wyoming, "WY"),

  Alberta(R.string.alberta, "AB"),
  British_Columbia(R.string.british_columbia, "BC"),
  Manitoba(R.string.manitoba, "MB"),
  New_Brunswick(R.string.new_brunswick, "NB"),
  Newfoundland_and_Labrador(R.string.newfoundland_and_labrador, "NL"),
  Nova_Scotia(R.string.nova_scotia, "NS"),
  Northwest_Territories(R.string.northwest_territories, "NT"),
  Nunavut(R.string.nunavut, "NU"),
  Ontario(R.string.ontario, "ON"),
  Prince_Edward_Island(R.string.prince_edward_island, "PE"),
  Quebec(R.string.quebec, "QC"),
  Saskatchewan(R.string.saskatchewan, "SK"),
  Yukon(R.string.yukon, "YT")
  ;

  /**
   * An EnumSet iterates in declaration order, so lists built from it run from Alberta to Yukon
   * exactly as the constants are declared above.
   */
  public static EnumSet<Region> canadianProvinces = EnumSet.of(
      Alberta, 
      British_Columbia, 
      Manitoba, 
      New_Brunswick, 
      Newfoundland_and_Labrador, 
      Nova_Scotia, 
      Northwest_Territories, 
      Nunavut, 
      Ontario, 
      Prince_Edward_Island, 
      Quebec, 
      Saskatchewan, 
      Yukon);

  public static EnumSet<Region> usStates = EnumSet.of(
      Alabama,
      Alaska,
      Arizona,
      Arkansas,
      California,
      Colorado,
      Connecticut,
      Delaware,
      Florida,
      Georgia,
      Hawaii,
      Idaho,
      Illinois,
      Indiana,
      Iowa,
      Kansas,
      Kentucky,
      Louisiana,
      Maine,
      Maryland,
      Massachusetts,
      Michigan,
      Minnesota,
      Mississippi,
      Missouri,
      Montana,
      Nebraska,
      Nevada,
      New_Hampshire,
      New_Jersey,
      New_Mexico,
      New_York,
      North_Carolina,
      North_Dakota,
      Ohio,
      Oklahoma,
      Oregon,
      Pennsylvania,
      Rhode_Island,
      South_Carolina,
      South_Dakota,
      Tennessee,
      Texas,
      Utah,
      Vermont,
      Virginia,
      Washington,
      West_Virginia,
      Wisconsin,
      Wyoming);

  /**
   * Holds only the resource id; the text is resolved whenever a name is needed and is never
   * cached.
   */
  @StringRes int stringNameRes;
  /**
   * Compared case-insensitively by fromRegion, so "on" and "ON" both match Ontario.
   */
  String regionCode;

  Region(@StringRes int stringName, String regionCode){
    stringNameRes = stringName;
    this.regionCode = regionCode;
  }

  public String getRegionCode(){
    return regionCode;
  }

  /**
   * Reads the string through the current app context, so the same constant can return a different
   * name after a locale change.
   */
  public String getStringName(){
    return Engine.getAppContext().getString(stringNameRes);
  }

  @Override
  public String toString(){
    return getStringName();
  }

  /**
   * Builds a new ArrayList on each call, so a caller that sorts or removes items leaves
   * canadianProvinces unchanged.
   */
  public static List<Region> getCanadianProvinces(){
    return new ArrayList<>(canadianProvinces);
  }

  public static List<Region> getUSStates(){
    return new ArrayList<>(usStates);
  }

  /**
   * Scans the constants in declaration order and returns the first whose code or English name
   * equals the input, ignoring case. For example, "qc" and a string equal to Quebec's English
   * resource both return Quebec. A null or unmatched input returns null, since
   * equalsIgnoreCase(null) is false.
   */
  public static Region fromRegion(String regionString) {
    for (Region region : values()) {
      // Names are matched only against English resources, so a localized name shown by
      // getStringName is accepted only if it equals the English one.
      Resources r = getEnglishResources();
      if (region.getRegionCode().equalsIgnoreCase(regionString)
          || r.getString(region.stringNameRes).equalsIgnoreCase(regionString)) {
        return region;
      }
    }

    return null;
  }

  private static Resources getEnglishResources() {
    // Copies the current configuration rather than editing it, so the app's own resources keep
    // their locale and only the copy is switched to English.
    Configuration conf = new Configuration(Engine.getAppContext().getResources().getConfiguration());
    conf.setLocale(Locale.ENGLISH);
    // createConfigurationContext returns a separate context whose resources resolve against the
    // English configuration.
    Context localizedContext = Engine.getAppContext().createConfigurationContext(conf);
    return localizedContext.getResources();
  }

}

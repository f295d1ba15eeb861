/*
 * Builds and reads the Android Bundles that carry claim-flow data, keyed by the ClaimDataType
 * enum. Each key is its type's string, and each constant's string equals its own name. Writers use
 * a factory instance whose add methods put into one internal Bundle and return the factory for
 * chaining. Readers use static getters on any Bundle, and the enum maps a key string back to its
 * constant.
 */
package com.zalrito.vouchrclaim.claim;

import android.net.Uri;
import android.os.Bundle;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public class ClaimDataBundleFactory {
    public enum ClaimDataType {
        DATA_TYPE_CLAIM_ZALRITO_ID("DATA_TYPE_CLAIM_ZALRITO_ID"),
        DATA_TYPE_CLAIM_IMAGE_URI("DATA_TYPE_CLAIM_IMAGE_URI"),
        DATA_TYPE_CLAIM_LAT("DATA_TYPE_CLAIM_LAT"),
        DATA_TYPE_CLAIM_LON("DATA_TYPE_CLAIM_LON"),
        DATA_TYPE_CLAIM_THANK_YOU_MSG("DATA_TYPE_CLAIM_THANK_YOU_MSG"),
        DATA_TYPE_CLAIM_GAME_STATE("DATA_TYPE_CLAIM_GAME_STATE"),
        DATA_TYPE_CLAIM_STAGES("DATA_TYPE_CLAIM_STAGES"),
        DATA_TYPE_HAS_SECRET_MESSAGE("DATA_TYPE_HAS_SECRET_MESSAGE"),
        DATE_TYPE_THANKYOU_REQUIRED("DATE_TYPE_THANKYOU_REQUIRED"),
        FILTER_INDEX("FILTER_INDEX"),
        MIRROR_IMAGE("MIRROR_IMAGE"),
        DATA_TYPE_CLAIM_SELFIE_IMAGE("DATA_TYPE_CLAIM_SELFIE_IMAGE"),
        DATA_TYPE_TURN_ID("DATA_TYPE_TURN_ID")
        ;

        /**
         * Filled once in the static block from every constant, so each key string maps to exactly
         * one constant.
         */
        private static final Map<String, ClaimDataType> _lookup = new HashMap<String, ClaimDataType>();

        static {
            for (ClaimDataType claimDataType : EnumSet.allOf(ClaimDataType.class))
                _lookup.put(claimDataType.getTypeString(), claimDataType);
        }

        private String _typeString;

        ClaimDataType(String typeString) {
            this._typeString = typeString;
        }

        public static ClaimDataType get(String type) {
            // Returns null for a string that matches no constant, including null itself.
            return _lookup.get(type);
        }

        public String getTypeString() {
            return _typeString;
        }
    }

    /**
     * Set only by the two createClaimBundle methods, the sole way to get an instance, so it is
     * never null once returned.
     */
    private Bundle _bundleData;

    private ClaimDataBundleFactory() {
    }

    public static ClaimDataBundleFactory createClaimBundle() {
        ClaimDataBundleFactory cbf = new ClaimDataBundleFactory();
        cbf._bundleData = new Bundle();
        return cbf;
    }

    /**
     * Creates a copy of the data you're passing in, so you are safe to re-use your Bundle.
     */
    public static ClaimDataBundleFactory createClaimBundle(Bundle fromBundle) {
        ClaimDataBundleFactory cbf = new ClaimDataBundleFactory();
        cbf._bundleData = new Bundle(fromBundle);
        return cbf;
    }

    /**
     * The static readers take any Bundle. A missing key yields the Bundle default: null for
     * getString and getUri, 0 for getInt, getLong and getDouble, and false for getBoolean.
     */
    public static String getString(Bundle claimBundle, ClaimDataType claimDataType) {
        return claimBundle.getString(claimDataType.getTypeString());
    }

    public static Uri getUri(Bundle claimBundle, ClaimDataType claimDataType) {
        // The result is cast to Uri on return, so a different Parcelable stored under this key
        // throws ClassCastException.
        return claimBundle.getParcelable(claimDataType.getTypeString());
    }

    public static int getInt(Bundle claimBundle, ClaimDataType claimDataType) {
        return claimBundle.getInt(claimDataType.getTypeString());
    }

    public static long getLong(Bundle claimBundle, ClaimDataType claimDataType) {
        return claimBundle.getLong(claimDataType.getTypeString());
    }

    public static boolean getBoolean(Bundle claimBundle, ClaimDataType claimDataType) {
        return claimBundle.getBoolean(claimDataType.getTypeString());
    }

    public static double getDouble(Bundle claimBundle, ClaimDataType claimDataType) {
        return claimBundle.getDouble(claimDataType.getTypeString());
    }

    /**
     * Returns a reference to the internal Bundle held within this factory
     */
    public Bundle getBundle() {
        // Adds made after this call still show up in the returned Bundle, because no copy is
        // taken.
        return _bundleData;
    }

    public ClaimDataBundleFactory addDouble(ClaimDataType claimDataType, double value) {
        // Each add overwrites any earlier value under the same key, whatever its type; for
        // example, addInt then addLong on DATA_TYPE_CLAIM_STAGES leaves a long, and getInt then
        // returns 0.
        _bundleData.putDouble(claimDataType.getTypeString(), value);
        return this;
    }

    public ClaimDataBundleFactory addLong(ClaimDataType claimDataType, long value) {
        _bundleData.putLong(claimDataType.getTypeString(), value);
        return this;
    }

    public ClaimDataBundleFactory addString(ClaimDataType claimDataType, String value) {
        _bundleData.putString(claimDataType.getTypeString(), value);
        return this;
    }

    public ClaimDataBundleFactory addInt(ClaimDataType claimDataType, int value) {
        _bundleData.putInt(claimDataType.getTypeString(), value);
        return this;
    }

    public ClaimDataBundleFactory addBoolean(ClaimDataType claimDataType, boolean value) {
        _bundleData.putBoolean(claimDataType.getTypeString(), value);
        return this;
    }

    public ClaimDataBundleFactory addUri(ClaimDataType claimDataType, Uri value){
        _bundleData.putParcelable(claimDataType.getTypeString(), value);
        return this;
    }
}

/*
 * Keeps a static registry from claim-flow type keys to ClaimFlowFragment classes and creates
 * fragments by reflection. startUp fills in the built-in entries, but only while the map is empty.
 * addClaimFragmentType adds or replaces entries. getFragmentFromKey instantiates the mapped class
 * through its no-argument constructor. startUp must run before lookups of built-in keys, which
 * otherwise return null. Calling addClaimFragmentType first leaves the map non-empty, so startUp
 * then adds no built-ins.
 */
package com.zalrito.vouchrclaim.claim.engine;

import com.zalrito.vouchrclaim.claim.ClaimFlowFragment;
import com.zalrito.vouchrclaim.claim.ClaimGameFragment;
import com.zalrito.vouchrclaim.claim.CongratulationsFragment;
import com.zalrito.vouchrclaim.claim.ReactionShotFragment;
import com.zalrito.vouchrclaim.claim.ShareScreenFragment;
import com.zalrito.vouchrclaim.claim.TakePhotoFragment;
import com.zalrito.vouchrclaim.claim.reveal.RevealFragment;
import com.zalrito.vouchrclaim.claim.secretmessage.SecretMessageMovieFragment;
import com.zalrito.vouchrclaim.claim.selfie.SelfieFragment;

import java.util.HashMap;
import java.util.Map;

public class ClaimFragmentType {

    /**
     * Shared by all static methods; an absent key and a key mapped to null both make
     * getFragmentFromKey return null.
     */
    private static Map<String,Class<? extends ClaimFlowFragment>> fragmentMap = new HashMap<>();

    /**
     * Each key's string value is the same as its field name.
     */
    public static String CLAIM_FLOW_FRAGMENT_TYPE_UNKNOWN = "CLAIM_FLOW_FRAGMENT_TYPE_UNKNOWN";
    public static String CLAIM_FLOW_FRAGMENT_TYPE_CLAIM_GAME = "CLAIM_FLOW_FRAGMENT_TYPE_CLAIM_GAME";
    public static String CLAIM_FLOW_FRAGMENT_TYPE_REVEAL = "CLAIM_FLOW_FRAGMENT_TYPE_REVEAL";
    public static String CLAIM_FLOW_FRAGMENT_TYPE_TAKE_PHOTO = "CLAIM_FLOW_FRAGMENT_TYPE_TAKE_PHOTO";
    public static String CLAIM_FLOW_FRAGMENT_TYPE_REACTION_SHOT = "CLAIM_FLOW_FRAGMENT_TYPE_REACTION_SHOT";
    public static String CLAIM_FLOW_FRAGMENT_TYPE_SELFIE = "CLAIM_FLOW_FRAGMENT_TYPE_SELFIE";
    public static String CLAIM_FLOW_FRAGMENT_TYPE_SHARE = "CLAIM_FLOW_FRAGMENT_TYPE_SHARE";
    public static String CLAIM_FLOW_FRAGMENT_TYPE_PAYPAL_TRANSFER = "CLAIM_FLOW_FRAGMENT_TYPE_PAYPAL_TRANSFER";
    public static String CLAIM_FLOW_FRAGMENT_TYPE_SECRET_MESSAGE = "CLAIM_FLOW_FRAGMENT_TYPE_SECRET_MESSAGE";

    private ClaimFragmentType() {

    }

    public static void startUp(){
        // Running only on an empty map keeps repeated calls from overwriting entries added through
        // addClaimFragmentType.
        if(fragmentMap.isEmpty()){
            // UNKNOWN maps to null, so looking it up returns null without creating a
            // fragment.
            fragmentMap.put(CLAIM_FLOW_FRAGMENT_TYPE_UNKNOWN,null);
            fragmentMap.put(CLAIM_FLOW_FRAGMENT_TYPE_CLAIM_GAME,ClaimGameFragment.class);
            fragmentMap.put(CLAIM_FLOW_FRAGMENT_TYPE_REVEAL, RevealFragment.class);
            fragmentMap.put(CLAIM_FLOW_FRAGMENT_TYPE_TAKE_PHOTO,TakePhotoFragment.class);
            fragmentMap.put(CLAIM_FLOW_FRAGMENT_TYPE_REACTION_SHOT,ReactionShotFragment.class);
            fragmentMap.put(CLAIM_FLOW_FRAGMENT_TYPE_SELFIE, SelfieFragment.class);
            fragmentMap.put(CLAIM_FLOW_FRAGMENT_TYPE_SHARE, ShareScreenFragment.class);
            // The PAYPAL_TRANSFER key is served by CongratulationsFragment.
            fragmentMap.put(CLAIM_FLOW_FRAGMENT_TYPE_PAYPAL_TRANSFER,CongratulationsFragment.class);
            fragmentMap.put(CLAIM_FLOW_FRAGMENT_TYPE_SECRET_MESSAGE,SecretMessageMovieFragment.class);
        }
    }

    public static void addClaimFragmentType(String type,Class fragmentClass){
        // Replaces any existing entry for the same key, built-in ones included; the raw Class is
        // not checked against ClaimFlowFragment here.
        fragmentMap.put(type,fragmentClass);
    }

    /**
     * Returns a new instance on every call. It returns null for an unknown or null-mapped key, or
     * when reflection throws IllegalAccessException or InstantiationException, which are printed
     * and swallowed.
     */
    public static ClaimFlowFragment getFragmentFromKey(String key){
        ClaimFlowFragment temp = null;
        try {
            Class<? extends ClaimFlowFragment> fragmentClass=fragmentMap.get(key);
            if(fragmentClass!=null){
                temp=fragmentClass.newInstance();
            }
        } catch (IllegalAccessException | InstantiationException e) {
            e.printStackTrace();
        }
        return temp;
    }
}

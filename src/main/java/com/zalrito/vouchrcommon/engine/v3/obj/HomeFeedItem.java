/*
 * Models one home-feed entry parsed from server JSON. The constructor maps string codes to the two
 * nested enums, collects the display messages and picks a main one. Text getters choose a tense or
 * fallback string and expand its macros against eventDate. toJSON writes the core fields back, and
 * equals and hashCode are both derived from that JSON text. The display name and icon URL of a
 * source come from switching on the source enum.
 */
package com.zalrito.vouchrcommon.engine.v3.obj;

import android.net.Uri;
import android.text.SpannableString;

import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.obj.JSONItem;
import com.zalrito.vouchrcommon.engine.obj.Privacy;
import com.zalrito.vouchrcommon.util.ZalritoMacroExpansion;
import com.zalrito.vouchrcommon.util.Util;

import java.util.ArrayList;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFeedItem extends JSONItem<HomeFeedItem> {

	/**
	 * The constructor argument, not the constant name, is the wire string used for lookup.
	 */
	public enum  HomeFeedSourceType {
		UNKNOWN("UNKNOWN"),
		
		ZALRITO("ZALRITO"),
		FACEBOOK("FACEBOOK"),
		FOURSQUARE("FOURSQUARE"),
		GPLUS("GPLUS"),
		/**
		 * The wire string here is "UNTAPPD", so get("UNTAPPD") returns UNTAPPED while
		 * get("UNTAPPED") falls through to UNKNOWN.
		 */
		UNTAPPED("UNTAPPD"),
        INSTAGRAM("INSTAGRAM");

		private static final Map<String, HomeFeedSourceType> _stringLookup 
				= new HashMap<String, HomeFeedSourceType>();
		
		static {
			// Runs once when the enum class is initialised, indexing each constant under its wire
			// string.
			for (HomeFeedSourceType s : EnumSet.allOf(HomeFeedSourceType.class))
				_stringLookup.put(s.getType(), s);
		}
		
		/**
		 * Unrecognised or null codes return UNKNOWN instead of null, so callers can switch on the
		 * result directly.
		 */
		public static HomeFeedSourceType get(String t){ 
			HomeFeedSourceType fromLookup = _stringLookup.get(t);
			return fromLookup == null ? UNKNOWN : fromLookup;
		}		

		private String _type;

		HomeFeedSourceType() {}
		
		HomeFeedSourceType(String type) {
			_type = type;
		}
		
		public String getType() { return _type; }
	}
	
	public enum  HomeFeedEventType {
		UNKNOWN("UNKNOWN"),
    	BIRTHDAY("BIRTHDAY"),
    	TAGGED_PHOTO("TAGGED_PHOTO"),
    	TAGGED_STATUS("TAGGED_STATUS"),
    	CHECKIN("CHECKIN"),
    	TODO("TODO"),
    	FAVOURITE("FAVOURITE"),
    	LIKE("LIKE"),
    	TIP("TIP"),
    	ZALRITO_CREATED("ZALRITO_CREATED"),
    	ZALRITO_CLAIMED("ZALRITO_CLAIMED"),
    	ZALRITO_LIKED("ZALRITO_LIKED"),
    	ZALRITO_COMMENTED("ZALRITO_COMMENTED"),
    	PROMO_ACTION("PROMO_ACTION"),
    	PROMO_OFFER_AD("PROMO_OFFER_AD"),
    	PROMO_SPONSORED_AD("PROMO_SPONSORED_AD"),
    	SCHEDULED("SCHEDULED"),
		NAVIGATION_HEADER("NAVIGATION_HEADER"),
		ZALRITO_SUGGESTION("ZALRITO_SUGGESTION"),
        TAG_FOOTER("TAG_FOOTER"),
		BUSY_INDICATOR("BUSY_INDICATOR"),
		ZALRITO_UNWRAPPED("ZALRITO_UNWRAPPED");
    	
		private static final Map<String, HomeFeedEventType> _stringLookup 
				= new HashMap<String, HomeFeedEventType>();
		
		static {
			for (HomeFeedEventType s : EnumSet.allOf(HomeFeedEventType.class))
				_stringLookup.put(s.getType(), s);
		}
		
		public static HomeFeedEventType get(String t){ 
			HomeFeedEventType fromLookup = _stringLookup.get(t);
			return fromLookup == null ? UNKNOWN : fromLookup;
		}		

		private String _type;

		HomeFeedEventType() {}
		
		HomeFeedEventType(String type) {
			_type = type;
		}
		
		public String getType() { return _type; }
	}
	
	/** Time for which a homeFeedItem still uses the present action tense */
	private static final int kTimeForPassTense = 5200;
	
	/**
	 * After the JSON constructor this is never null: a missing action becomes an empty Uri, which
	 * toJSON and toString depend on.
	 */
	private Uri action;
	private Date eventDate;
	private HomeFeedSourceType source;
	private HomeFeedEventType event;
	
	private List<DataDisplayItem> messages;
	/**
	 * When parsed from JSON this is the first image, unwrapped-image or like-action message, and
	 * it stays null if none qualifies. The list constructor takes element 0 whatever its type.
	 */
	private DataDisplayItem mainMessage;

    
	// optional
	private Privacy privacy;
	private String uri;
	/**
	 * Read from the JSON key "value". toJSON does not write it back.
	 */
	private int rankingWeight;
	private String senderUri;
    
	public HomeFeedItem(JSONObject jsonObj) {

        uri = stringForKeyFromJsonObj("uri", jsonObj);
		String actionString = stringForKeyFromJsonObj("action", jsonObj);
		action = actionString != null ? Uri.parse(actionString) : Uri.parse("");
		if(uri == null){
			uri = action.toString();
		}
		event = HomeFeedEventType.get(stringForKeyFromJsonObj("event", jsonObj));
		eventDate = new Date(longForKeyFromJsonObj("eventDate", jsonObj));
		source = HomeFeedSourceType.get(stringForKeyFromJsonObj("source", jsonObj));
			
		messages = new ArrayList<DataDisplayItem>();
    	final JSONArray jsonArrayMessages = jsonArrayForKeyFromJsonObj("messages", jsonObj);
    	// Only the element that throws a JSONException is lost: the exception is caught inside the
    	// loop, so later elements are still read and can still become mainMessage.
    	for (int i=0; i < jsonArrayMessages.length(); i++) {
			try {
				final JSONObject jsonMsg = jsonArrayMessages.getJSONObject(i);
				final DataDisplayItem homeFeedMessage = new DataDisplayItem(jsonMsg);
				messages.add(homeFeedMessage);

                // the first qualifying message becomes the mainMessage
                if (mainMessage == null 
                		&& (homeFeedMessage.getType().equals(DataDisplayItem.DataDisplayItemType.DD_TYPE_ZALRITO_IMAGE) 
                		|| homeFeedMessage.getType().equals(DataDisplayItem.DataDisplayItemType.DD_TYPE_UNWRAPPED_ZALRITO_IMAGE)
                		|| homeFeedMessage.getType().equals(DataDisplayItem.DataDisplayItemType.DD_TYPE_QUICK_ACTION_LIKE) )
                        ) {
            	
                	mainMessage = homeFeedMessage;
                	
                }
                
                
			} catch (JSONException e) {
				e.printStackTrace();
			}
    	}
		
		rankingWeight = intForKeyFromJsonObj("value", jsonObj);
		senderUri = stringForKeyFromJsonObj("senderUri", jsonObj);
	}

	/**
	 * messages must be non-empty because mainMessage is taken from index 0. The list reference is
	 * kept, so later changes to it show through getMessages. rankingWeight stays 0, and senderUri
	 * and privacy stay null.
	 */
	public HomeFeedItem(String uri, Uri action, HomeFeedEventType event,
			Date eventDate,  List<DataDisplayItem> messages, HomeFeedSourceType source) {
		this.uri = uri;
		this.action = action;
		this.event = event;
		this.eventDate = eventDate;
		this.messages = messages;
		this.mainMessage = this.messages.get(0);
		this.source = source;
	}

	public String getUri() {return uri;}
	public DataDisplayItem getMainMessage() { return mainMessage;}
	public List<DataDisplayItem> getMessages() { return messages;}
	public Uri getAction() {return action;}
	public Date getEventDate() {return eventDate;}
	public HomeFeedSourceType getSource() {return source;}
	public HomeFeedEventType getEvent() {return event;}
	public int getRankingWeight() {return rankingWeight;}
    public String getSenderUri() {return senderUri;}

    /**
     * The comparison is strict, so at exactly kTimeForPassTense the past tense is chosen.
     */
    public boolean isPresentTense() {
    	return (Util.dateDiffInValue(eventDate) < kTimeForPassTense);

	}

	/**
	 * UNKNOWN keeps the raw code "UNKNOWN". The switch needs a non-null source, which
	 * HomeFeedSourceType.get always supplies.
	 */
	public String sourceTypeHumanReadableStringFromSourceType() {
		String sourceName = "UNKNOWN";
		switch (getSource()) {
			case UNKNOWN:       sourceName = "UNKNOWN";     break;
			case ZALRITO:   	sourceName = "Zalrito";   break;
			case FACEBOOK:      sourceName = "Facebook";    break;
			case FOURSQUARE:    sourceName = "Foursquare";  break;
			case GPLUS:         sourceName = "Google Plus"; break;
			case UNTAPPED:      sourceName = "Untappd";     break;
			case INSTAGRAM:     sourceName = "Instagram"; break;
		}
        return sourceName;
	}
	
	/**
	 * Writes the keys the JSON constructor reads, so fromJSON rebuilds these fields.
	 * rankingWeight, senderUri and privacy are not written, and so they play no part in equals or
	 * hashCode.
	 */
	@Override
	public JSONObject toJSON() {
		JSONObject jsonObj = new JSONObject();
		addStringWithKeyToJSON("uri", uri, jsonObj);
		addStringWithKeyToJSON("action", action.toString(), jsonObj);
		addStringWithKeyToJSON("event", event.getType(), jsonObj);
		addLongWithKeyToJSON("eventDate", eventDate.getTime(), jsonObj);
		addStringWithKeyToJSON("source", source.getType(), jsonObj);
		
		final JSONArray messagesJSON = new JSONArray();
		for (DataDisplayItem ddi : messages) {
			messagesJSON.put(ddi.toJSON());
		}
		addJSONArrayWIthKeyToJSON("messages", messagesJSON, jsonObj);
		
		return jsonObj;
	}

	@Override
	public HomeFeedItem fromJSON(JSONObject jsonObj) {
		return new HomeFeedItem(jsonObj);
	}

	/**
	 * Two items count as equal when the hashes of their serialized JSON match.
	 */
	@Override
	public boolean equals(Object o) {
		return this.hashCode() == o.hashCode();
	}
	
	@Override
	public int hashCode() {
		return this.toJSON().toString().hashCode();
	}
	
	public Privacy getPrivacy() {
		return privacy;
	}
	
	@Override
	public String toString() {
		return HomeFeedItem.class.getSimpleName() + " " + action.toString();
	}

	/**
	 * UNKNOWN returns null. Every other source appends an icon path to Engine.getWebUrl(); for
	 * example, base "B" with INSTAGRAM gives "B/images/feeds/icon_connectinstagram.png".
	 */
	public String sourceNetworkIconURL(){
		String sourceIconStr = null;
		switch (getSource()) {
			case UNKNOWN:       sourceIconStr = null;                                           break;
			case ZALRITO:   	sourceIconStr = Engine.getWebUrl().concat("/images/feeds/icon_boxxy.png");           break;
			case FACEBOOK:      sourceIconStr = Engine.getWebUrl().concat("/images/feeds/icon_facebook.png");        break;
			case FOURSQUARE:    sourceIconStr = Engine.getWebUrl().concat("/images/feeds/icon_foursquare.png");      break;
			case GPLUS:         sourceIconStr = Engine.getWebUrl().concat("/images/feeds/icon_gplus.png");           break;
			case UNTAPPED:      sourceIconStr = Engine.getWebUrl().concat("/images/feeds/icon_connectuntappd.png");  break;
			case INSTAGRAM:     sourceIconStr = Engine.getWebUrl().concat("/images/feeds/icon_connectinstagram.png"); break;
		}
		return sourceIconStr;
	}

	public void setPrivacy(Privacy privacy) {
		this.privacy = privacy;

	}

    
    /**
     * Each DD_TYPE_LEFT_IMAGE_AND_TEXT message overwrites the previous choice, so the last such
     * message decides, even when its wording is null. If nothing is found, mainMessage's text is
     * tried, then a placeholder, and the winner is expanded against eventDate.
     */
    public SpannableString getAttributedFullMessageMessage() {
    	
    	String messageTense = null;
        for (DataDisplayItem ddi : messages) {
        	switch (ddi.getType()) {
            case DD_TYPE_LEFT_IMAGE_AND_TEXT:
            	if (isPresentTense()) {
	            	messageTense = ddi.getMessagePresentTense();
            	} else {
            		messageTense = ddi.getMessagePastTense();
				}
            	
                // Fallback
                if (messageTense == null && ddi.getText() != null) {
                	// expand the text and capitalize its first letter
                	String text = ZalritoMacroExpansion.defaultInstance(ddi.getText(), new Date()).toString();
                	// The text is expanded here with the current date and again later with
                	// eventDate. For example, "sent you a gift" becomes "Sent you a gift", and an
                	// empty expansion is returned unchanged, so substring never runs on an empty
                	// string.
                	messageTense = text.isEmpty() ? text : text.substring(0, 1).toUpperCase() + text.substring(1);
                }
                break;
                
            default:
                break;

            }
        }
	        
        // grab the last-ditch attempt
        if (messageTense == null && mainMessage != null) {
        	messageTense = mainMessage.getText();
        }
        
        // fallback to edge-cases
        if (messageTense == null) {
        	// Guarantees that fullMessageWithString never receives null.
        	messageTense = "<MISSING LEFT_IMAGE_AND_TEXT>";
        }
        
        return fullMessageWithString(messageTense);
        
    
 
    }
    
	public SpannableString fullMessageWithString(String message) {
    	
		return ZalritoMacroExpansion.defaultInstance(message, eventDate).toSpannableString();
		
	}

    /**
     * Returns the first message in list order whose type matches, or null if none does.
     */
    public DataDisplayItem findMessageWithType(DataDisplayItem.DataDisplayItemType dataDisplayItemType) {
        DataDisplayItem callToAction = null;
        for (DataDisplayItem dataDisplay : messages) {
            if (dataDisplay.getType().equals(dataDisplayItemType)) {
                callToAction = dataDisplay;
                break;
            }
        }
        return callToAction;
    }

    public SpannableString formattedCallToActionText(){

        DataDisplayItem callToAction = findMessageWithType(DataDisplayItem.DataDisplayItemType.DD_TYPE_CALL_TO_ACTION);
        // Returns null when there is no call-to-action message; otherwise its text is
        // macro-expanded against eventDate.
        return callToAction!=null ? fullMessageWithString(callToAction.getText()) : null;
    }
}

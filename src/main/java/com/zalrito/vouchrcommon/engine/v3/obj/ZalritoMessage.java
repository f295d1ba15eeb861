/*
 * Represents one message in a thread, built from server JSON, from a Parcel when passed between
 * Android components, or by createLocalMessage for text created on the device. The Parcel
 * constructor and writeToParcel must read and write fields in the same order, and CREATOR ties
 * them into the Parcelable contract. getMessageType checks the engine's claim configuration on
 * every call, so the type it reports can differ from the stored one.
 */
package com.zalrito.vouchrcommon.engine.v3.obj;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.zalrito.vouchrcommon.engine.ClaimConfig;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.obj.JSONItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class ZalritoMessage extends JSONItem<ZalritoMessage> implements Parcelable {
	
	public static enum MessageType {
		USER, SERVER, UNKNOWN;
	}

    private Uri uri;
    private Uri senderUri;
    private boolean read;
    private Uri action;
    private List<DataDisplayItem> displayData;
    private Date date;
    /**
     * Only createLocalMessage sets this to true, and the JSON constructor leaves it false. Parcels
     * carry it across as a byte.
     */
    private boolean localOnly = false;
    /**
     * -1 is kept when the object is built by createLocalMessage. The JSON and Parcel
     * constructors overwrite it.
     */
    private long sessionId = -1;
    private MessageType messageType;
    private String fallbackText;

    private ZalritoMessage() {}

	/**
	 * Reads must follow the exact order of writeToParcel.
	 */
	protected ZalritoMessage(Parcel in) {
		this.uri = in.readParcelable(Uri.class.getClassLoader());
		this.senderUri = in.readParcelable(Uri.class.getClassLoader());
		this.read = in.readByte() != 0;
		this.action = in.readParcelable(Uri.class.getClassLoader());
		this.displayData = new ArrayList<DataDisplayItem>();
		in.readList(this.displayData, DataDisplayItem.class.getClassLoader());
		long tmpDate = in.readLong();
		// -1 is the marker writeToParcel uses for a null date.
		this.date = tmpDate == -1 ? null : new Date(tmpDate);
		this.localOnly = in.readByte() != 0;
		this.sessionId = in.readLong();
		String tmpMessageType = in.readString();
		// The type is carried by its enum name, so valueOf throws if a constant is renamed between
		// writing and reading. A null type travels as a null string.
		this.messageType = tmpMessageType == null ? null : MessageType.valueOf(tmpMessageType);
		this.fallbackText = in.readString();
	}

	public ZalritoMessage(JSONObject jsonObj) {
        uri = uriForKeyFromJsonObj("uri", jsonObj);
        senderUri = uriForKeyFromJsonObj("senderUri", jsonObj);
        read = booleanForKeyFromJsonObj("read", jsonObj);
        action = uriForKeyFromJsonObj("action", jsonObj);

        List<JSONObject> jsonDisplayData = jsonArrayToList(jsonArrayForKeyFromJsonObj("displayData", jsonObj));
        displayData = new ArrayList<DataDisplayItem>();
        for (JSONObject jsonDDI : jsonDisplayData) {
            displayData.add(new DataDisplayItem(jsonDDI));
        }

        date = new Date(longForKeyFromJsonObj("date", jsonObj));
		
        // The match ignores case: "server" gives SERVER and "User" gives USER. Anything else,
        // including null, stays UNKNOWN.
        messageType = MessageType.UNKNOWN;
        String itemType = stringForKeyFromJsonObj("itemType", jsonObj);
        if ("SERVER".equalsIgnoreCase(itemType)) {
        	messageType = MessageType.SERVER;
        } else if ("USER".equalsIgnoreCase(itemType)) {
        	messageType = MessageType.USER;
        } 
        
        fallbackText = stringForKeyFromJsonObj("fallbackText", jsonObj);
        sessionId = longForKeyFromJsonObj("sessionId", jsonObj);
    }
	
	/** Builds message for actions done on the device */
	public static ZalritoMessage createLocalMessage(String text, long senderUri) {
		// uri, action and read stay unset, and sessionId stays -1. The numeric sender id becomes a
		// Uri with no scheme, so 42 gives "://user/42", and the text is also stored as
		// fallbackText.
		ZalritoMessage message = new ZalritoMessage();

		List<DataDisplayItem> items = new ArrayList<DataDisplayItem>();
		items.add(DataDisplayItem.createTextDataDisplayItem(text));
		
		message.displayData = items;
		message.localOnly = true;
		message.date = new Date();
		message.senderUri = Uri.parse("://user/" + String.valueOf(senderUri));
		message.messageType = MessageType.USER;
		message.fallbackText = text;
		
		return message;
	}

    public Uri getUri() {
        return uri;
    }

    public Uri getSenderUri() {
        return senderUri;
    }

    public boolean isRead() {
        return read;
    }

    public Uri getAction() {
        return action;
    }

    public List<DataDisplayItem> getDisplayData() {
        return displayData;
    }

    public Date getDate() {
        return date;
    }

    public boolean isLocalOnly() {
		return localOnly;
	}

	
	public long getSessionId() {
		return sessionId;
	}

	public String getFallbackText() {
		return fallbackText;
	}

	/** With the old details version every message is reported as USER */
	public MessageType getMessageType() {
		// Overrides the stored messageType without changing it, so switching the details version
		// changes the result on the next call.
		if(Engine.getClaimConfig().getDetailsVersion()== ClaimConfig.DetailsVersion.OLD){
			return MessageType.USER;
		}
		return messageType;
	}

	@Override
    public ZalritoMessage fromJSON(JSONObject jsonObj) {
        return new ZalritoMessage(jsonObj);
    }

    @Override
    public JSONObject toJSON() {
        return null;
    }

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(this.uri, flags);
		dest.writeParcelable(this.senderUri, flags);
		dest.writeByte(read ? (byte) 1 : (byte) 0);
		dest.writeParcelable(this.action, flags);
		dest.writeList(this.displayData);
		// A null date is written as -1, and the Parcel constructor reads it back as null.
		dest.writeLong(date != null ? date.getTime() : -1);
		dest.writeByte((byte) (localOnly ? 1 : 0));
		dest.writeLong(this.sessionId);
		dest.writeString(this.messageType == null ? null : this.messageType.name());
		dest.writeString(this.fallbackText);
	}

	public static final Parcelable.Creator<ZalritoMessage> CREATOR = new Parcelable.Creator<ZalritoMessage>() {
		@Override
		public ZalritoMessage createFromParcel(Parcel source) {
			return new ZalritoMessage(source);
		}

		@Override
		public ZalritoMessage[] newArray(int size) {
			return new ZalritoMessage[size];
		}
	};
}

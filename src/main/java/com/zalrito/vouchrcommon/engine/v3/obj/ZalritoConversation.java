package com.zalrito.vouchrcommon.engine.v3.obj;

import com.zalrito.vouchrcommon.engine.obj.JSONItem;
import com.zalrito.vouchrcommon.engine.obj.generics.ContextModelFactory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * A parsed message list plus the server's unreadCount and messageCount. These counts are read as
 * sent and are independent of messages.size().
 */
public class ZalritoConversation extends JSONItem<ZalritoConversation> {
	
	private List<ZalritoMessage> messages;

	public List<ZalritoMessage> getMessages() {
		return messages;
	}

	private int unreadCount;
	private int messageCount;
	
	public ZalritoConversation() {
		messages = new ArrayList<ZalritoMessage>();
	}
	
	public ZalritoConversation(JSONObject jsonObj) {
	    messages = new ArrayList<ZalritoMessage>();
		List<JSONObject> jsonZalritoMessages = jsonArrayToList(jsonArrayForKeyFromJsonObj("messages", jsonObj));
		for (JSONObject jsonMsg : jsonZalritoMessages) {
			messages.add(new ZalritoMessage(jsonMsg));
		}
		
		unreadCount = intForKeyFromJsonObj("unreadCount", jsonObj);
		messageCount = intForKeyFromJsonObj("messageCount", jsonObj);
		
		// Parsing registers any context models in this JSON with ContextModelFactory as a side
		// effect, so building a conversation does more than fill fields.
		ContextModelFactory.parseAndAddContextModels(jsonObj);
	}
	
	@Override
	public JSONObject toJSON() {
		throw new RuntimeException("Not implemented for " + ZalritoConversation.class.getSimpleName());
	}

	@Override
	public ZalritoConversation fromJSON(JSONObject jsonObj) {
		return new ZalritoConversation(jsonObj);
	}

	@Override
	public boolean equals(Object o) {
		return o.hashCode() == this.hashCode();
	}
	
	@Override
	public int hashCode() {
		return this.toString().hashCode();
	}
	
	@Override
	public String toString() {
		return this.toJSON().toString();
	}

}

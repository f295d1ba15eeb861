package com.zalrito.vouchrcommon.engine.obj;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Request body of a conversation post, sent through Gson as {"displayData":[...]}, the same shape
 * ZalritoConversationManager builds by hand for text and image comments.
 */
public class ConversationItem {

    @SerializedName("displayData")
    @Expose
    private List<DisplayData> displayData;

    public ConversationItem() {
    }

    public void setDisplayData(List<DisplayData> displayData) {
        this.displayData = displayData;
    }
}

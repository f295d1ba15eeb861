/*
 * Latest comment on a wallet item, parsed by Gson. It holds the activity-feed sender, an action
 * string, an item type string, the comment text, a date number and a read flag. The getters return
 * the fields as stored, with no defaults.
 */
package com.zalrito.vouchrcommon.engine.obj.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LastComment {

    @SerializedName("sender")
    @Expose
    private com.zalrito.vouchrcommon.engine.obj.activityfeed.Sender sender;
    @SerializedName("action")
    @Expose
    private String action;
    @SerializedName("date")
    @Expose
    private Long date;
    /**
     * This is a boxed Boolean, so an absent read key yields null rather than false, and unboxing
     * it in a condition would throw.
     */
    @SerializedName("read")
    @Expose
    private Boolean read;
    @SerializedName("itemType")
    @Expose
    private String itemType;
    @SerializedName("text")
    @Expose
    private String text;

    /**
     *
     * @return
     *     The sender
     */
    public com.zalrito.vouchrcommon.engine.obj.activityfeed.Sender getSender() {
        return sender;
    }

    public String getText() {
        return text;
    }

    /**
     *
     * @return
     *     The date
     */
    public Long getDate() {
        return date;
    }

    /**
     *
     * @return
     *     The action
     */
    public String getAction() {
        return action;
    }

    /**
     *
     * @return
     *     The read
     */
    public Boolean getRead() {
        return read;
    }

    /**
     *
     * @return
     *     The itemType
     */
    public String getItemType() {
        return itemType;
    }

}

/*
 * Holds one feed entry as values set by the full constructor: the sender, the time, the bubble
 * items shown, a right-to-left layout flag, and a Voucher. The constructor's surprise argument is
 * what getZalrito returns. The bubble list is kept by reference, not copied.
 */
package com.zalrito.vouchrcommon.engine.obj;

import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ZalritoFeedItem{

    private User _sender;
    private Date _timestamp;
    private List<BubbleDataItem> _bubbleItems;
    private boolean _isRTL;
    private Voucher _voucher;

    public ZalritoFeedItem(User sender, Date timestamp, List<BubbleDataItem> bubbleItems, boolean isRTL, Voucher surprise) {
        _sender = sender;
        _timestamp = timestamp;
        _bubbleItems = bubbleItems;
        _isRTL = isRTL;
        _voucher = surprise;
    }

    public ZalritoFeedItem(JSONObject obj) throws JSONException {
    }

    public boolean isRTL() {
        return _isRTL;
    }

    public User getSender() {
        return _sender;
    }

    public Date getTimestamp() {
        return _timestamp;
    }

    public List<BubbleDataItem> getBubbleItems() {
        return _bubbleItems;
    }

    public Voucher getZalrito(){
        return _voucher;
    }
}

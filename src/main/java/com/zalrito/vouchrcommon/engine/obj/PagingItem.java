/*
 * Reads one page of a voucher listing: the next and previous links from "pagingObject", and each
 * entry of "vouchers" parsed into a Voucher. Each voucher's id is recorded here, and the voucher
 * is registered with Engine.giftManager(). The Gson annotations expose the links and ids under the
 * names nextUrl, prevUrl and zalritoIds.
 */
package com.zalrito.vouchrcommon.engine.obj;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalrito.vouchrcommon.engine.Engine;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PagingItem extends JSONItem {
    @Expose
    @SerializedName("nextUrl")
    private String nextUrl;
    @Expose
    @SerializedName("prevUrl")
    private String prevUrl;

    @Expose
    @SerializedName("zalritoIds")
    private List<Long> zalritoIds = new ArrayList<>();

    private boolean isMore = true;

    public PagingItem() {
    }

    /**
     * Any JSONException, such as a voucher entry that is not an object, is rethrown as a
     * RuntimeException. Vouchers processed before the failure have already been added to the gift
     * manager.
     */
    public PagingItem(JSONObject jsonObject){
        try {
            if (jsonObject.has("pagingObject")){
                JSONObject pagingObject = jsonObject.getJSONObject("pagingObject");
                if (pagingObject.has("next"))
                    nextUrl = pagingObject.getString("next");

                if (pagingObject.has("prev"))
                    prevUrl = pagingObject.getString("prev");
                else{
                    isMore = false;
                }
            }
            if (jsonObject.has("vouchers")){
                JSONArray vouchersArray = jsonObject.getJSONArray("vouchers");
                for(int x =0; x<vouchersArray.length(); x++){
                    Voucher v = new Voucher(vouchersArray.getJSONObject(x));
                    getZalritoIds().add(v.getId());
                    Engine.giftManager().addVoucher(v);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    public String getNextUrl() {
        return nextUrl;
    }

    public String getPrevUrl() {
        return prevUrl;
    }

    /**
     * Decided by prevUrl alone, so a page that has "next" but no "prev" reports false.
     */
    public boolean isMore(){
        return getPrevUrl() != null;
    }

    public List<Long> getZalritoIds() {
        return zalritoIds;
    }

    @Override
    public Object fromJSON(JSONObject jsonObj) throws JSONException {
        return new PagingItem(jsonObj);
    }

    @Override
    public JSONObject toJSON() {
        return null;
    }
}

/*
 * Holds the product URL, site and site icon URL read from a JSON object and writes the same three
 * keys back. Two products count as the same when their product URLs match.
 */
package com.zalrito.vouchrcommon.engine.obj;

import org.json.JSONException;
import org.json.JSONObject;

public class OnlineProduct extends JSONItem<OnlineProduct>
{
    private String _productUrl;
    private String _site;
    private String _siteIconUrl;

    /**
     * Any key that is missing, or a null jsonObj, leaves the matching field null.
     */
    public OnlineProduct(JSONObject jsonObj){
        super();
        _productUrl = stringForKeyFromJsonObj("productUrl",jsonObj);
        _site = stringForKeyFromJsonObj("site",jsonObj);
        _siteIconUrl = stringForKeyFromJsonObj("siteIconUrl",jsonObj);
    }

    public String getProductUrl()
    {
        return _productUrl;
    }

    public String getSite()
    {
        return _site;
    }

    public String getSiteIconUrl()
    {
        return _siteIconUrl;
    }

    @Override
    public OnlineProduct fromJSON(JSONObject jsonObj) {
        return new OnlineProduct(jsonObj);
    }

    /**
     * Two products count as equal when their productUrl values match. _productUrl may
     * be null.
     */
    @Override
    public boolean equals(Object o){
        if( this == o )
            return true;
        if( !(o instanceof OnlineProduct) )
            return false;
        String other = ((OnlineProduct) o)._productUrl;
        return _productUrl == null ? other == null : _productUrl.equals(other);
    }

    /**
     * Hashes only _productUrl, using 0 for null, which matches equals so equal products always
     * share a hash code.
     */
    @Override
    public int hashCode(){
        return _productUrl == null ? 0 : _productUrl.hashCode();
    }

    /**
     * Delegates to toJSON, so the text is the JSON form of the non-null fields.
     */
    @Override
    public String toString()
    {
        return toJSON().toString();
    }

    /**
     * Null fields are left out rather than written, so reading the result back with the
     * constructor restores the same values.
     */
    @Override
    public JSONObject toJSON()
    {
        JSONObject json = new JSONObject();
        try
        {
            if( _productUrl!=null )
                json.put("productUrl", _productUrl);
            if( _site!=null )
                json.put("site", _site);
            if( _siteIconUrl!=null )
                json.put("siteIconUrl", _siteIconUrl);
        }
        catch(JSONException e)
        {
            e.printStackTrace();
        }
        return json;
    }
}

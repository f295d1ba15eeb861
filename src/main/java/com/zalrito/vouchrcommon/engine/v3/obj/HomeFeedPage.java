/*
 * Holds the next and previous page links of a paged feed. They are read from the "next" and "prev"
 * keys and written back only when set. Equality compares the two links, and hashCode hashes the
 * same JSON text that toString returns.
 */
package com.zalrito.vouchrcommon.engine.v3.obj;

import com.zalrito.vouchrcommon.engine.obj.JSONItem;

import java.net.URL;

import org.json.JSONObject;

public class HomeFeedPage extends JSONItem<HomeFeedPage> {

	private URL _nextPage;
	public URL getNextPage() { return _nextPage; }
	public void setNextPage(URL nextPage) { _nextPage = nextPage; }

	private URL _prevPage;
	public URL getPrevPage() { return _prevPage; }
	public void setPrevPage(URL prevPage) { _prevPage = prevPage; }
	
	public HomeFeedPage(JSONObject jsonObj) {
		_nextPage = urlForKeyFromJsonObj("next", jsonObj);
		_prevPage = urlForKeyFromJsonObj("prev", jsonObj);
	}

	@Override
	public JSONObject toJSON() {
		final JSONObject jsonObject = new JSONObject();
		// Links that are absent are skipped, so a page with neither link serialises to an empty
		// object.
		if (_nextPage != null) {
			addStringWithKeyToJSON("next", _nextPage.toString(), jsonObject, true);
		}
		if (_prevPage != null) {
			addStringWithKeyToJSON("prev", _prevPage.toString(), jsonObject, true);
		}
		
		return jsonObject;
	}

	@Override
	public HomeFeedPage fromJSON(JSONObject jsonObj) {
		return new HomeFeedPage(jsonObj);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof HomeFeedPage)) return false;
		HomeFeedPage p = (HomeFeedPage) o;
		// Compares the link text rather than calling URL.equals, which can resolve host names.
		// String.valueOf turns null into "null", so two pages that both lack a link still match on
		// it.
		return String.valueOf(_nextPage).equals(String.valueOf(p._nextPage)) && String.valueOf(_prevPage).equals(String.valueOf(p._prevPage));
	}
	
	@Override
	public int hashCode() {
		return toString().hashCode();
	}

	@Override
	public String toString() {
		return this.toJSON().toString();
	}

}

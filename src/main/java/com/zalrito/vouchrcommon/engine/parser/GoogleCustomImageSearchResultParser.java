/*
 * Turns a Google Custom Search image response into ImageModel objects, one for each entry of its
 * items array.
 */
package com.zalrito.vouchrcommon.engine.parser;

import com.zalrito.vouchrcommon.engine.obj.ImageModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GoogleCustomImageSearchResultParser {

    private GoogleCustomImageSearchResultParser() {}

    private static ImageModel getImageModel(JSONObject jsonObject) throws JSONException {
        ImageModel imageModel = new ImageModel();
        // Each item must have link and an image object with thumbnailLink, height and width; any
        // missing key throws JSONException and aborts the whole parse.
        imageModel.fullImageUrl = jsonObject.getString("link");
        imageModel.thumbUrl = jsonObject.getJSONObject("image").getString("thumbnailLink");
        imageModel.height = jsonObject.getJSONObject("image").getInt("height");
        imageModel.width = jsonObject.getJSONObject("image").getInt("width");

        return imageModel;
    }

    public static List<ImageModel> fromFullSearchResultJSONObject(JSONObject imageJsonResults) throws JSONException {
        ArrayList<ImageModel> resultsArrayList = new ArrayList<>();

        // A response without an items key yields an empty list rather than an error.
        if (imageJsonResults.has("items")) {
            JSONArray itemsArray = imageJsonResults.getJSONArray("items");
            for (int x = 0; x < itemsArray.length(); x++) {
                resultsArrayList.add(getImageModel(itemsArray.getJSONObject(x)));
            }
        }

        return resultsArrayList;
    }
}

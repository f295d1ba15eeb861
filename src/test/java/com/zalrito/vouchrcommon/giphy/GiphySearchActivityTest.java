package com.zalrito.vouchrcommon.giphy;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;

import org.junit.Test;

import com.zalrito.vouchrclaim.claim.details.DetailsSteps;

import static org.junit.Assert.assertEquals;

/** A GIF for a gift's conversation: searched on Giphy, looked at in the gallery, posted. */
public class GiphySearchActivityTest extends DetailsSteps {

    @Test
    public void gifFoundOnGiphyIsPostedToTheConversation() throws Exception {
        long id = openGift("❤️").getZalritoId();
        tap("addPhotoButton");
        tap("GIPHY");
        ((SearchView) find("searchView")).setQuery("happy", true);
        RecyclerView results = (RecyclerView) find("giphyRecyclerView");
        await(() -> results.getAdapter().getItemCount() == 1);   // only "Happy dance" is tagged happy
        idle();
        results.getChildAt(0).performClick();
        assertEquals(GiphyGalleyActivity.class, idle().getClass());
        tap("addGifButton");
        await(() -> serverConversation(id).matches(".*TYPE_ANIMATION[^}]*gif-dance.*|.*gif-dance[^}]*TYPE_ANIMATION.*"));
    }
}

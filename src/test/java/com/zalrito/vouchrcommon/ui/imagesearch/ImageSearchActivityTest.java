package com.zalrito.vouchrcommon.ui.imagesearch;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;

import org.junit.Test;

import com.zalrito.vouchrclaim.claim.details.DetailsSteps;
import com.zalrito.vouchrcommon.camera.crop.EditImageActivity;

import static org.junit.Assert.assertEquals;

/** A picture for a gift's conversation, found through the image search. */
public class ImageSearchActivityTest extends DetailsSteps {

    @Test
    public void pictureFoundInTheImageSearchIsEditedThenPosted() throws Exception {
        long id = openGift("❤️").getZalritoId();
        tap("addPhotoButton");
        tap("Search Google images");
        ((SearchView) find("searchBox")).setQuery("flowers", true);
        RecyclerView results = (RecyclerView) find("recycler_view");
        await(() -> results.getAdapter().getItemCount() == 2);   // Sunflowers and Roses
        idle();
        assertEquals(EditImageActivity.class, tap("card_view").getClass());
        tap("doneButton");
        await(() -> serverConversation(id).contains("TYPE_IMAGE"));
    }
}

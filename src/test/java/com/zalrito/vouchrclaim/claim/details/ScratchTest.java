package com.zalrito.vouchrclaim.claim.details;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import org.junit.Test;
import velmevo.obbetec.start.Peer;

public class ScratchTest extends DetailsSteps {
    void all() throws Exception { ScratchMapTest.dump(find("content") != null ? find("content").getRootView() : screens.top().getWindow().getDecorView(), ""); }

    @Test
    public void mercy() throws Exception {
        Peer chloe = new Peer(server, "gplus", "20003");
        long id = 0;
        for (JsonElement gift : chloe.call("GET", "api/v2/user/1003/received", null).getAsJsonObject().getAsJsonArray("vouchers")) {
            JsonObject g = gift.getAsJsonObject();
            if ("Beat my score".equals(g.get("personalMessage").getAsString())) id = g.get("id").getAsLong();
        }
        chloe.call("POST", "api/v2/voucher/" + id + "/begformercy", null);
        System.out.println("=====CONV " + serverConversation(id));
        openGift("Chloe begged for mercy");
        tap("Chloe begged for mercy");
        for (int i = 0; i < 5; i++) idle();
        System.out.println("=====TOP " + screens.top() + " " + screens.top().getIntent().getExtras());
        all();
    }

    @Test
    public void search() throws Exception {
        long id = openGift("❤️").getZalritoId();
        tap("addPhotoButton");
        tap("Search Google images");
        ((SearchView) find("searchBox")).setQuery("flowers", true);
        for (int i = 0; i < 5; i++) idle();
        RecyclerView results = (RecyclerView) find("recycler_view");
        System.out.println("=====COUNT " + results.getAdapter().getItemCount());
        all();
    }
}

/*
 * Sends user 1001 a gift from user 1002 with one media item of each kind (image, video, YouTube
 * video, note and sound), opens it from the feed, unwraps it, and waits until the reveal's next
 * button is ready and the sound plays. The test sees playback through a create listener on the
 * media player shadow, which stores the player the app builds. Each call to open taps the first
 * view of one item class, waits for the matching screen to be on top, then goes back and waits for
 * the items container again, so the four calls run one after another from the reveal screen.
 */
package com.zalrito.vouchrclaim.claim.reveal;

import android.graphics.Rect;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import com.zalrito.vouchrclaim.R;
import com.zalrito.vouchrclaim.claim.ClaimSteps;
import com.zalrito.vouchrclaim.claim.Gifts;

import velmevo.obbetec.start.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The revealed items of a gift, each opened the way a person taps it. */
public class RevealItemsTest extends ClaimSteps {

    @Test
    public void theRevealedItemsOpenAndTheSoundPlays() throws Exception {
        String img = server.baseUrl() + "img/";
        String sound = server.baseUrl() + "uploads/sound/hello.m4a";
        JsonArray media = new JsonArray();
        // The width and height fields, 400 and 300, match the w and h in the image URL's query.
        media.add(Gifts.json("mediaType", "IMAGE", "url", img + "photo.png?w=400&h=300&c=3F51B5", "width", 400, "height", 300, "userid", 1002));
        media.add(Gifts.json("mediaType", "VIDEO", "url", server.baseUrl() + "uploads/video/party.mp4", "thumbnail", img + "video.png?w=320&h=180"));
        media.add(Gifts.json("mediaType", "YOUTUBE", "mediaId", "dQw4w9WgXcQ", "thumbnail", img + "youtube.png?w=320&h=180"));
        media.add(Gifts.json("mediaType", "NOTE", "note", Gifts.json("text", "Happy day!", "color", "#FFFFFF")));
        // The same sound URL is registered with the media shadow below, so the media info applies
        // to the player the app creates for this item.
        media.add(Gifts.json("mediaType", "SOUND", "url", sound));
        gifts.send("10002", 1001, "MINI_GAME_NO_GAME", "media", media);
        // the device's media stack knows the sound (ten minutes long)
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(sound), new ShadowMediaPlayer.MediaInfo(600_000, 0));
        // A one-slot array lets the listener lambda store the player; it stays null until the app
        // creates one, which the wait after the unwrap checks.
        final MediaPlayer[] played = new MediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((player, shadow) -> played[0] = player);

        openFromFeed("Ben sent a gift to Ava");
        // The paper is clicked only once the reveal step shows and the paper view is enabled.
        until(() -> step() instanceof RevealFragment && view(R.id.wrapping_paper_view).isEnabled());
        click(R.id.wrapping_paper_view);
        until(() -> ready(R.id.endGameNextButtonID) && played[0] != null && played[0].isPlaying());

        assertTrue(view(R.id.zalritoItemTitleView).getHeight() > 0);   // the banner has room for the gift's title
        // The sound item has no screen of its own, so only the four other item classes are opened.
        open(ImageView.class, RevealPhotoGalleryActivity.class);
        open(ZalritoVideoView.class, ZalritoVideoPlayerActivity.class);
        open(YouTubeVideoView.class, YouTubePlayerActivity.class);
        open(NoteView.class, DisplayNoteActivity.class);
    }

    /** Taps the first revealed item of the type (a finger on the screen), checks the screen it opens, and comes back. */
    private void open(Class<? extends View> item, Class<?> screen) throws Exception {
        // Looked up again on each call, after the previous call has come back to this screen.
        ViewGroup items = (ViewGroup) view(R.id.zalritoItemsView);
        for (int i = 0; i < items.getChildCount(); i++) {
            if (item.isInstance(items.getChildAt(i))) {
                View v = items.getChildAt(i);
                // The rectangle is in the view's own coordinates and covers all of it; true asks
                // for an immediate scroll, so the touch lands on the view's final position.
                v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);   // scrolled to
                // The touch lands at the view's top-left corner, (0, 0) in its own coordinates.
                assertTrue(Screens.touch(v, 0, 0, 0));
                // Only the first child of the class is touched; if no child matches, no touch is
                // made.
                break;
            }
        }
        until(() -> screen.isInstance(screens.top()));
        screens.back();
        until(() -> view(R.id.zalritoItemsView) != null);
    }
}

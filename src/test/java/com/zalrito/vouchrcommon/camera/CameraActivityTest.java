/*
 * Grants camera and sound permissions, signs in as user 10001 and opens the camera from the create
 * screen's Video item. Two taps on the capture button first start a recording and then lead to the
 * review screen. That screen's add button returns to the create screen, whose gift holds exactly
 * one item, a video view.
 */
package com.zalrito.vouchrcommon.camera;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import com.zalrito.vouchrclaim.claim.details.DetailsSteps;
import com.zalrito.vouchrclaim.claim.reveal.ZalritoVideoView;
import com.zalrito.vouchrcreate.newcreate.CreateZalritoActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's camera in video mode, opened by the create screen's Video item, and the video's review screen. */
public class CameraActivityTest extends DetailsSteps {

    @Test
    public void videoRecordedWithTheCameraIsReviewedThenAddedToTheGift() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        signIn("facebook", "10001");
        launch();
        tap("createFab");
        ((View) find("Video").getParent()).performClick();
        assertEquals(CameraActivity.class, idle().getClass());
        tap("capturePicture");   // recording
        // The second tap on the same button ends the recording and opens the review screen.
        assertEquals(VideoGalleryActivity.class, tap("capturePicture").getClass());
        assertEquals(CreateZalritoActivity.class, tap("addButton").getClass());
        ViewGroup items = (ViewGroup) find("physicsLayout");
        assertEquals(1, items.getChildCount());
        assertTrue(items.getChildAt(0) instanceof ZalritoVideoView);
    }
}

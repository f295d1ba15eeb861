package com.zalrito.vouchrcommon.camera.cameraops;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import com.zalrito.vouchrclaim.R;
import com.zalrito.vouchrclaim.claim.details.DetailsSteps;
import com.zalrito.vouchrcommon.camera.crop.EditImageActivity;
import com.zalrito.vouchrcommon.ui.PhotoViewerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A photo for a gift's conversation: from the device's gallery or camera, through the edit screen, uploaded and posted. */
public class CameraOpsManagerTest extends DetailsSteps {

    @Test
    public void photoFromTheGalleryOrTheCameraIsEditedPostedAndViewed() throws Exception {
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xFF3366CC);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        screens.answer(Intent.ACTION_PICK, asked -> new Instrumentation.ActivityResult(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file))));
        screens.answer(MediaStore.ACTION_IMAGE_CAPTURE, asked -> new Instrumentation.ActivityResult(Activity.RESULT_OK, new Intent().putExtra("data", photo)));
        long id = openGift("❤️").getZalritoId();

        tap("addPhotoButton");
        assertEquals(EditImageActivity.class, tap("Choose existing").getClass());
        tap("doneButton");
        await(() -> pictures(id) == 1);

        tap("addPhotoButton");
        assertEquals(EditImageActivity.class, tap("Take photo").getClass());
        tap("doneButton");
        await(() -> pictures(id) == 2);

        // the newest picture sits at the bottom of the conversation, as wide as its bubble can grow (more than half
        // the screen, not the 40 px picture; the person scrolls down to it, as the pictures above grew as they
        // loaded); tapped, it opens in the photo viewer
        idle();
        RecyclerView conversation = (RecyclerView) find("recyclerView");
        conversation.scrollToPosition(0);
        idle();
        View bubble = conversation.findViewHolderForAdapterPosition(0).itemView;
        ViewGroup picture = (ViewGroup) ((ViewGroup) bubble.findViewById(R.id.bubbleView)).getChildAt(0);   // its frame
        assertTrue(picture.getChildAt(0).getWidth() > conversation.getWidth() / 2);
        bubble.performClick();
        assertEquals(PhotoViewerActivity.class, idle().getClass());
    }

    private int pictures(long id) throws Exception {
        return serverConversation(id).split("TYPE_IMAGE", -1).length - 1;
    }
}

package com.zalrito.vouchrcommon.camera;

import android.Manifest;
import android.view.View;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import com.zalrito.vouchrclaim.claim.details.DetailsSteps;
import com.zalrito.vouchrclaim.claim.details.ScratchMapTest;
import static org.robolectric.Shadows.shadowOf;

public class ScratchCamTest extends DetailsSteps {
    void all() throws Exception { ScratchMapTest.dump(find("content") != null ? find("content").getRootView() : screens.top().getWindow().getDecorView(), ""); }
    void page(String title) throws Exception { ((View) find(title).getParent()).performClick(); idle(); idle(); }

    @Test
    public void video() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        signIn("facebook", "10001");
        launch();
        tap("createFab");
        idle(); idle();
        try {
            page("Video");
            System.out.println("=====CAM " + screens.top());
            all();
            tap("capturePicture");
            idle();
            tap("capturePicture");
            idle(); idle();
            System.out.println("=====GALLERY " + screens.top());
            all();
            tap("addButton");
            idle(); idle();
            System.out.println("=====BACK " + screens.top());
            all();
        } catch (Throwable t) { System.out.println("=====ERR " + t); t.printStackTrace(System.out); }
    }

    @Test
    public void wrapping() throws Exception {
        signIn("facebook", "10001");
        launch();
        tap("createFab");
        idle(); idle();
        try {
            page("Wrapping");
            System.out.println("=====WRAP " + screens.top());
            all();
        } catch (Throwable t) { System.out.println("=====ERR " + t); t.printStackTrace(System.out); }
    }
}

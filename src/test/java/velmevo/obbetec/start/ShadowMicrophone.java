package velmevo.obbetec.start;

import android.media.MediaRecorder;

import java.io.FileOutputStream;
import java.io.IOException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

/**
 * The device's microphone and encoder: a recording stopped leaves sound in its output file, as on a device
 * (Robolectric's recorder keeps the file empty). The bytes are a placeholder, not a playable m4a.
 */
@Implements(MediaRecorder.class)
public class ShadowMicrophone extends ShadowMediaRecorder {
    @Implementation
    @Override
    protected void stop() {
        super.stop();
        try (FileOutputStream out = new FileOutputStream(getOutputPath(), true)) {
            out.write(new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p', 'M', '4', 'A', ' '});
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}

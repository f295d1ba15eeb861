package velmevo.obbetec.start;

import android.media.MediaRecorder;
import android.os.SystemClock;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

/**
 * The device's microphone and encoder: a recording stopped leaves sound in its output file, as on a device
 * (Robolectric's recorder keeps the file empty). The bytes are an M4A's headers that give the recording's length
 * (the device's time from start to stop), with no sound samples.
 */
@Implements(MediaRecorder.class)
public class ShadowMicrophone extends ShadowMediaRecorder {
    private long started;

    @Implementation
    @Override
    protected void start() {
        super.start();
        started = SystemClock.uptimeMillis();
    }

    @Implementation
    @Override
    protected void stop() {
        super.stop();
        try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
            out.write(m4a(SystemClock.uptimeMillis() - started));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** ftyp and a movie (moov) with its header (mvhd): a length of ms milliseconds. */
    private static byte[] m4a(long ms) {
        ByteBuffer b = ByteBuffer.allocate(24 + 8 + 108);
        b.putInt(24).put("ftypM4A ".getBytes(StandardCharsets.US_ASCII)).putInt(0).put("M4A isom".getBytes(StandardCharsets.US_ASCII));
        b.putInt(116).put("moov".getBytes(StandardCharsets.US_ASCII));
        b.putInt(108).put("mvhd".getBytes(StandardCharsets.US_ASCII)).putInt(0).putInt(0).putInt(0).putInt(1000).putInt((int) ms);
        b.putInt(0x10000).putShort((short) 0x100).put(new byte[10]);     // rate 1.0, volume 1.0
        b.putInt(0x10000).put(new byte[12]).putInt(0x10000).put(new byte[12]).putInt(0x40000000);   // identity matrix
        b.put(new byte[24]).putInt(2);    // next track id
        return b.array();
    }
}

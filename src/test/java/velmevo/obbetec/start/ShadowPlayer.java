package velmevo.obbetec.start;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/**
 * The device's media player: it plays the file the app gives it (a path, a file, content or resource Uri, or a
 * web address) for the length the file holds (an MP4/M4A's movie header, a WAV's data) and at the video size its
 * track header gives; a file in no such format fails as on a device (IOException), and so does one that holds no
 * length (looping, it would start again at once without end). Robolectric's player plays only sources it was told
 * of. The device's speaker and screen: a line tells what plays, and for how long. Its media metadata retriever
 * reads the same files ({@link Retriever}).
 */
@Implements(MediaPlayer.class)
public class ShadowPlayer extends ShadowMediaPlayer {
    /** A video's picture, on the display and in a frame taken of it (the files here hold no frames): plain grey. */
    private static final int PICTURE = Color.DKGRAY;

    @RealObject private MediaPlayer player;

    /** The file is read each time it is given (the app records again into the same file). */
    @Override
    public void setDataSource(DataSource dataSource) throws IOException {
        String source = ReflectionHelpers.getField(dataSource, "dataSource");
        int[] media = read(source);
        if (media == null) throw new IOException("not a media file: " + source);
        addMediaInfo(dataSource, new MediaInfo(media[0], 0));
        super.setDataSource(dataSource);
        ReflectionHelpers.setField(ShadowMediaPlayer.class, this, "videoWidth", media[1]);
        ReflectionHelpers.setField(ShadowMediaPlayer.class, this, "videoHeight", media[2]);
    }

    @Implementation
    @Override
    protected void start() {
        if (isPlaying()) return;   // as on a device, a start while it plays changes nothing
        super.start();
        // a video's display shows its picture
        SurfaceHolder display = ReflectionHelpers.getField(player, "mSurfaceHolder");
        Canvas frame = display == null ? null : display.lockCanvas();
        if (frame != null) {
            frame.drawColor(PICTURE);
            display.unlockCanvasAndPost(frame);
        }
        System.out.println("[app] playing " + Uri.parse(ReflectionHelpers.getField(getDataSource(), "dataSource")).getLastPathSegment() + String.format(" (%.1f s)", getDuration() / 1000.0));
    }

    /**
     * An event is posted once: a looping player that reaches its end starts again, which posts its next event, and
     * Robolectric's handler posts that event once more after it, so each time round its posts doubled.
     */
    @Override
    public void postEventDelayed(MediaEvent event, long delay) {
        ReflectionHelpers.<Handler>getField(this, "handler").removeMessages(MEDIA_EVENT, event);
        super.postEventDelayed(event, delay);
    }

    /** {length in ms, video width, video height} of the media at the source, null when it is no media file or holds no length. */
    private static int[] read(String source) {
        try (InputStream in = open(source)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            for (int n; (n = in.read(chunk)) > 0; ) bytes.write(chunk, 0, n);
            ByteBuffer b = ByteBuffer.wrap(bytes.toByteArray());
            int[] media = new int[3];
            if (b.remaining() >= 12 && b.getInt(0) == 0x52494646 && b.getInt(8) == 0x57415645) media = wav(b);   // RIFF....WAVE
            else if (!mp4(b, 0, b.limit(), media)) return null;
            return media != null && media[0] > 0 ? media : null;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private static InputStream open(String source) throws IOException {
        Uri uri = Uri.parse(source);
        if (uri.getScheme() == null) return new FileInputStream(source);
        if (uri.getScheme().startsWith("http")) return new URL(source).openStream();
        if (uri.getScheme().equals("android.resource") && uri.getLastPathSegment().matches("\\d+")) {
            return RuntimeEnvironment.getApplication().getResources().openRawResource(Integer.parseInt(uri.getLastPathSegment()));
        }
        return RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri);
    }

    /** A WAV's length: its data chunk's size over the format chunk's bytes a second. */
    private static int[] wav(ByteBuffer b) {
        b.order(java.nio.ByteOrder.LITTLE_ENDIAN);
        long bytesPerSecond = 0;
        for (int at = 12; at + 8 <= b.limit(); at += 8 + ((b.getInt(at + 4) + 1) & ~1)) {
            int id = b.order(java.nio.ByteOrder.BIG_ENDIAN).getInt(at);
            b.order(java.nio.ByteOrder.LITTLE_ENDIAN);
            if (id == 0x666d7420) bytesPerSecond = b.getInt(at + 16) & 0xffffffffL;   // "fmt "
            if (id == 0x64617461 && bytesPerSecond > 0) return new int[] {(int) ((b.getInt(at + 4) & 0xffffffffL) * 1000 / bytesPerSecond), 0, 0};   // "data"
        }
        return null;
    }

    /** Walks an MP4's boxes: the movie header (mvhd) gives the length, a track header (tkhd) the video size. */
    private static boolean mp4(ByteBuffer b, int from, int to, int[] media) {
        boolean any = false;
        for (int at = from, size; at + 8 <= to; at += size) {
            size = b.getInt(at);
            String type = new String(new byte[] {b.get(at + 4), b.get(at + 5), b.get(at + 6), b.get(at + 7)}, java.nio.charset.StandardCharsets.ISO_8859_1);
            if (size < 8 || at + size > to) return any;
            any |= type.equals("ftyp") || type.equals("moov");
            boolean v1 = b.get(at + 8) == 1;
            if (type.equals("moov") || type.equals("trak")) mp4(b, at + 8, at + size, media);
            else if (type.equals("mvhd")) {
                long scale = b.getInt(at + (v1 ? 28 : 20)) & 0xffffffffL;
                long duration = v1 ? b.getLong(at + 32) : b.getInt(at + 24) & 0xffffffffL;
                if (scale > 0) media[0] = (int) (duration * 1000 / scale);
            } else if (type.equals("tkhd") && media[1] == 0) {
                media[1] = b.getInt(at + size - 8) >>> 16;   // 16.16 fixed point
                media[2] = b.getInt(at + size - 4) >>> 16;
            }
        }
        return any;
    }

    /**
     * The device's media metadata retriever: of a file its player plays, the length and video size, and a frame of
     * that size at any time (its {@link #PICTURE}), from which a video's thumbnail is made.
     * Robolectric's answers only what a test added.
     */
    @Implements(MediaMetadataRetriever.class)
    public static class Retriever extends ShadowMediaMetadataRetriever {
        private int[] media;

        @Override
        public void setDataSource(DataSource dataSource) {
            super.setDataSource(dataSource);
            media = read(ReflectionHelpers.getField(dataSource, "dataSource"));
            if (media == null) return;
            addMetadata(dataSource, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(media[0]));
            if (media[1] == 0) return;
            addMetadata(dataSource, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, String.valueOf(media[1]));
            addMetadata(dataSource, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, String.valueOf(media[2]));
        }

        @Implementation
        @Override
        protected Bitmap getFrameAtTime(long timeUs, int option) {
            if (media == null || media[1] == 0) return super.getFrameAtTime(timeUs, option);
            Bitmap frame = Bitmap.createBitmap(media[1], media[2], Bitmap.Config.ARGB_8888);
            frame.eraseColor(PICTURE);
            return frame;
        }
    }
}

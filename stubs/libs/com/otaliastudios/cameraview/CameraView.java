// Stand-in for CameraView 1.x (com.otaliastudios:cameraview, not served) CameraView: a grey preview
// frame naming the facing camera, with no camera behind it. capturePicture() makes a small picture
// (120 x 160 px, grey for the back camera, blue for the front one) and hands it as JPEG bytes to every
// listener's onPictureTaken, posted on the main thread. startCapturingVideo(file) remembers the file;
// stopCapturingVideo() writes to it an MP4's headers (the time from start to stop as its length, the
// picture's size as its track's), with no frames, and hands it to onVideoTaken. Session type, video
// quality, gesture mapping and crop output are kept only. destroy() drops the listeners.
package com.otaliastudios.cameraview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class CameraView extends FrameLayout {

    private static final int PICTURE_WIDTH = 120;
    private static final int PICTURE_HEIGHT = 160;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<CameraListener> listeners = new ArrayList<>();
    private final Map<Gesture, GestureAction> gestures = new EnumMap<>(Gesture.class);
    private final TextView label;
    private Facing facing = Facing.BACK;
    private SessionType sessionType = SessionType.PICTURE;
    private VideoQuality videoQuality;
    private boolean cropOutput;
    private boolean started;
    private File videoFile;
    private long videoStarted;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.DKGRAY);
        label = new TextView(context);
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showFacing();
    }

    public void addCameraListener(CameraListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public void destroy() {
        started = false;
        listeners.clear();
    }

    public Facing getFacing() {
        return facing;
    }

    public void setFacing(Facing facing) {
        this.facing = facing;
        showFacing();
    }

    public void mapGesture(Gesture gesture, GestureAction action) {
        gestures.put(gesture, action);
    }

    public void setCropOutput(boolean cropOutput) {
        this.cropOutput = cropOutput;
    }

    public void setSessionType(SessionType sessionType) {
        this.sessionType = sessionType;
    }

    public void setVideoQuality(VideoQuality videoQuality) {
        this.videoQuality = videoQuality;
    }

    public void capturePicture() {
        Bitmap bitmap = Bitmap.createBitmap(PICTURE_WIDTH, PICTURE_HEIGHT, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(facing == Facing.FRONT ? Color.rgb(60, 90, 160) : Color.GRAY);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        bitmap.recycle();
        final byte[] jpeg = out.toByteArray();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (CameraListener listener : new ArrayList<>(listeners)) {
                    listener.onPictureTaken(jpeg);
                }
            }
        });
    }

    public void startCapturingVideo(File file) {
        videoFile = file;
        videoStarted = SystemClock.uptimeMillis();
    }

    public void stopCapturingVideo() {
        final File file = videoFile;
        videoFile = null;
        if (file == null) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(mp4(SystemClock.uptimeMillis() - videoStarted));
        } catch (IOException e) {
            Log.w("CameraView", "Cannot write " + file, e);
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (CameraListener listener : new ArrayList<>(listeners)) {
                    listener.onVideoTaken(file);
                }
            }
        });
    }

    /** ftyp, and a movie (moov) with its header (mvhd, the length) and one track's header (tkhd, the size). */
    private static byte[] mp4(long ms) {
        Charset ascii = Charset.forName("US-ASCII");
        byte[] matrix = ByteBuffer.allocate(36).putInt(0x10000).putInt(16, 0x10000).putInt(32, 0x40000000).array();
        ByteBuffer b = ByteBuffer.allocate(24 + 8 + 108 + 8 + 92);
        b.putInt(24).put("ftypisom".getBytes(ascii)).putInt(0).put("isommp41".getBytes(ascii));
        b.putInt(216).put("moov".getBytes(ascii));
        b.putInt(108).put("mvhd".getBytes(ascii)).putInt(0).putInt(0).putInt(0).putInt(1000).putInt((int) ms)
                .putInt(0x10000).putShort((short) 0x100).put(new byte[10]).put(matrix).put(new byte[24]).putInt(2);
        b.putInt(100).put("trak".getBytes(ascii));
        b.putInt(92).put("tkhd".getBytes(ascii)).putInt(7).putInt(0).putInt(0).putInt(1).putInt(0).putInt((int) ms)
                .put(new byte[16]).put(matrix).putInt(PICTURE_WIDTH << 16).putInt(PICTURE_HEIGHT << 16);
        return b.array();
    }

    private void showFacing() {
        label.setText("camera: " + facing.name().toLowerCase());
    }
}

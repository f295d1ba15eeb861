/*
 * Uploads recorded sound and video files through the gift manager. Each upload first reads the
 * whole file into memory with getFileBytes. A null file, a read failure or an empty file ends in
 * onError with an IOException, and no upload is started. A video upload is chained: once the video
 * succeeds, a thumbnail is made from the local file and sent through ImageUtils.uploadPhoto. Only
 * when both succeed do the two URLs reach the caller together as a VideoUpload.
 */
package com.zalrito.vouchrcommon.util;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.callback.Callback;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class MediaUtils {
    private MediaUtils() {}

    /**
     * The array is sized from file.length(), so a missing file yields an empty array. On an I/O
     * error the exception is printed and null is returned.
     */
    private static byte[] getFileBytes(File file) {
        int size = (int) file.length();
        byte[] bytes = new byte[size];

        BufferedInputStream buf = null;
        try {
            buf = new BufferedInputStream(new FileInputStream(file));
            buf.read(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // The stream is closed on both the success and failure paths. A failure to close is
            // only printed and does not change the result.
            if (buf != null) {
                try {
                    buf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return bytes;
    }

    /**
     * The caller hears back only through the callback: onError for a missing, unreadable or empty
     * file, and otherwise whatever the gift manager reports.
     */
    public static void uploadSound(final File file, final Callback<String> callback) {
        byte[] bytes = null;
        if (file != null) {
            bytes = getFileBytes(file);
        }
        if (bytes != null && bytes.length > 0) {
            Engine.giftManager().uploadMedia("zalritoSound", "SOUND", bytes, ".m4a",
                "audio/mpeg",
                new Callback<String>() {
                    @Override
                    public void onSuccess(String soundUrl) {
                        callback.onSuccess(soundUrl);
                    }

                    @Override
                    public void onError(Throwable err) {
                        callback.onError(err);
                    }
                });
        } else {
            callback.onError(new IOException());
        }
    }

    public static void uploadVideo(final File file, final Callback<VideoUpload> callback) {
        byte[] bytes = null;
        if (file != null) {
            bytes = getFileBytes(file);
        }
        if (bytes != null && bytes.length > 0) {
            Engine.giftManager().uploadMedia("zalrito-video", "VIDEO", bytes, ".mp4",
                "video/mp4",
                new Callback<String>() {
                    @Override
                    public void onSuccess(final String videoUrl) {
                        // The thumbnail is made from the local file path, not from the uploaded
                        // URL, so the file must still exist when the video upload returns.
                        Bitmap bitmap = ThumbnailUtils.
                            createVideoThumbnail(file.getPath(),
                                MediaStore.Images.Thumbnails.MINI_KIND);
                        // This goes through the gifts upload path. If it fails, the caller gets
                        // onError even though the video itself was already uploaded. With logging
                        // enabled, ImageUtils also shows a toast here.
                        ImageUtils.uploadPhoto(bitmap, new Callback<String>() {
                            @Override
                            public void onSuccess(String thumbnailUrl) {
                                VideoUpload videoUpload = new VideoUpload(videoUrl, thumbnailUrl);
                                callback.onSuccess(videoUpload);
                            }

                            @Override
                            public void onError(Throwable err) {
                                callback.onError(err);
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable err) {
                        callback.onError(err);
                    }
                });
        } else {
            callback.onError(new IOException());
        }
    }

    /**
     * The result of uploadVideo: the uploaded video's URL paired with its thumbnail's URL.
     */
    public static class VideoUpload {
        String videoUrl;
        String thumbnailUrl;

        public VideoUpload(String videoUrl, String thumbnailUrl) {
            this.videoUrl = videoUrl;
            this.thumbnailUrl = thumbnailUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getThumbnailUrl() {
            return thumbnailUrl;
        }
    }
}

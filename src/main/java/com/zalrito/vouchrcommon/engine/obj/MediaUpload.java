/*
 * Describes one media attachment (image, animation, sound, video or YouTube item). The item is
 * either already hosted, given as a URL or media id, or still has to be uploaded from a Bitmap or
 * File. The static factories set the type and fields, and those that get no URL or id call
 * uploadMedia at once. uploadMedia starts the upload through ImageUtils or MediaUtils and keeps
 * the pending result in uploadObservable. getMedia then turns the instance into a Media:
 * immediately when mediaUrl or mediaId is known, otherwise by mapping the pending upload. The
 * upload callbacks write mediaUrl and thumbnail back into this object and clear uploadObservable.
 */
package com.zalrito.vouchrcommon.engine.obj;

import android.graphics.Bitmap;
import android.support.annotation.Nullable;

import com.zalrito.vouchrcommon.engine.callback.Callback;
import com.zalrito.vouchrcommon.engine.callback.ObservableCallback;
import com.zalrito.vouchrcommon.engine.obj.zalrito.Media;
import com.zalrito.vouchrcommon.engine.obj.zalrito.SimpleMedia;
import com.zalrito.vouchrcommon.util.ImageUtils;
import com.zalrito.vouchrcommon.util.MediaUtils;

import java.io.File;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class MediaUpload {
    /**
     * Shared across all instances. Each construction takes the current value and increments it, so
     * ids start at 1 and rise in creation order.
     */
    private static int idCounter = 1;
    private int id = idCounter++;
    private Media.MediaType type;
    private File file;
    private String mediaUrl = null;
    private String mediaId = null;
    private String thumbnail = null;
    private boolean isLocked;
    private int displayOrder;
    private int width, height;

    private Bitmap bitmap = null;
    private Observable<String> uploadObservable = null;

    private MediaUpload() {

    }

    /**
     * Never uploads: the URL is used as is and width and height stay 0. Only the exact lowercase
     * suffix ".gif" makes the type ANIMATION, so "a.gif" becomes ANIMATION while "a.GIF" stays
     * IMAGE.
     */
    public static MediaUpload image(String url, boolean isLocked, int displayOrder) {
        MediaUpload mediaUpload = new MediaUpload();
        mediaUpload.mediaUrl = url;
        mediaUpload.isLocked = isLocked;
        mediaUpload.type = Media.MediaType.IMAGE;
        mediaUpload.displayOrder = displayOrder;

        // if it is a gif, make it an animation
        if (url.endsWith(".gif")) {
            mediaUpload.type = Media.MediaType.ANIMATION;
        }

        return mediaUpload;
    }

    /**
     * The size is taken from the bitmap before the upload starts. Keeping the bitmap is what makes
     * uploadMedia pick the photo upload path.
     */
    public static MediaUpload image(Bitmap image, boolean isLocked, int displayOrder) {
        MediaUpload mediaUpload = new MediaUpload();
        mediaUpload.width = image.getWidth();
        mediaUpload.height = image.getHeight();
        mediaUpload.bitmap = image;
        mediaUpload.isLocked = isLocked;
        mediaUpload.type = Media.MediaType.IMAGE;
        mediaUpload.displayOrder = displayOrder;

        mediaUpload.uploadMedia();

        return mediaUpload;
    }

    /**
     * Reuses the SimpleMedia's URL and size when it has a URL; only a null URL triggers
     * uploadMedia.
     */
    public static MediaUpload image(SimpleMedia image, boolean isLocked, int displayOrder) {
        MediaUpload mediaUpload = new MediaUpload();
        mediaUpload.width = image.getWidth();
        mediaUpload.height = image.getHeight();
        mediaUpload.mediaUrl = image.getUrl();
        mediaUpload.isLocked = isLocked;
        mediaUpload.type = Media.MediaType.IMAGE;
        mediaUpload.displayOrder = displayOrder;

        if (mediaUpload.mediaUrl == null) {
            mediaUpload.uploadMedia();
        }

        return mediaUpload;
    }

    public static MediaUpload sound(String url, boolean isLocked, int displayOrder) {
        MediaUpload mediaUpload = new MediaUpload();
        mediaUpload.mediaUrl = url;
        mediaUpload.isLocked = isLocked;
        mediaUpload.type = Media.MediaType.SOUND;
        mediaUpload.displayOrder = displayOrder;

        if (mediaUpload.mediaUrl == null) {
            mediaUpload.uploadMedia();
        }

        return mediaUpload;
    }

    public static MediaUpload sound(File file, boolean isLocked, int displayOrder) {
        MediaUpload mediaUpload = new MediaUpload();
        mediaUpload.file = file;
        mediaUpload.isLocked = isLocked;
        mediaUpload.type = Media.MediaType.SOUND;
        mediaUpload.displayOrder = displayOrder;

        mediaUpload.uploadMedia();

        return mediaUpload;
    }

    public static MediaUpload video(File file, boolean isLocked, int displayOrder) {
        MediaUpload mediaUpload = new MediaUpload();
        mediaUpload.file = file;
        mediaUpload.isLocked = isLocked;
        mediaUpload.type = Media.MediaType.VIDEO;
        mediaUpload.displayOrder = displayOrder;

        mediaUpload.uploadMedia();

        return mediaUpload;
    }

    public static MediaUpload video(String url, String thumbnail, boolean isLocked, int displayOrder) {
        MediaUpload mediaUpload = new MediaUpload();
        mediaUpload.mediaUrl = url;
        mediaUpload.thumbnail = thumbnail;
        mediaUpload.isLocked = isLocked;
        mediaUpload.type = Media.MediaType.VIDEO;
        mediaUpload.displayOrder = displayOrder;

        if (mediaUpload.mediaUrl == null) {
            mediaUpload.uploadMedia();
        }

        return mediaUpload;
    }

    /**
     * A YouTube item is identified by mediaId alone, so mediaUrl stays null, and getMedia still
     * returns at once because mediaId is set.
     */
    public static MediaUpload youtube(String mediaId, String thumbnail, boolean isLocked, int displayOrder) {
        MediaUpload mediaUpload = new MediaUpload();
        mediaUpload.mediaId = mediaId;
        mediaUpload.thumbnail = thumbnail;
        mediaUpload.isLocked = isLocked;
        mediaUpload.type = Media.MediaType.YOUTUBE;
        mediaUpload.displayOrder = displayOrder;

        if (mediaUpload.mediaId == null) {
            mediaUpload.uploadMedia();
        }

        return mediaUpload;
    }

    /**
     * Takes one of two paths. If mediaUrl or mediaId is present, a single Media is emitted right
     * away. Otherwise the pending upload is reused, or a new one is started when none is pending
     * (for example after a failure cleared it), and its URL is mapped into a Media. The map reads
     * thumbnail, width and height only when the URL arrives, so a video thumbnail set by the
     * upload callback is included.
     */
    public Observable<Media> getMedia() {
        if (mediaUrl != null || mediaId != null) {
            Media media = new Media(mediaUrl, mediaId, type, thumbnail, width, height, displayOrder);
            return Observable.just(media);
        } else {
            if (uploadObservable == null) {
                uploadMedia();
            }
            return uploadObservable.map(new Func1<String, Media>() {
                @Override
                public Media call(String uploadedUrl) {
                    return new Media(uploadedUrl, mediaId, type, thumbnail, width, height, displayOrder);
                }
            });
        }
    }

    public Media.MediaType getType() {
        return type;
    }

    public int getId() {
        return id;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public File getFile() {
        return file;
    }

    /**
     * Null until a pending upload delivers its URL; after that it holds the uploaded URL.
     */
    @Nullable
    public String getMediaUrl() {
        return mediaUrl;
    }

    @Nullable
    public String getMediaId() {
        return mediaId;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Picks the upload by what is held: a bitmap goes to the photo upload, the VIDEO type to the
     * video upload, and anything else to the sound upload with file. Subscribing here captures the
     * result into mediaUrl even if no caller ever subscribes through getMedia.
     */
    private void uploadMedia() {
        final ObservableCallback<String> callback = new ObservableCallback<>();
        if (bitmap != null) {
            // uploading image
            ImageUtils.uploadPhoto(bitmap, callback);
        } else if (type == Media.MediaType.VIDEO) {
            MediaUtils.uploadVideo(file, new Callback<MediaUtils.VideoUpload>() {
                @Override
                public void onSuccess(MediaUtils.VideoUpload data) {
                    // The thumbnail is assigned before the URL is forwarded, so anything reacting
                    // to that URL already sees the thumbnail returned by the video upload.
                    MediaUpload.this.thumbnail = data.getThumbnailUrl();
                    callback.onSuccess(data.getVideoUrl());
                }

                @Override
                public void onError(Throwable err) {
                    callback.onError(err);
                }
            });
        } else {
            MediaUtils.uploadSound(file, callback);
        }

        Observable<String> observable = callback.asObservable();
        observable.subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            // Clearing the reference lets the next getMedia call start a fresh upload instead of
            // reusing the failed one.
            @Override
            public void onError(Throwable e) {
                // remove pointer if there is an error
                uploadObservable = null;
            }

            // Storing the URL switches getMedia to its immediate path, and clearing
            // uploadObservable drops the finished upload.
            @Override
            public void onNext(String uploadedImageUrl) {
                MediaUpload.this.mediaUrl = uploadedImageUrl;
                uploadObservable = null;
            }
        });

        uploadObservable = observable;
    }
}

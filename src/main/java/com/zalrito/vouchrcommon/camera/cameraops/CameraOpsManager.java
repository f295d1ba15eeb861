package com.zalrito.vouchrcommon.camera.cameraops;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.media.ExifInterface;

import com.zalrito.vouchrcommon.camera.CameraActivity;
import com.zalrito.vouchrcommon.camera.crop.CropImageActivity;
import com.zalrito.vouchrcommon.camera.crop.EditImageActivity;
import com.zalrito.vouchrcommon.engine.obj.zalrito.SimpleMedia;
import com.zalrito.vouchrcommon.giphy.GiphySearchActivity;
import com.zalrito.vouchrcommon.ui.imagesearch.ImageSearchActivity;
import com.zalrito.vouchrcommon.util.SULogger;
import com.zalrito.vouchrcommon.util.Util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Starts the screens that produce a picture for the host activity (gallery, camera, image search,
 * Giphy search, video camera, crop and edit) and turns their results into CameraOpsListener calls.
 * The screens are started for result on the host activity, so the host must pass every result to
 * notifyOnActivityResult. Request codes: 2 gallery, 3 system camera, 4 image search, 3251 app
 * camera, 3252 video camera, 6709 crop, 6710 Giphy, 6711 edit.
 * <p>
 * A picked, taken or searched image arrives as onImageReceived(Uri); a cropped or edited one as
 * onBitmapReceived(Bitmap); a GIF as onGifReceived(SimpleMedia). Any of these screens closing
 * without RESULT_OK gives onCancel().
 */
public class CameraOpsManager {

    private static final String TAG = CameraOpsManager.class.getSimpleName();

    public static final int REQUEST_IMAGE_GALLERY = 2;
    public static final int REQUEST_IMAGE_CAMERA = 3;
    public static final int REQUEST_IMAGE_SEARCH = 4;
    public static final int REQUEST_ZALRITO_CAMERA = CameraActivity.ZALRITO_CAMERA_RESULT;
    public static final int REQUEST_VIDEO_CAMERA = CameraActivity.REQUEST_VIDEO_RESULT;
    public static final int REQUEST_CROP = 6709;
    public static final int REQUEST_GIPHY = 6710;
    public static final int REQUEST_EDIT = 6711;

    /**
     * Key under which GiphyGalleyActivity (and GiphySearchActivity after it) returns the GIF.
     */
    private static final String GIF_RESULT_KEY = "GIF_URL";

    /**
     * Longest side, in pixels, of bitmaps read by getBitmapFromUri when no size is given.
     */
    private static final int DEFAULT_MAX_SIZE = 2048;

    private static final int JPEG_QUALITY = 85;

    /**
     * The source of the last image handed to the listener: 2 gallery, 3 camera, 4 image search,
     * -1 none. Hosts that crop or edit that image read it to reopen the source when the user backs
     * out, and set it back to -1 once the crop succeeds.
     */
    public int activityUsedForCropper = -1;

    private final Activity activity;
    private final int maxWidth;
    private final int maxHeight;
    private CameraOpsListener cameraOpsListener;

    public CameraOpsManager(Activity activity) {
        this(activity, DEFAULT_MAX_SIZE, DEFAULT_MAX_SIZE);
    }

    /**
     * width and height bound the bitmaps read by getBitmapFromUri, e.g. the window size.
     */
    public CameraOpsManager(Activity activity, int width, int height) {
        this.activity = activity;
        this.maxWidth = width;
        this.maxHeight = height;
    }

    public void setCameraOpsListener(CameraOpsListener cameraOpsListener) {
        this.cameraOpsListener = cameraOpsListener;
    }

    /*
     * Launchers
     */

    public void launchImageGalleryActivity() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_IMAGE_GALLERY);
    }

    /**
     * useZalritoCamera true opens the app's own CameraActivity (request 3251); false hands over to
     * the device's camera app (request 3). Both results arrive as onImageReceived.
     */
    public void launchImageCameraActivity(boolean useZalritoCamera) {
        if (useZalritoCamera) {
            Intent intent = CameraActivity.IntentBuilder.init()
                    .setRecordType(CameraActivity.RecordType.PHOTO)
                    .build(activity);
            activity.startActivityForResult(intent, REQUEST_ZALRITO_CAMERA);
        } else {
            activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_IMAGE_CAMERA);
        }
    }

    /**
     * The video's Uri comes back as the data of the 3252 result; the host reads it itself.
     */
    public void launchVideoCameraActivity() {
        Intent intent = CameraActivity.IntentBuilder.init()
                .setRecordType(CameraActivity.RecordType.VIDEO)
                .build(activity);
        activity.startActivityForResult(intent, REQUEST_VIDEO_CAMERA);
    }

    /**
     * A non-blank query is searched as soon as the screen opens.
     */
    public void launchGoogleImageSearchActivity(String query) {
        Intent intent = new Intent(activity, ImageSearchActivity.class);
        intent.putExtra(ImageSearchActivity.INTENT_EXTRA_SEARCH_QUERY_TEXT, query);
        activity.startActivityForResult(intent, REQUEST_IMAGE_SEARCH);
    }

    /**
     * GiphySearchActivity passes on the result of its GiphyGalleyActivity, so the chosen GIF comes
     * back under the same request code 6710.
     */
    public void launchGiphySearch() {
        activity.startActivityForResult(new Intent(activity, GiphySearchActivity.class), REQUEST_GIPHY);
    }

    public void editImage(Uri imageUri) {
        EditImageActivity.IntentBuilder.init()
                .setImageUri(imageUri)
                .startForResult(activity);
    }

    /**
     * The crop is written to a new temporary file, whose Uri the crop screen returns.
     */
    public void cropImage(Uri imageUri) {
        CropImageActivity.IntentBuilder.init()
                .setInputUri(imageUri)
                .setSaveUri(createTempImageUri())
                .startForResult(activity);
    }

    /*
     * Results
     */

    /**
     * Results with request codes this manager does not use are ignored, so hosts may pass every
     * result.
     */
    public void notifyOnActivityResult(int requestCode, int resultCode, Intent data) {
        if (!isOwnRequestCode(requestCode) || cameraOpsListener == null) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            cameraOpsListener.onCancel();
            return;
        }

        switch (requestCode) {
            case REQUEST_IMAGE_GALLERY:
            case REQUEST_IMAGE_SEARCH:
                deliverImage(requestCode, data != null ? data.getData() : null);
                break;
            case REQUEST_IMAGE_CAMERA:
            case REQUEST_ZALRITO_CAMERA:
                // Both cameras count as source 3.
                deliverImage(REQUEST_IMAGE_CAMERA, getCameraResultUri(data));
                break;
            case REQUEST_CROP:
            case REQUEST_EDIT:
                // Both screens return the image Uri under MediaStore.EXTRA_OUTPUT.
                Uri resultUri = data != null ? (Uri) data.getParcelableExtra(MediaStore.EXTRA_OUTPUT) : null;
                Bitmap bitmap = resultUri != null ? getBitmapFromUri(resultUri) : null;
                if (bitmap != null) {
                    cameraOpsListener.onBitmapReceived(bitmap);
                } else {
                    cameraOpsListener.onCancel();
                }
                break;
            case REQUEST_GIPHY:
                SimpleMedia media = data != null ? (SimpleMedia) data.getParcelableExtra(GIF_RESULT_KEY) : null;
                if (media != null) {
                    cameraOpsListener.onGifReceived(media);
                } else {
                    cameraOpsListener.onCancel();
                }
                break;
            case REQUEST_VIDEO_CAMERA:
                // The host takes the video Uri from the result itself.
                break;
        }
    }

    private static boolean isOwnRequestCode(int requestCode) {
        switch (requestCode) {
            case REQUEST_IMAGE_GALLERY:
            case REQUEST_IMAGE_CAMERA:
            case REQUEST_IMAGE_SEARCH:
            case REQUEST_ZALRITO_CAMERA:
            case REQUEST_VIDEO_CAMERA:
            case REQUEST_CROP:
            case REQUEST_GIPHY:
            case REQUEST_EDIT:
                return true;
            default:
                return false;
        }
    }

    private void deliverImage(int source, Uri uri) {
        if (uri == null) {
            cameraOpsListener.onCancel();
            return;
        }
        activityUsedForCropper = source;
        cameraOpsListener.onImageReceived(uri);
    }

    /**
     * CameraActivity returns its file as the result data. A device camera app started without an
     * output file returns at most a small preview bitmap under "data", which is saved to a
     * temporary file here.
     */
    private Uri getCameraResultUri(Intent data) {
        if (data == null) {
            return null;
        }
        if (data.getData() != null) {
            return data.getData();
        }
        if (data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            return Util.saveTempImageToUri((Bitmap) data.getExtras().get("data"), activity);
        }
        return null;
    }

    /**
     * A new, empty ".jpg" file in the same hidden ".temp" folder the camera and Util use.
     */
    private Uri createTempImageUri() {
        try {
            File externalFilesDir = activity.getApplicationContext().getExternalFilesDir(null);
            File folder = new File((externalFilesDir != null ? externalFilesDir : activity.getCacheDir()), ".temp");
            if (!folder.exists()) {
                folder.mkdirs();
            }
            return Uri.fromFile(File.createTempFile(String.valueOf(System.currentTimeMillis()), ".jpg", folder));
        } catch (IOException e) {
            SULogger.e(TAG, "Cannot create crop file", e);
            return null;
        }
    }

    /*
     * Bitmaps
     */

    /**
     * Reads the image, scaled down by a power of two until it fits the manager's size, and turned
     * upright from its EXIF orientation. Returns null if the image cannot be read.
     */
    public Bitmap getBitmapFromUri(Uri uri) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            InputStream boundsStream = activity.getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(boundsStream, null, bounds);
            Util.closeQuietly(boundsStream);

            // For example a 4000x3000 photo with a 1080x1920 limit is read at 1/2, as 2000x1500.
            int sampleSize = 1;
            while (bounds.outWidth / sampleSize > maxWidth * 2 || bounds.outHeight / sampleSize > maxHeight * 2) {
                sampleSize *= 2;
            }
            if (bounds.outWidth / sampleSize > maxWidth || bounds.outHeight / sampleSize > maxHeight) {
                sampleSize *= 2;
            }

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            InputStream imageStream = activity.getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(imageStream, null, options);
            Util.closeQuietly(imageStream);

            if (bitmap == null) {
                return null;
            }
            return rotateToExifOrientation(uri, bitmap);
        } catch (IOException | SecurityException e) {
            SULogger.e(TAG, "Cannot read image " + uri, e);
            return null;
        }
    }

    private Bitmap rotateToExifOrientation(Uri uri, Bitmap bitmap) throws IOException {
        InputStream exifStream = activity.getContentResolver().openInputStream(uri);
        if (exifStream == null) {
            return bitmap;
        }
        int orientation;
        try {
            orientation = new ExifInterface(exifStream).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
        } finally {
            Util.closeQuietly(exifStream);
        }

        int degrees;
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                degrees = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                degrees = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                degrees = 270;
                break;
            default:
                return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }

    /**
     * JPEG at quality 85. A null bitmap gives null.
     */
    public static byte[] getJPEGBytesFromBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, outputStream);
        return outputStream.toByteArray();
    }
}

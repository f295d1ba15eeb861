package velmevo.obbetec.start;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;

/**
 * The device's own camera app and gallery, which the app hands over to (MediaStore.ACTION_IMAGE_CAPTURE,
 * Intent.ACTION_PICK) and which answer it as they would: the camera app takes a picture (a plain orange one) and
 * writes it where the app asked (EXTRA_OUTPUT) or hands back its small preview ("data"); the gallery shows the
 * pictures in the device's Pictures folder (a few plain coloured ones, put there at the start) and hands back
 * the one picked.
 */
public final class DeviceApps {
    private static final Map<String, Integer> PICTURES = new LinkedHashMap<>();

    static {
        PICTURES.put("red", Color.RED);
        PICTURES.put("green", Color.GREEN);
        PICTURES.put("blue", Color.BLUE);
    }

    private DeviceApps() {}

    /** Puts the pictures into the device's Pictures folder; their names, for the person to pick from. */
    public static String addPictures() throws IOException {
        for (Map.Entry<String, Integer> p : PICTURES.entrySet()) {
            try (OutputStream out = new FileOutputStream(picture(p.getKey()))) {
                solid(p.getValue(), 640, 480).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        return String.join(", ", PICTURES.keySet());
    }

    /** The gallery's answer: the picture named (as file), or a cancel when none is named or there is no such one. */
    public static Instrumentation.ActivityResult gallery(String name) {
        File picture = name == null ? null : picture(name);
        return picture != null && picture.exists()
                ? new Instrumentation.ActivityResult(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)))
                : new Instrumentation.ActivityResult(Activity.RESULT_CANCELED, null);
    }

    /** The camera app's answer: a picture taken, or a cancel when the person does not take one. */
    public static Instrumentation.ActivityResult camera(Intent start, boolean take) {
        if (!take) return new Instrumentation.ActivityResult(Activity.RESULT_CANCELED, null);
        Uri output = start.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (output == null) {
            return new Instrumentation.ActivityResult(Activity.RESULT_OK, new Intent().putExtra("data", solid(Color.rgb(255, 140, 0), 160, 120)));
        }
        try (OutputStream out = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(output)) {
            solid(Color.rgb(255, 140, 0), 1280, 960).compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return new Instrumentation.ActivityResult(Activity.RESULT_CANCELED, null);
        }
        return new Instrumentation.ActivityResult(Activity.RESULT_OK, new Intent().setData(output));
    }

    private static File picture(String name) {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        folder.mkdirs();
        return new File(folder, name + ".jpg");
    }

    private static Bitmap solid(int color, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }
}

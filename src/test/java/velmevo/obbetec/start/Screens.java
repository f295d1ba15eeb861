package velmevo.obbetec.start;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the system's part for the app under Robolectric: starts the activities the app asks for (from the
 * instrumentation's record of started intents), keeps them as a back stack, destroys the finished ones, and
 * writes what each new screen shows (its texts, and a PNG under target/screens).
 */
public class Screens {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final PrintStream out;
    private final File shotDir;
    private int shots;

    public Screens(PrintStream out, File shotDir) {
        this.out = out;
        this.shotDir = shotDir;
    }

    /** Starts an activity the way the launcher or a link would, then follows what it starts. */
    public Activity start(Intent intent) throws Exception {
        launch(intent);
        return settle();
    }

    /** Runs the main looper, starts the activities the app asked for and drops finished ones; returns the top one. */
    public Activity settle() throws Exception {
        for (int round = 0; round < 20; round++) {
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            boolean changed = false;
            if (next != null && activityClass(next) != null) {
                launch(next);
                changed = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> c = stack.get(i);
                if (c.get().isFinishing()) {
                    stack.remove(i);
                    c.pause().stop().destroy();
                    changed = true;
                    if (i == stack.size() && i > 0) stack.get(i - 1).restart().resume();
                }
            }
            if (!changed) break;
        }
        Activity top = top();
        if (top != null) show(top);
        return top;
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** The back key on the top screen. */
    public Activity back() throws Exception {
        Activity top = top();
        if (top != null) top.onBackPressed();
        return settle();
    }

    private void launch(Intent intent) {
        Class<? extends Activity> cls = activityClass(intent);
        if (!stack.isEmpty()) stack.get(stack.size() - 1).pause().stop();
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup().visible();
        stack.add(c);
        out.println("[app] screen " + cls.getName());
    }

    private static Class<? extends Activity> activityClass(Intent intent) {
        ComponentName component = intent.getComponent();
        if (component == null) {
            android.content.pm.ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            if (info == null || info.activityInfo == null) return null;
            component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
            intent.setComponent(component);
        }
        try {
            return Class.forName(component.getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /** Prints the texts of the screen and writes its PNG. */
    public void show(Activity activity) throws Exception {
        dump(activity.getWindow().getDecorView(), "");
        File png = new File(shotDir, String.format("%02d-%s.png", ++shots, activity.getClass().getSimpleName()));
        save(activity, png);
        out.println("[app] screenshot " + png.getPath());
    }

    public void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = idName(v);
        if (v instanceof TextView && ((TextView) v).getText().length() > 0 || id != null) {
            out.println("[app] " + indent + v.getClass().getSimpleName() + (id != null ? " #" + id : "")
                    + (v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : ""));
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }

    /** A visible view by id name or by (part of) its text. */
    public static View find(View v, String key) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (key.equals(idName(v)) || (v instanceof TextView && ((TextView) v).getText().toString().contains(key))) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), key);
                if (f != null) return f;
            }
        }
        return null;
    }

    static String idName(View v) {
        if (v.getId() == View.NO_ID) return null;
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Exception e) {
            return null;
        }
    }

    public static void save(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        int w = root.getWidth(), h = root.getHeight();
        if (w == 0 || h == 0) {
            DisplayMetrics dm = activity.getResources().getDisplayMetrics();
            w = dm.widthPixels;
            h = dm.heightPixels;
            root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, w, h);
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        png.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream o = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
    }
}

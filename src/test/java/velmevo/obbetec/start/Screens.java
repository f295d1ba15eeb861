package velmevo.obbetec.start;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the system's part for the app under Robolectric: starts the activities the app asks for (from the
 * instrumentation's record of started intents), keeps them as a back stack, destroys the finished ones, and
 * writes what each new screen shows (its texts, and a PNG under target/screens).
 */
public class Screens {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final Map<String, Function<Intent, Instrumentation.ActivityResult>> answers = new HashMap<>();
    /** Screens started for a result → {the screen that started it, the intent as it asked for it}. */
    private final Map<Activity, Object[]> forResults = new HashMap<>();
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

    /** A link to the app opened on the device (from a message, mail or push): the activity whose filter takes it. */
    public Activity follow(String link) throws Exception {
        return start(new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(RuntimeEnvironment.getApplication().getPackageName()));
    }

    /**
     * A screen that a library or another app shows (a sign-in SDK's login screen; by its action: the gallery or
     * camera of the device): it is not started; what a person does there comes back to the screen that started it
     * for a result.
     */
    public void answer(String activityClassOrAction, Function<Intent, Instrumentation.ActivityResult> answer) {
        answers.put(activityClassOrAction, answer);
    }

    /** Runs the main looper, starts the activities the app asked for and drops finished ones; returns the top one. */
    public Activity settle() throws Exception {
        for (int round = 0; round < 20; round++) {
            ShadowLooper.idleMainLooper();
            // the starts since the last round, oldest first (the record hands them out latest first), and the same
            // starts made by an activity, with their request codes (-1 for a plain start)
            List<Intent> started = new ArrayList<>();
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) started.add(0, i);
            List<ShadowActivity.IntentForResult> recorded = new ArrayList<>();
            for (ShadowActivity.IntentForResult f; top() != null && (f = shadowOf(top()).getNextStartedActivityForResult()) != null; ) recorded.add(0, f);
            boolean changed = false;
            for (Intent next : started) {
                ShadowActivity.IntentForResult forResult = null;
                for (ShadowActivity.IntentForResult f : recorded) {
                    if (f.intent.filterEquals(next)) {
                        forResult = f;
                        recorded.remove(f);
                        break;
                    }
                }
                // the intent as the app asked for it
                Intent asked = new Intent(next);
                // a screen of the app by its class; a system screen (gallery, camera) by its action
                String key = activityClass(next) != null ? next.getComponent().getClassName() : next.getAction();
                if (key != null && answers.containsKey(key)) {
                    Instrumentation.ActivityResult r = answers.get(key).apply(next);
                    out.println("[app] answered " + key + " with result " + r.getResultCode());
                    shadowOf(top()).receiveResult(asked, r.getResultCode(), r.getResultData());
                    changed = true;
                } else if (activityClass(next) != null) {
                    Activity caller = top();
                    launch(next);
                    if (forResult != null && forResult.requestCode >= 0) forResults.put(top(), new Object[] {caller, asked});
                    changed = true;
                }
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> c = stack.get(i);
                if (c.get().isFinishing()) {
                    stack.remove(i);
                    c.pause().stop().destroy();
                    changed = true;
                    ActivityController<? extends Activity> below = i == stack.size() && i > 0 ? stack.get(i - 1) : null;
                    if (below != null) below.restart();
                    // its result goes back to the screen that started it for one
                    Object[] caller = forResults.remove(c.get());
                    if (caller != null && !((Activity) caller[0]).isDestroyed()) {
                        shadowOf((Activity) caller[0]).receiveResult((Intent) caller[1], shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
                    }
                    // as Android does, a screen that finished on the result is not resumed
                    if (below != null && !below.get().isFinishing()) below.resume();
                }
            }
            if (!changed) break;
        }
        Activity top = top();
        if (top != null) show(top);
        return top;
    }

    /**
     * Ends every screen, top first (the app's statics, such as its broadcast observers, outlive a test's
     * application, so screens left running would still answer the next test's broadcasts).
     */
    public void closeAll() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.remove(i);
            try {
                if (i == stack.size()) c.pause();
                c.stop().destroy();
            } catch (RuntimeException e) {
                out.println("[app] closing " + c.get().getClass().getName() + ": " + e);
            }
        }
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
        // the task's rules: CLEAR_TASK empties the task; CLEAR_TOP drops the started class's screen and those above it
        int keep = stack.size();
        for (int i = 0; i < stack.size() && (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0; i++) {
            if (stack.get(i).get().getClass() == cls) {
                keep = i;
                break;
            }
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) keep = 0;
        while (stack.size() > keep) stack.remove(stack.size() - 1).destroy();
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

    /** A finger's tap on the view lands on the view that takes it: the view itself or the first parent with a click listener. */
    public static void tap(View v) {
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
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

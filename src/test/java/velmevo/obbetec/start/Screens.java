package velmevo.obbetec.start;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.function.Function;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowUiAutomation;
import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the system's part for the app under Robolectric: starts the activities the app asks for (from the
 * instrumentation's record of started intents), keeps them as a back stack, destroys the finished ones, and
 * writes what each new screen shows (its texts, those of the dialogs and popups over it, the toasts, and a PNG
 * under target/screens). A finger's touches reach the windows as the device's input does.
 */
public class Screens {
    private static final long FRAME_MS = 50;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final Map<String, Function<Intent, Instrumentation.ActivityResult>> answers = new HashMap<>();
    /** Screens started for a result → {the screen that started it, the intent as it asked for it}. */
    private final Map<Activity, Object[]> forResults = new HashMap<>();
    /** Screens taken into the task and not yet run: {the intent, {the screen that asked for its result, the intent as it asked} or null}. */
    private final List<Object[]> taken = new ArrayList<>();
    private final PrintStream out;
    private final File shotDir;
    private int shots;
    private int toasts;
    private final Set<SurfaceView> surfaces = Collections.newSetFromMap(new WeakHashMap<>());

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
        return start(link(link));
    }

    public static Intent link(String link) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    /**
     * A screen that a library or another app shows (a sign-in SDK's login screen; by its action: the gallery or
     * camera of the device): it is not started; what a person does there comes back to the screen that started it
     * for a result.
     */
    public void answer(String activityClassOrAction, Function<Intent, Instrumentation.ActivityResult> answer) {
        answers.put(activityClassOrAction, answer);
    }

    /** Runs the main looper, starts the activities the app asked for and drops finished ones; shows the top one. */
    public Activity settle() throws Exception {
        startAsked();
        Activity top = top();
        if (top != null) show(top);
        return top;
    }

    /**
     * Lets ms of the device's time pass a frame at a time (its display draws a frame as its time passes, so a
     * screen that animates without end still lets it pass), no faster than real time, on which the app's other
     * threads and their timers run; starts what the app asks for on the way, then shows the top screen.
     */
    public Activity pass(long ms) throws Exception {
        long start = System.currentTimeMillis();
        for (long t = 0; t < ms; t += FRAME_MS) {
            frame();
            if (changing()) startAsked();
            Thread.sleep(Math.max(1, start + t + FRAME_MS - System.currentTimeMillis()));
        }
        takeBackSurfaces();
        if (top() != null) handSurfaces(top().getWindow().getDecorView());
        return settle();
    }

    /** The app asked for a screen, or the top one is gone or going: the system has screens to start or drop. */
    public boolean changing() {
        Activity top = top();
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null || top == null || top.isFinishing();
    }

    /** The device hands each surface view once laid out on the screen its surface (games draw on it from their threads). */
    private void handSurfaces(View v) {
        if (v instanceof SurfaceView && v.isShown() && v.getWidth() > 0 && surfaces.add((SurfaceView) v)) {
            SurfaceHolder holder = ((SurfaceView) v).getHolder();
            ReflectionHelpers.setField(v, "mDrawFinished", true);   // its surface is drawn: the window leaves its place clear
            for (SurfaceHolder.Callback callback : shadowOf((SurfaceView) v).getFakeSurfaceHolder().getCallbacks()) {
                callback.surfaceCreated(holder);
                callback.surfaceChanged(holder, PixelFormat.RGBA_8888, v.getWidth(), v.getHeight());
            }
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) handSurfaces(((ViewGroup) v).getChildAt(i));
    }

    /** The device takes back the surface of a view that left its window (a video view releases its player then). */
    private void takeBackSurfaces() {
        for (SurfaceView v : new ArrayList<>(surfaces)) {
            if (v.isAttachedToWindow()) continue;
            surfaces.remove(v);
            for (SurfaceHolder.Callback callback : shadowOf(v).getFakeSurfaceHolder().getCallbacks()) callback.surfaceDestroyed(v.getHolder());
        }
    }

    /** One frame of the device's time (a layout pass holds back posted work until its frame). */
    public static void frame() {
        ShadowSystemClock.advanceBy(Duration.ofMillis(FRAME_MS));
        runDue();
    }

    /** Runs the main looper's work that is due now; a screen that posts itself again at once does not hold it for good. */
    private static void runDue() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 10_000 && !looper.isIdle(); i++) looper.runOneTask();
    }

    private void startAsked() throws Exception {
        for (int round = 0; round < 20; round++) {
            runDue();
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
                    take(next, forResult != null && forResult.requestCode >= 0 ? new Object[] {top(), asked} : null);
                    changed = true;
                }
            }
            runTaken();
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
        if (top != null) backKey(top);
        return settle();
    }

    /**
     * The back key as the device sends it: to the top window that takes keys, so a dialog or sheet over the screen
     * takes it first. A screen that has had no frame yet (a test that lets none pass) takes it itself.
     */
    public static void backKey(Activity top) {
        View window = windows(top).stream().filter(w -> w.isAttachedToWindow() && (((WindowManager.LayoutParams) w.getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0).findFirst().orElse(null);
        if (window == null) {
            top.onBackPressed();
            return;
        }
        long now = SystemClock.uptimeMillis();
        window.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
        window.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
    }

    /** Starts the activity on top of the others (shown by the next settle). */
    public void launch(Intent intent) {
        take(intent, null);
        runTaken();
    }

    /**
     * Takes a start into the task, as the device's activity manager does with every start asked for before it runs
     * the first new screen: the task's rules (CLEAR_TASK empties the task; CLEAR_TOP drops the started class's screen
     * and those above it) apply to the screens running and to those taken and not yet run. Taken with the screen that
     * asked for its result and the intent as it asked for it, or null.
     */
    private void take(Intent intent, Object[] forResult) {
        Class<? extends Activity> cls = activityClass(intent);
        if (taken.isEmpty() && !stack.isEmpty()) stack.get(stack.size() - 1).pause().stop();
        int keep = stack.size() + taken.size();
        for (int i = 0; i < stack.size() + taken.size() && (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0; i++) {
            if ((i < stack.size() ? stack.get(i).get().getClass() : activityClass((Intent) taken.get(i - stack.size())[0])) == cls) {
                keep = i;
                break;
            }
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) keep = 0;
        while (stack.size() + taken.size() > keep) {
            if (!taken.isEmpty()) taken.remove(taken.size() - 1);
            else stack.remove(stack.size() - 1).destroy();
        }
        taken.add(new Object[] {intent, forResult});
    }

    /** Runs the screens taken, in order, each on top of the others. */
    private void runTaken() {
        for (Object[] t : taken) {
            Intent intent = (Intent) t[0];
            if (t != taken.get(0) && !stack.isEmpty()) stack.get(stack.size() - 1).pause().stop();
            // what it is started with, as the device's activity record shows it (a link, a gift's id)
            String with = (intent.getData() != null ? " " + intent.getData() : "") + (intent.getExtras() != null ? " " + intent.getExtras() : "");
            ActivityController<? extends Activity> c = Robolectric.buildActivity(activityClass(intent), intent).setup().visible();
            stack.add(c);
            if (t[1] != null) forResults.put(c.get(), (Object[]) t[1]);
            out.println("[app] screen " + intent.getComponent().getClassName() + with);
        }
        taken.clear();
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

    /** Prints the texts of the screen and of the windows over it, the toasts shown since, and writes its PNG. */
    public void show(Activity activity) throws Exception {
        List<View> windows = windows(activity);
        for (int i = windows.size() - 1; i >= 0; i--) {
            if (i < windows.size() - 1) out.println("[app] over it, a window:");
            dump(windows.get(i), "");
        }
        List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toasts < shown.size(); toasts++) {
            out.println("[app] toast \"" + ReflectionHelpers.getField(Shadow.extract(shown.get(toasts)), "text") + "\"");
        }
        File png = new File(shotDir, String.format("%02d-%s.png", ++shots, activity.getClass().getSimpleName()));
        save(activity, png);
        out.println("[app] screenshot " + png.getPath());
    }

    public void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = idName(v), label = Names.label(v);
        if (v instanceof TextView && ((TextView) v).getText().length() > 0 || id != null || label != null) {
            out.println("[app] " + indent + v.getClass().getSimpleName() + (id != null ? " #" + id : "")
                    + (label != null ? label : v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : ""));
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }

    /**
     * The windows on the device's screen that belong to the activity: its dialogs, popups and theirs, top first,
     * then its own (from the device's record of windows, as its input takes them).
     */
    public static List<View> windows(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        List<?> roots = ReflectionHelpers.callStaticMethod(ShadowUiAutomation.class, "getViewRoots");
        List<Object> tokens = new ArrayList<>(Arrays.asList(activity.getWindow().getAttributes().token, decor.getWindowToken()));
        List<View> windows = new ArrayList<>();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(roots.get(i), "impl"), "getView");
            if (v != null && v != decor && v.getVisibility() == View.VISIBLE
                    && tokens.contains(((WindowManager.LayoutParams) ReflectionHelpers.getField(roots.get(i), "params")).token)) {
                windows.add(0, v);
                tokens.add(v.getWindowToken());
            }
        }
        windows.add(decor);
        return windows;
    }

    /** A visible view as a person names it ({@link Names}), on the top screen or the windows over it (the top one first). */
    public View find(String key) {
        return Names.find(windows(top()), key);
    }

    /** A visible view by id name or by (part of) its text. */
    public static View find(View v, String key) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (named(v, key)) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), key);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The view is so named: by its id name or (part of) its text. */
    static boolean named(View v, String key) {
        return key.equals(idName(v)) || (v instanceof TextView && ((TextView) v).getText().toString().contains(key));
    }

    /** A finger's tap on the view lands on the view that takes it: the view itself or the first parent with a click listener. */
    public static void tap(View v) {
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    /**
     * A finger that touches the screen at the centre of the view's visible part and moves by (dx, dy) pixels in
     * the given steps (none: a tap), through the device's input, so it lands on whatever window and view are
     * there; false when no part of the view is on the screen.
     */
    public static boolean touch(View v, float dx, float dy, int steps) {
        android.graphics.Rect visible = new android.graphics.Rect();
        if (!v.getGlobalVisibleRect(visible)) return false;
        int[] window = new int[2];
        v.getRootView().getLocationOnScreen(window);
        float x = window[0] + visible.exactCenterX(), y = window[1] + visible.exactCenterY();
        long down = SystemClock.uptimeMillis();
        inject(down, MotionEvent.ACTION_DOWN, x, y);
        for (int i = 1; i <= steps; i++) {
            frame();
            inject(down, MotionEvent.ACTION_MOVE, x + dx * i / steps, y + dy * i / steps);
        }
        frame();
        inject(down, MotionEvent.ACTION_UP, x + dx, y + dy);
        return true;
    }

    private static void inject(long down, int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        e.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        ShadowUiAutomation.injectInputEvent(e);
        e.recycle();
    }

    private static void drawSurfaces(View v, Canvas canvas) {
        Bitmap shown = v instanceof SurfaceView && v.isShown() ? ShadowSurfaceDisplay.shown((SurfaceView) v) : null;
        if (shown != null) {
            int[] at = new int[2];
            v.getLocationOnScreen(at);
            canvas.drawBitmap(shown, at[0], at[1], null);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) drawSurfaces(((ViewGroup) v).getChildAt(i), canvas);
    }

    static String idName(View v) {
        if (v.getId() <= 0) return null;   // none, or not a resource
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A window draws at the time of the device's frame, as its view root sets it when it draws its surface (none
     * draws here, so it stood at 0, and a view whose animation had ended drew as before the animation began).
     */
    private static void drawnNow(View window) {
        Object attached = ReflectionHelpers.getField(window, "mAttachInfo");
        if (attached != null) ReflectionHelpers.setField(attached, "mDrawingTime", SystemClock.uptimeMillis());
    }

    /** The device's screen: the activity, and the dialogs and popups over it (dimming what is behind, as they ask). */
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
        drawnNow(root);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // the surfaces' pictures under the window, which leaves their place clear
        drawSurfaces(root, canvas);
        Bitmap drawn = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(drawn));
        canvas.drawBitmap(drawn, 0, 0, null);
        List<View> windows = windows(activity);
        for (int i = windows.size() - 2; i >= 0; i--) {
            View window = windows.get(i);
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
            if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) canvas.drawColor(Math.round(params.dimAmount * 255) << 24);
            int[] at = new int[2];
            window.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            drawnNow(window);
            window.draw(canvas);
            canvas.restore();
        }
        png.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream o = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
    }
}

package velmevo.obbetec.start;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Not a test (surefire does not pick up the name): starts the app the way a launcher would, from the
 * manifest's MAIN/LAUNCHER activity, follows the screens it opens, and (with -Dapp.interactive=true) takes a
 * person's input from stdin (see USAGE): a tap or a swipe is a finger's touch on the screen, wait lets 3 s of the
 * device's time pass (network answers, animations), every other command 1 s.
 * When the app starts a sign-in SDK's screen (Facebook, Google), the person says whom to sign in as; when it asks
 * for a permission, the person allows or denies it, as in the system's dialog.
 * Run by {@link RunApp#main}.
 */
@RunWith(DeviceRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = FusedLocation.OnDevice.class, qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "com.karumi.dexter", shadows = {ConcealShadows.ShadowSystemNativeCryptoLibrary.class, ConcealShadows.ShadowNativeGCMCipher.class, SignInScreens.ShadowGraphHost.class, SignInScreens.ShadowGoogleTokens.class, ShadowCircularReveal.class, ShadowMicrophone.class, ShadowSurfaceDisplay.class, ShadowSurfaceDisplay.OfVideoView.class, ShadowPlayer.class, ShadowPlayer.Retriever.class, ShadowWebPages.class, ShadowWindowFocus.class})   // Dexter's classes have no stack map frames, which the JVM needs
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        DeviceContacts.install();
        Screens screens = new Screens(System.out, new File(System.getProperty("app.screens", "target/screens")));
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        System.out.println("[app] application " + RuntimeEnvironment.getApplication().getClass().getName());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // The sign-in SDKs' screens ask the person whom to sign in as.
        screens.answer(SignInScreens.FACEBOOK, start -> SignInScreens.facebook(start,
                ask(in, "Facebook sign-in as (10001 Ava, 10002 Ben, 10004 Dan, 10005 Eve, 10006 Finn; empty: cancel): ")));
        screens.answer(SignInScreens.GOOGLE, start -> ask(in, "Google sign-in as Chloe Nguyen (y; empty: cancel): ") == null
                ? SignInScreens.google(null, null, null, null) : SignInScreens.google("20003", "Chloe", "Nguyen", "chloe@example.com"));
        // the device's camera app takes a picture; its gallery hands back the picture the person names
        String pictures = DeviceApps.addPictures();
        screens.answer(MediaStore.ACTION_IMAGE_CAPTURE, start -> DeviceApps.camera(start, ask(in, "Camera app: take a picture? (y; empty: cancel): ") != null));
        screens.answer(Intent.ACTION_PICK, start -> DeviceApps.gallery(ask(in, "Gallery: pick a picture (" + pictures + "; empty: cancel): ")));
        // the display draws its frames as the device's time passes, so a screen that animates without end lets it pass
        ShadowChoreographer.setPaused(true);
        screens.launch(launch);
        settle(screens, in, 2000);
        if (!Boolean.getBoolean("app.interactive")) return;

        String line;
        prompt();
        while ((line = in.readLine()) != null) {
            String[] w = line.trim().split("\\s+");
            String command = w[0], rest = line.trim().substring(command.length()).trim();
            Activity top = screens.top();
            if (command.equals("quit")) break;
            else if (top == null && !command.isEmpty() && !command.equals("wait") && !command.equals("link")) System.out.println("[app] the app is closed (link zalrito://feed opens it again)");
            else if (command.equals("dump")) screens.show(top);
            else if (command.equals("shot") && w.length > 1) Screens.save(top, new File(w[1]));
            else if (command.equals("back")) {
                Screens.backKey(top);
                settle(screens, in, 1000);
            } else if (command.equals("wait")) settle(screens, in, 3000);
            else if (command.equals("js") && w.length > 2) {
                if (!ShadowWebPages.script(top, w[1], w[2], Arrays.copyOfRange(w, 3, w.length))) System.out.println("[app] no page with " + w[1]);
                settle(screens, in, 1000);
            } else if (command.equals("link") && w.length > 1) {
                screens.launch(Screens.link(w[1]));
                settle(screens, in, 2000);
            } else if (w.length > 1 && COMMANDS.contains(command)) {
                // the view: the rest of the line (a text may have spaces), less the words the command takes after it
                int after = command.equals("swipe") ? 2 : command.equals("scroll") ? 1 : 0;
                String key = command.equals("type") ? w[1] : String.join(" ", Arrays.copyOfRange(w, 1, Math.max(2, w.length - after)));
                View v = screens.find(key);
                try {
                    if (v == null) System.out.println("[app] no view " + key);
                    else if (!act(command, v, w, rest)) System.out.println("[app] " + key + " is not on the screen (scroll to it)");
                    else settle(screens, in, 1000);
                } catch (NumberFormatException e) {
                    System.out.println("[app] commands: " + USAGE);
                }
            } else if (!command.isEmpty()) System.out.println("[app] commands: " + USAGE);
            prompt();
        }
        screens.closeAll();
    }

    private static final String USAGE = "tap <id|text>, type <id|text> <words>, enter <id|text> (the keyboard's action key), "
            + "scroll <id|text> up|down, swipe <id|text> <dx> <dy> (pixels), js <bridge> <method> [args] (a page's script), back, wait, link <uri>, shot <file.png>, dump, quit; "
            + "a name may be <id|text>#<n> (the n-th so named) or <id|text>[<n>] (the n-th row of that list)";
    private static final List<String> COMMANDS = Arrays.asList("tap", "type", "enter", "scroll", "swipe");

    /** What the person's finger or keyboard does to the view; false when the view is off the screen. */
    private static boolean act(String command, View v, String[] w, String rest) {
        switch (command) {
            case "tap":
                return Screens.touch(v, 0, 0, 0);
            case "swipe":
                return Screens.touch(v, Float.parseFloat(w[w.length - 2]), Float.parseFloat(w[w.length - 1]), 10);
            case "scroll":
                // the first view from it up that scrolls; the finger moves against the way the content goes
                while (!(v.canScrollVertically(1) || v.canScrollVertically(-1)) && v.getParent() instanceof View) v = (View) v.getParent();
                return Screens.touch(v, 0, (w[w.length - 1].equals("down") ? -0.6f : 0.6f) * v.getHeight(), 10);
            default:
                if (!(v instanceof TextView)) {
                    System.out.println("[app] not a text field");
                    return true;
                }
                v.requestFocus();
                if (command.equals("type")) ((TextView) v).setText(rest.substring(w[1].length()).trim());
                else {
                    int action = ((TextView) v).getImeOptions() & EditorInfo.IME_MASK_ACTION;
                    ((TextView) v).onEditorAction(action == EditorInfo.IME_ACTION_UNSPECIFIED ? EditorInfo.IME_ACTION_DONE : action);
                }
                return true;
        }
    }

    /**
     * Lets ms of the device's time pass and shows the screen; a permission the app asks for meanwhile is the
     * system dialog's: the person allows or denies it, and the answer goes back to the screen that asked.
     */
    private static void settle(Screens screens, BufferedReader in, long ms) throws Exception {
        screens.pass(ms);
        Activity top = screens.top();
        ShadowActivity.PermissionsRequest request = top == null ? null : shadowOf(top).getLastRequestedPermission();
        if (request == null || request == answered) return;
        answered = request;
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            String permission = request.requestedPermissions[i];
            boolean allow = ask(in, "Allow the app " + permission.substring(permission.lastIndexOf('.') + 1) + "? (y; empty: deny): ") != null;
            if (allow) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
            else shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(permission);
            results[i] = allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        top.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        settle(screens, in, 1000);
    }

    private static ShadowActivity.PermissionsRequest answered;

    /** A line of the person's input, null when empty. */
    private static String ask(BufferedReader in, String question) {
        System.out.print("[app] " + question);
        System.out.flush();
        try {
            String line = in.readLine();
            return line == null || line.trim().isEmpty() ? null : line.trim();
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    private static void prompt() {
        System.out.print("[app]> ");
        System.out.flush();
    }
}

package velmevo.obbetec.start;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Not a test (surefire does not pick up the name): starts the app the way a launcher would, from the
 * manifest's MAIN/LAUNCHER activity, follows the screens it opens, and (with -Dapp.interactive=true) takes a
 * person's input from stdin: tap <id|text>, type <id|text> <words>, back, wait (let the app run 2 s: network answers),
 * link <uri>, shot <file.png>, dump, quit.
 * When the app starts a sign-in SDK's screen (Facebook, Google), the person says whom to sign in as.
 * Run by {@link RunApp#main}.
 */
@RunWith(DeviceRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "com.karumi.dexter", shadows = {ConcealShadows.ShadowSystemNativeCryptoLibrary.class, ConcealShadows.ShadowNativeGCMCipher.class, SignInScreens.ShadowGraphHost.class, SignInScreens.ShadowGoogleTokens.class, ShadowCircularReveal.class, ShadowMicrophone.class})   // Dexter's classes have no stack map frames, which the JVM needs
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        Device.installPlayServices();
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
        screens.start(launch);
        if (!Boolean.getBoolean("app.interactive")) return;

        String line;
        prompt();
        while ((line = in.readLine()) != null) {
            String[] w = line.trim().split("\\s+", 3);
            Activity top = screens.top();
            View root = top == null ? null : top.getWindow().getDecorView();
            if (w[0].equals("quit")) break;
            else if (w[0].equals("dump") && top != null) screens.dump(root, "");
            else if (w[0].equals("shot") && w.length > 1 && top != null) Screens.save(top, new File(w[1]));
            else if (w[0].equals("back")) screens.back();
            else if (w[0].equals("wait")) {
                for (int i = 0; i < 10; i++) {
                    Thread.sleep(200);
                    ShadowLooper.idleMainLooper();
                }
                screens.settle();
            }
            else if (w[0].equals("link") && w.length > 1) screens.follow(w[1]);
            else if ((w[0].equals("tap") || w[0].equals("type")) && w.length > 1 && root != null) {
                String key = w[0].equals("tap") ? line.trim().substring(4).trim() : w[1];     // a text to tap may have spaces
                View v = Screens.find(root, key);
                if (v == null) System.out.println("[app] no view " + key);
                else if (w[0].equals("tap")) {
                    Screens.tap(v);
                    screens.settle();
                } else if (v instanceof EditText) {
                    ((EditText) v).setText(w.length > 2 ? w[2] : "");
                    screens.settle();
                } else System.out.println("[app] not a text field: " + w[1]);
            } else if (!w[0].isEmpty()) System.out.println("[app] commands: tap <id|text>, type <id|text> <words>, back, wait, link <uri>, shot <file.png>, dump, quit");
            prompt();
        }
    }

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

package velmevo.obbetec.start;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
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

/**
 * Not a test (surefire does not pick up the name): starts the app the way a launcher would, from the
 * manifest's MAIN/LAUNCHER activity, follows the screens it opens, and (with -Dapp.interactive=true) takes a
 * person's input from stdin: tap <id|text>, type <id|text> <words>, back, link <uri>, shot <file.png>, dump, quit.
 * Run by {@link RunApp#main}.
 */
@RunWith(DeviceRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {ConcealShadows.ShadowSystemNativeCryptoLibrary.class, ConcealShadows.ShadowNativeGCMCipher.class})
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        Device.installPlayServices();
        Screens screens = new Screens(System.out, new File(System.getProperty("app.screens", "target/screens")));
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        System.out.println("[app] application " + RuntimeEnvironment.getApplication().getClass().getName());
        screens.start(launch);
        if (!Boolean.getBoolean("app.interactive")) return;

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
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
            else if (w[0].equals("link") && w.length > 1) screens.start(new Intent(Intent.ACTION_VIEW, Uri.parse(w[1])).setPackage(pkg));
            else if ((w[0].equals("tap") || w[0].equals("type")) && w.length > 1 && root != null) {
                View v = Screens.find(root, w[1]);
                if (v == null) System.out.println("[app] no view " + w[1]);
                else if (w[0].equals("tap")) {
                    v.performClick();
                    screens.settle();
                } else if (v instanceof EditText) {
                    ((EditText) v).setText(w.length > 2 ? w[2] : "");
                    screens.settle();
                } else System.out.println("[app] not a text field: " + w[1]);
            } else if (!w[0].isEmpty()) System.out.println("[app] commands: tap <id|text>, type <id|text> <words>, back, link <uri>, shot <file.png>, dump, quit");
            prompt();
        }
    }

    private static void prompt() {
        System.out.print("[app]> ");
        System.out.flush();
    }
}

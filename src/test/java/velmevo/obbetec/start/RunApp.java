package velmevo.obbetec.start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import giftserver.GiftServer;

/** "Start the program": the gift-server stand-in, then the app under Robolectric (AppLauncher), outside surefire. */
public final class RunApp {
    public static void main(String[] args) throws Exception {
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        // a spinner tells of a new selection after its next layout, as on a device
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        GiftServer server = GiftServer.start(Integer.getInteger("giftserver.port", 8089));
        Result result = new JUnitCore().run(Request.method(AppLauncher.class, "launch"));
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}

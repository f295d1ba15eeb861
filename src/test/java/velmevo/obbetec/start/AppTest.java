package velmevo.obbetec.start;

import android.app.Activity;
import android.content.Intent;

import java.io.File;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.callback.Callback;
import com.zalrito.vouchrcommon.engine.obj.Credential;
import com.zalrito.vouchrcommon.engine.v3.interfaces.AuthLoginManger;

import giftserver.GiftServer;

/**
 * Base of the job tests: the gift-server stand-in on the port the app's server_base_url names, Play services
 * on the device, and the app started from its launcher the way {@link AppLauncher} starts it.
 */
@RunWith(DeviceRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "com.karumi.dexter", shadows = {ConcealShadows.ShadowSystemNativeCryptoLibrary.class, ConcealShadows.ShadowNativeGCMCipher.class, SignInScreens.ShadowGraphHost.class, SignInScreens.ShadowGoogleTokens.class, ShadowCircularReveal.class, ShadowMicrophone.class, ShadowPlayer.Retriever.class, ShadowWindowFocus.class})   // Dexter's classes have no stack map frames, which the JVM needs
public abstract class AppTest {
    protected GiftServer server;
    protected Screens screens;

    @Before
    public void startDevice() throws Exception {
        server = GiftServer.start(8089);
        Device.installPlayServices();
        screens = new Screens(System.out, new File("target/screens/" + getClass().getSimpleName()));
    }

    @After
    public void stopServer() {
        try {
            // what the last step posted runs now, so it does not carry over: ButterKnife re-enables clicks
            // this way, in a static flag, and until it runs every later @OnClick is ignored
            ShadowLooper.idleMainLooper();
        } finally {
            screens.closeAll();
            server.stop();
        }
    }

    /** The launcher's intent, as the home screen sends it. */
    protected Activity launch() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        return screens.start(launch);
    }

    /**
     * Signs in the way a caller of the public SDK does: UserManager.login with an AuthLoginManger that hands
     * back the network's credential (the part a sign-in SDK plays), then the app's own server login.
     */
    protected void signIn(final String network, final String networkId) throws Exception {
        final Credential credential = new Credential(networkId, network, "token-" + networkId);
        final Object[] result = new Object[1];
        Engine.userManager().login(RuntimeEnvironment.getApplication(), new AuthLoginManger() {
            @Override public void login(android.content.Context context, Callback<Credential> callback) {
                callback.onSuccess(credential);
            }

            @Override public Credential refreshToken(android.content.Context context) {
                return credential;
            }

            @Override public void logout(android.content.Context context) {
            }
        }).subscribe(c -> result[0] = c, e -> result[0] = e);
        await(() -> result[0] != null);
        if (result[0] instanceof Throwable) throw new AssertionError((Throwable) result[0]);
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    protected static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }
}

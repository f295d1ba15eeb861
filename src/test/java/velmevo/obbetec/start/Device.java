package velmevo.obbetec.start;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Binder;
import android.os.RemoteException;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.common.internal.IGmsCallbacks;
import com.google.android.gms.common.internal.IGmsServiceBroker;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The device's part that Robolectric does not play by itself: Google Play services (with its sign-in service) and
 * the Play Store installed.
 */
public final class Device {
    private Device() {}

    /** Installs com.google.android.gms and com.android.vending, signed with the key Play services' client library accepts. */
    public static void installPlayServices() throws Exception {
        Signature google = new Signature(googleKey());
        for (String name : new String[] {"com.google.android.gms", "com.android.vending"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            info.versionCode = 19_000_000;
            info.signatures = new Signature[] {google};
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = name;
            info.applicationInfo.enabled = true;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
        // Play services' sign-in service, enough for a GoogleApiClient with the Google Sign-In API to connect; the
        // sign-in itself runs through Google's sign-in screen (SignInScreens plays it).
        Binder signIn = new Binder();
        signIn.attachInterface(null, "com.google.android.gms.auth.api.signin.internal.ISignInService");
        IGmsServiceBroker.Stub broker = new IGmsServiceBroker.Stub() {
            @Override
            public void getService(IGmsCallbacks callbacks, GetServiceRequest request) throws RemoteException {
                callbacks.onPostInitComplete(ConnectionResult.SUCCESS, signIn, null);
            }
        };
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.google.android.gms.auth.api.signin.service.START").setPackage("com.google.android.gms"),
                new ComponentName("com.google.android.gms", "com.google.android.gms.auth.api.signin.service.SignInService"), broker);
        // no advertising-id service: a bind to it fails (else Facebook's SDK waits for it on a pool thread for good)
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
    }

    private static byte[] googleKey() throws Exception {
        Field keys = Class.forName("com.google.android.gms.common.zzh").getDeclaredField("zzx");
        keys.setAccessible(true);
        Object first = ((Object[]) keys.get(null))[0];
        Method bytes = Class.forName("com.google.android.gms.common.zze").getDeclaredMethod("getBytes");
        bytes.setAccessible(true);
        return (byte[]) bytes.invoke(first);
    }
}

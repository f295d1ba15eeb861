package velmevo.obbetec.start;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** The device's part that Robolectric does not play by itself: Google Play services and the Play Store installed. */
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

package velmevo.obbetec.start;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.common.internal.IGmsCallbacks;
import com.google.android.gms.common.internal.IGmsServiceBroker;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.robolectric.RuntimeEnvironment;

import velmevo.obbetec.ObbetecApplication;

import static org.robolectric.Shadows.shadowOf;

/**
 * The device's location: location on (for a test's app, allowed to use it), and Play services' fused location provider
 * (the service behind LocationServices.FusedLocationApi) answering each request for updates with the place the
 * device is at. The app connects its location client when it starts, so a test that needs the location runs the
 * app as {@link App}, which boots with Play services already there (the start as {@link OnDevice}).
 */
public final class FusedLocation {
    private static final String SERVICE = "com.google.android.gms.location.internal.IGoogleLocationManagerService";
    private static final int UPDATE_LOCATION_REQUEST = 59;
    private static final int REQUEST_UPDATES = 1;

    /** Where the device is (Toronto, Queen St W, by default). */
    public static volatile Location here = at(43.6515, -79.3841);

    private FusedLocation() {}

    public static Location at(double lat, double lon) {
        Location l = new Location("fused");
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setAccuracy(5);
        l.setTime(System.currentTimeMillis());
        return l;
    }

    /** The app, booting on a device with Play services and its location service, allowed to use it. */
    public static class App extends OnDevice {
        @Override
        public void onCreate() {
            shadowOf(this).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            super.onCreate();
        }
    }

    /**
     * The app, booting on a device with Play services and its location service, location on (the start's: the
     * app asks the person for the permission to use it).
     */
    public static class OnDevice extends ObbetecApplication {
        @Override
        public void onCreate() {
            try {
                Device.installPlayServices();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            install(this);
            super.onCreate();
        }
    }

    public static void install(Context context) {
        Application app = (Application) context.getApplicationContext();
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        final Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                data.enforceInterface(SERVICE);
                if (code == UPDATE_LOCATION_REQUEST && data.readInt() != 0) {
                    answer(data);
                }
                if (reply != null) reply.writeNoException();
                return true;
            }
        };
        service.attachInterface(null, SERVICE);
        IGmsServiceBroker.Stub broker = new IGmsServiceBroker.Stub() {
            @Override
            public void getService(IGmsCallbacks callbacks, GetServiceRequest request) throws RemoteException {
                callbacks.onPostInitComplete(ConnectionResult.SUCCESS, service, null);
            }
        };
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.google.android.location.internal.GoogleLocationManagerService.START").setPackage("com.google.android.gms"),
                new ComponentName("com.google.android.gms", "com.google.android.location.internal.GoogleLocationManagerService"), broker);
    }

    /** A LocationRequestUpdateData: a request for updates gets the device's place at once, through its listener. */
    private static void answer(Parcel data) {
        try {
            Class<?> update = Class.forName("com.google.android.gms.internal.location.zzbf");
            Object request = ((android.os.Parcelable.Creator<?>) update.getField("CREATOR").get(null)).createFromParcel(data);
            int operation = 0;
            Object listener = null;
            for (Field f : update.getDeclaredFields()) {
                f.setAccessible(true);
                Object value = f.get(request);
                if (f.getType() == int.class) operation = (Integer) value;
                else if (value != null && has(value, "onLocationChanged")) listener = value;
            }
            if (operation == REQUEST_UPDATES && listener != null) {
                Method changed = listener.getClass().getMethod("onLocationChanged", Location.class);
                changed.setAccessible(true);
                changed.invoke(listener, new Location(here));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean has(Object o, String method) {
        for (Method m : o.getClass().getMethods()) {
            if (m.getName().equals(method)) return true;
        }
        return false;
    }
}

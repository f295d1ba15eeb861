/*
 * Runs one shared countdown that logs the user out when it ends. onCreate reads the logout_time
 * dimension as a float, casts it to milliseconds and builds the static timer, so the service must
 * be created before any call to restartTimer. restartTimer starts the timer, or cancels and
 * restarts it from full length if it is already running.
 */
package com.zalrito.vouchrcommon.ui;

import android.app.Service;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.TypedValue;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.util.SULogger;

public class LogoutService extends Service
{
    public static String SHOW_LOGIN = "SHOW_LOGIN";
    public String TAG = getClass().getSimpleName();
    public static CountDownTimer timer;
    private static boolean isTimerRunning = false;

    @Nullable
    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {

      // START_NOT_STICKY: the system does not recreate the service after killing it unless new
      // start requests are pending.
      return Service.START_NOT_STICKY;
    }

    public static void restartTimer(){
        if (!isTimerRunning) {
            isTimerRunning = true;
            timer.start();
        } else {
            timer.cancel();
            timer.start();
        }
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        TypedValue typedValue = new TypedValue();
        getResources().getValue(R.dimen.logout_time, typedValue, true);
        float logoutTimer = typedValue.getFloat();

        timer = new CountDownTimer((long) logoutTimer, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                SULogger.v(TAG, "Call Logout by Service");
                isTimerRunning = false;
                // The show-login flag is set on the logout action handler before logging out;
                // LoadingBaseActivity.onLogout reads it and clears it again.
                Engine.getLogoutActionHandler().setShowLogin(true);
                Engine.userManager().logout();
            }
        };
    }

}

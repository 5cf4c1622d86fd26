/*
 * Reopens MainActivity 200 ms after each start command and stops itself 500 ms after it. Both
 * steps are posted on main-thread Handlers created in onStartCommand.
 */
package ace.jun.service;

import ace.jun.simplecontrol.MainActivity;
import ace.jun.tool.AppLog;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

public class ServiceRestore extends Service {

    private String tag = "ServiceRestore";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        AppLog.info(tag,"Service Create");
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLog.info(tag,"Service End");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a service context.
                startActivity(new Intent(getApplicationContext(), MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        },200L);

        // The stop comes 300 ms after the launch. Every start command schedules its own launch and
        // stop, so repeated starts open the screen repeatedly.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                stopSelf();
            }
        },500L);

        return START_STICKY;

    }
}

/*
 * Waits for the user to grant the overlay or the accessibility permission in system settings, then
 * reopens MainActivity. A start command with message "acc" or "overapp" opens the matching
 * settings screen and starts polling once a second on a main-thread Handler. After 30 failed
 * retries the polling gives up and the service stops. Both pollers share retryCount, and this
 * service's onDestroy kills the whole app process.
 */
package ace.jun.service;

import ace.jun.simplecontrol.AccGuide;
import ace.jun.simplecontrol.MainActivity;
import ace.jun.simplecontrol.R;
import ace.jun.tool.AppLog;
import ace.jun.tool.AppUtils;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Process;
import android.provider.Settings;
import android.widget.Toast;

public class ServiceCheckPermission extends Service {

    private String tag = "ServiceCheckPermission";
    private Handler accHandler, overlayHandler;
    /**
     * Shared by both polling tasks and reset to 0 whenever either task ends, whether the
     * permission was granted or not.
     */
    private int retryCount;

    /**
     * Polls the overlay permission. On denial it retries every 1000 ms while retryCount is below
     * 30; since the first check runs 1 s after the request, it gives up on the 31st check, about
     * 31 s in, and shows a toast. Below API M it does nothing and leaves the service running.
     */
    private Runnable overlayCheckTask = new Runnable() {
        @Override
        public void run() {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(getApplicationContext())) {
                    AppLog.debug("overCheck", "" + retryCount);
                    if (retryCount < 30) {
                        retryCount++;
                        // Removing the task before reposting it keeps at most one pending copy in
                        // the queue.
                        overlayHandler.removeCallbacks(overlayCheckTask);
                        overlayHandler.postDelayed(overlayCheckTask, 1000L);
                    } else {
                        AppLog.debug("overCheck", "deney");
                        overlayHandler.removeCallbacks(overlayCheckTask);
                        retryCount = 0;
                        Toast.makeText(getApplicationContext(),
                                getApplicationContext().getResources().getString(R.string.permission_required), Toast.LENGTH_LONG).show();
                        stopSelf();
                    }
                } else {
                    AppLog.debug("overCheck", "allow");
                    overlayHandler.removeCallbacks(overlayCheckTask);
                    retryCount = 0;
                    Intent d = new Intent(getApplicationContext(), MainActivity.class);
                    d.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(d);
                    stopSelf();
                }
            }
        }
    };

    /**
     * 접근성 퍼미션이 허용된 상태인지 체크,
     */
    private Runnable accCheckTask = new Runnable() {
        @Override
        public void run() {

            // Uses the same 30-retry, 1 s polling as the overlay task, but a denial ends silently
            // with no toast.
            if (!AppUtils.isAccessibilityEnabled(getApplicationContext())) {
                AppLog.debug("accCheck", "" + retryCount);
                if (retryCount < 30) {
                    retryCount++;
                    accHandler.removeCallbacks(accCheckTask);
                    accHandler.postDelayed(accCheckTask, 1000L);
                } else {
                    AppLog.debug("accCheck", "deney");
                    accHandler.removeCallbacks(accCheckTask);
                    retryCount = 0;
                    stopSelf();
                }
            } else {
                AppLog.debug("accCheck", "allow");
                accHandler.removeCallbacks(accCheckTask);
                retryCount = 0;
                stopSelf();
                //접근성 퍼미션 허용시 반드시 메인으로
                Intent d = new Intent(getApplicationContext(), MainActivity.class);
                d.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(d);

            }
        }
    };

    /**
     * Opens the guide screen over the accessibility settings that requestAccessibilityPermission
     * opened just before.
     */
    private Runnable accGuideTask = new Runnable() {
        @Override
        public void run() {
            Intent i = new Intent(getApplicationContext(), AccGuide.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        }
    };

    /**
     * Both handlers are created in onCreate on the main thread, so their tasks run on the main
     * looper.
     */
    private void initHandlers() {
        accHandler = new Handler();
        overlayHandler = new Handler();
    }

    /**
     * Opens this package's overlay-permission settings page and begins polling 1 s later, which
     * gives the user time to act.
     */
    private void requestOverlayPermission() {
        //오버레이 퍼미션, 인텐트로 설정으로 이동

        startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
        //설정 허용할 시간주고 띄우기 + 접근성 동일..
        overlayHandler.postDelayed(overlayCheckTask, 1000L);
    }

    private void requestAccessibilityPermission() {
        /*
         * 접근성은, 한 핸들러에 러너블 두개를 활용
         * 두개를 조금 쉬프트시켜 가이드/설정 순으로 쌓이도록.
         * 그리고 체크.
         *
         * 허용된 상태라고 리턴되면 핸들러를 끊고,
         * 메인 액티비티로 이동.(서비스에서 엑티비티지만, FLAG를 부여해서 뜨도록)
         * */
        startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
        // The guide is posted 300 ms after the settings screen, so it starts later and appears on
        // top of it. The first permission check follows at 1000 ms.
        accHandler.postDelayed(accGuideTask, 300L);
        accHandler.postDelayed(accCheckTask, 1000L);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public void onCreate() {
        AppLog.info(tag,"Service Create");
        initHandlers();
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        // Pending tasks are dropped before the handlers are nulled, so none can run against a null
        // handler.
        accHandler.removeCallbacks(accGuideTask);
        accHandler.removeCallbacks(accCheckTask);
        overlayHandler.removeCallbacks(overlayCheckTask);
        accHandler = null;
        overlayHandler = null;
        retryCount = 0;
        // Ends the whole app process, together with any other component running in it.
        Process.killProcess(Process.myPid());
        System.exit(1);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if(intent == null){return START_STICKY;}

        // Any other message value, or a missing one, is ignored and nothing is requested.
        String string = intent.getStringExtra("message");
        if(string != null) {
            if (string.equals("acc")){
                requestAccessibilityPermission();
            }else if(string.equals("overapp")){
                requestOverlayPermission();
            }
        }

        return START_STICKY;
    }

}

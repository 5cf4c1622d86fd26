/*
 * Shows a captured image file as a brief full-screen overlay and then stops itself. onCreate adds
 * an empty overlay window that takes no focus or touches. Each start command that carries a
 * "capture" path schedules the image to load and slide up, and also schedules the service stop 900
 * ms later. Stopping runs onDestroy, which removes the overlay window, so the window exists for as
 * long as the service does.
 */
package ace.jun.service;

import ace.jun.simplecontrol.R;
import ace.jun.tool.AppLog;
import ace.jun.tool.AppUtils;
import ace.jun.tool.ViewCleaner;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;

public class ServiceCaptureView extends Service {
    private WindowManager.LayoutParams layoutParams;
    private WindowManager windowManager;
    private LinearLayout overlayLayout;
    private ImageView captureView;
    private String tag = "ServiceCaptureView";
    /**
     * Milliseconds from a start command until the service stops itself, so the image stays on
     * screen for roughly this long.
     */
    private final int displayDuration = 900;

    /**
     * Builds the overlay as an ImageView filling a LinearLayout, added as one window that matches
     * the screen. It needs windowManager to be set first, which onCreate does before calling it.
     */
    private void addOverlayView() {

        layoutParams = new WindowManager.LayoutParams();
        overlayLayout = new LinearLayout(getApplicationContext());
        captureView = new ImageView(getApplicationContext());
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        captureView.setLayoutParams(layoutParams1);

        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        // TRANSLUCENT keeps the parts of the window not covered by the image see-through.
        layoutParams.format = PixelFormat.TRANSLUCENT;

        // Android O and later reject TYPE_SYSTEM_ALERT for app overlays, so the newer overlay type
        // is chosen there.
        if (Build.VERSION_CODES.O <= Build.VERSION.SDK_INT) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        // With both flags the window never takes input focus or touches, so the user can keep
        // using the screen underneath.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;


        overlayLayout.addView(captureView);
        windowManager.addView(overlayLayout, layoutParams);

    }

    private void showCapture(final String path){
        // A zero delay queues the image load on the view's main-thread handler after the current
        // work. If the file does not exist the view stays empty, but the stop below still fires.
        captureView.postDelayed(new Runnable() {
            @Override
            public void run() {
                File image = new File(path);
                if(image.exists()) {
                    captureView.setImageURI(Uri.fromFile(image));
                    captureView.setVisibility(View.VISIBLE);
                    captureView.startAnimation(AppUtils.loadAnimation(getApplicationContext(), R.anim.slide_to_up));
                }
            }
        },0);
        // stopService ignores start IDs, so a second capture within 900 ms does not extend the
        // timer; the first scheduled stop ends the service.
        captureView.postDelayed(new Runnable() {
            @Override
            public void run() {
                stopService(new Intent(getApplicationContext(), ServiceCaptureView.class));

            }
        },displayDuration);
    }

    /**
     * Any exception is swallowed, so a failed teardown cannot abort onDestroy.
     */
    private void removeOverlayView(){
        try {
            overlayLayout.removeAllViews();
            windowManager.removeView(overlayLayout);
            ViewCleaner.release(overlayLayout);

        } catch (Exception ignore) {
        }

    }

    @Override
    public IBinder onBind(Intent intent) { return null;}

    @Override
    public void onCreate() {
        AppLog.debug(tag, "Service Create");
        super.onCreate();
        windowManager   = (WindowManager) getSystemService(WINDOW_SERVICE);
        addOverlayView();
    }

    @Override
    public void onDestroy() {
        AppLog.debug(tag,"onDestroy Service");
        super.onDestroy();
        removeOverlayView();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent arrives when the system restarts this sticky service. In that case the
        // overlay exists but no image is loaded and no stop is scheduled.
        if(intent == null){return START_STICKY;}
        String s = intent.getStringExtra("capture");
        if(s != null){
            showCapture(s);
        }
        return START_STICKY;

    }
}

/*
 * When the accessibility service connects, registers it with PremiumManager and decides what to
 * start. It starts ServiceNavigation when all three data files exist and overlays may be drawn,
 * and otherwise opens MainActivity. Accessibility events and interrupts are ignored, and
 * destroying this service also stops ServiceNavigation.
 */
package ace.jun.service;

import ace.jun.d.PremiumManager;
import ace.jun.simplecontrol.MainActivity;
import ace.jun.tool.AppLog;
import ace.jun.tool.AppUtils;

import android.accessibilityservice.AccessibilityService;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.accessibility.AccessibilityEvent;

import java.io.File;

public class SimpleAccService extends AccessibilityService {
    private final String tag = "SimpleAccService";
    /*
     * 데이터 파일이 모두 있으면 내비게이션 시작, 없으면 메인으로.
     * */
    private void checkDataFiles() {

        File appPrivateDirectory = getFilesDir();
        String path = appPrivateDirectory.toString();

        // The directory is created before the checks, so on a first run the files are missing and
        // MainActivity opens.
        AppUtils.createDirectory(path + "/SimpleControlData/");
        File oFilePath = new File(path + "/SimpleControlData/adata");
        File sFilePath = new File(path + "/SimpleControlData/navidata");
        File dFilePath = new File(path + "/SimpleControlData/fadata");

        AppLog.debug(tag, oFilePath.getPath());
        AppLog.debug(tag, sFilePath.getPath());
        AppLog.debug(tag, dFilePath.getPath());


        // All three files must exist; if any one is missing, the user is sent to MainActivity.
        if(oFilePath.exists() && dFilePath.exists() && sFilePath.exists()){
            startNavigationOrPrompt();
        } else {
            AppLog.debug(tag,"nofile");
            Intent i = new Intent(getApplicationContext(), MainActivity.class);

            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);

        }
    }

    private void startNavigationOrPrompt() {
        // On API M and later overlay permission must be granted; older versions start navigation
        // with no check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(getApplicationContext())) {
                Intent d = new Intent(getApplicationContext(), MainActivity.class);
                d.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(d);
            }else {
                startService(new Intent(getApplicationContext(), ServiceNavigation.class));
            }
        }else {
            startService(new Intent(getApplicationContext(), ServiceNavigation.class));
        }
    }
    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {

    }

    @Override
    public void onInterrupt() {

    }

    @Override
    public void onServiceConnected() {
        //1. 퍼미션의 최종관문인 데이터 파일의 존재로 체크.
        PremiumManager.getInstance(getApplicationContext()).attachService(this);
        checkDataFiles();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Navigation stops together with this service, so its overlays do not outlive the
        // accessibility connection.
        stopService(new Intent(getApplicationContext(), ServiceNavigation.class));
    }
}

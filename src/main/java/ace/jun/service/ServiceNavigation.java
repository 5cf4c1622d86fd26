/*
 * Runs the app's overlay navigation controls. It builds a settings store and three managers, draws
 * their views, and applies setting changes sent to it as start-command extras. onCreate starts an
 * InitTask only when overlays may be drawn. That task loads data and prepares the managers off the
 * main thread, then creates and shows the views on it and sets initialized. Until then isReady
 * returns false and every refresh command is dropped. Each refresh command carries an integer list
 * whose first element picks a sub-command; most write values into SettingsStore by numeric key,
 * then tell one manager to redraw.
 */
package ace.jun.service;

import ace.jun.b.SettingsStore;
import ace.jun.d.AreaManager;
import ace.jun.d.ButtonManager;
import ace.jun.d.OptionManager;
import ace.jun.d.PremiumManager;
import ace.jun.simple.drawer.DrawerService;
import ace.jun.simplecontrol.MainActivity;
import ace.jun.tool.AppLog;
import ace.jun.tool.AppUtils;

import android.app.Service;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.view.WindowManager;

import java.util.ArrayList;

public class ServiceNavigation extends Service {

    private WindowManager windowManager;
    private Resources resources;
    private ButtonManager buttonManager;
    private AreaManager areaManager;
    private OptionManager optionManager;
    private SettingsStore settingsStore;
    private String tag = "ServiceArea";
    /**
     * Set true only at the end of onInitComplete and back to false in onDestroy. It gates both
     * refresh commands and configuration handling.
     */
    private boolean initialized;
    /**
     * Kept so onDestroy can tell whether initialization is still running.
     */
    private InitTask initTask;

    /**
     * Runs on the InitTask's worker thread. OptionManager is built first because the button and
     * area managers take it as a constructor argument.
     */
    private void initComponents() {
        resources = getApplicationContext().getResources();
        windowManager = (WindowManager) getApplicationContext().getSystemService(WINDOW_SERVICE);
        settingsStore = new SettingsStore(getApplicationContext());
        optionManager = new OptionManager(getApplicationContext(), resources, windowManager, settingsStore);
        buttonManager = new ButtonManager(getApplicationContext(), resources, windowManager, settingsStore, optionManager);
        areaManager = new AreaManager(getApplicationContext(), resources, windowManager, settingsStore, optionManager);

    }

    /**
     * Handles "AREAREFRESH". Element 0 picks the operation and the later elements are passed to
     * ButtonManager; for example, [1, a, b] calls setAreaEnabled(a, b). The list must hold as many
     * elements as the chosen case reads, and unknown codes are ignored.
     */
    private void handleAreaRefresh(Intent intent) {

        if (!isReady()) {
            AppLog.debug("nullCheck", "null");
            return;
        }

        ArrayList<Integer> array = intent.getIntegerArrayListExtra("AREAREFRESH");
        if (array == null) {
            return;
        }

        switch (array.get(0)) {

            case 0: {
                AppLog.debug(tag, "SINGLEAREA");
                buttonManager.refreshSingleArea(array.get(1), array.get(2));
                break;
            }
            case 1: {
                AppLog.debug(tag, "ONOFFAREA");
                buttonManager.setAreaEnabled(array.get(1), array.get(2));
                break;
            }
            case 2: {
                AppLog.debug(tag, "RESETAREA");
                buttonManager.resetArea(array.get(1));
                break;
            }
            case 3: {
                AppLog.debug(tag, "IMPORTAREA");
                buttonManager.importArea(array.get(1));
                break;
            }
        }
    }

    /**
     * Handles "FAREFRESH" by writing FA settings by key, then refreshing AreaManager. For example,
     * [2, x, y] stores x under key 4 and y under key 8, then updates the back color.
     */
    private void handleFaRefresh(Intent intent) {

        if (!isReady()) {
            AppLog.debug("nullCheck", "null");
            return;
        }

        ArrayList<Integer> array = intent.getIntegerArrayListExtra("FAREFRESH");
        if (array == null) {
            return;
        }

        switch (array.get(0)) {

            case 0: {
                AppLog.debug(tag, "FAENABLE");
                settingsStore.setFaValue(0, array.get(1));
                areaManager.setEnabled(array.get(1));
                break;
            }
            case 1: {
                AppLog.debug(tag, "FASIZE");
                settingsStore.setFaValue(2, array.get(1));
                areaManager.updateSize();
                break;
            }
            case 2: {
                AppLog.debug(tag, "FABACKCOLOR");
                settingsStore.setFaValue(4, array.get(1));
                settingsStore.setFaValue(8, array.get(2));
                areaManager.updateBackColor();
                break;
            }
            case 3: {
                AppLog.debug(tag, "FAICONCOLOR");
                settingsStore.setFaValue(3, array.get(1));
                settingsStore.setFaValue(7, array.get(2));
                areaManager.updateIconColor();
                break;
            }
            // Case 4 only stores the value; nothing is redrawn here.
            case 4: {
                AppLog.debug(tag, "FAORIENTATION");
                settingsStore.setFaValue(1, array.get(1));
                break;
            }
        }
    }

    /**
     * Returns true only when every component exists and initialization has finished. The null
     * checks also cover the period after onDestroy has cleared the fields.
     */
    private boolean isReady() {
        if (settingsStore == null){
            return false;
        }
        if (buttonManager == null) {
            return false;
        }
        if (areaManager == null) {
            return false;
        }
        if (optionManager == null) {
            return false;
        }
        if (resources == null) {
            return false;
        }
        if (windowManager == null) {
            return false;
        }
        if (!initialized) {
            return false;
        }
        return true;
    }

    /**
     * Handles "BUTTONREFRESH". The first two elements go straight to OptionManager.refreshButton,
     * with no sub-command code.
     */
    private void handleButtonRefresh(Intent intent) {

        if (!isReady()) {
            AppLog.debug("nullCheck", "null");
            return;
        }

        ArrayList<Integer> array = intent.getIntegerArrayListExtra("BUTTONREFRESH");
        if (array == null) {
            return;
        }

        optionManager.refreshButton(array.get(0), array.get(1));

    }

    /**
     * Handles "OPREFRESH", where element 0 picks which option keys to write. Code 1 has no case,
     * and unknown codes are ignored.
     */
    private void handleOpRefresh(Intent intent) {

        if (!isReady()) {
            AppLog.debug("nullCheck", "null");
            return;
        }

        ArrayList<Integer> array = intent.getIntegerArrayListExtra("OPREFRESH");
        if (array == null) {
            return;
        }

        switch (array.get(0)) {

            case 0: {
                AppLog.debug(tag, "ANIM");
                settingsStore.setOptionValue(7, array.get(1));
                break;
            }
            case 2: {
                AppLog.debug(tag, "OUTDELAY");
                // The delay also sets an on/off flag. For example, [2, 0] stores 0 under key 8 and
                // 0 under key 9, while [2, 300] stores 1 under key 8 and 300 under key 9.
                if (array.get(1) == 0) {
                    settingsStore.setOptionValue(8, 0);
                } else {
                    settingsStore.setOptionValue(8, 1);
                }
                settingsStore.setOptionValue(9, array.get(1));
                optionManager.updateHideDelay();
                break;
            }
            case 3: {
                AppLog.debug(tag, "OPSIZE");
                settingsStore.setOptionValue(10, array.get(1));
                optionManager.updateSize();
                break;
            }
            case 4: {
                AppLog.debug(tag, "OPVIBRATE");
                settingsStore.setOptionValue(11, array.get(1));
                break;
            }
            case 5: {
                AppLog.debug(tag, "OPICONCOLOR");
                settingsStore.setOptionValue(12, array.get(1));
                settingsStore.setOptionValue(14, array.get(2));
                optionManager.updateIconColor();
                break;
            }
            case 6: {
                AppLog.debug(tag, "OPBACKCOLOR");
                settingsStore.setOptionValue(13, array.get(1));
                settingsStore.setOptionValue(15, array.get(2));
                optionManager.updateBackColor();
                optionManager.refreshLayout();
                break;
            }
            case 7: {
                AppLog.debug(tag, "OPICON");
                settingsStore.setOptionValue(0, array.get(1));
                optionManager.updateIcon();
                break;
            }
            case 8: {
                AppLog.debug(tag, "OPBUTTONSIZE");
                // Here element 1 is itself the option key. Key 18 refreshes the short button size
                // and any other key refreshes the long one; for example, [8, 18, v] writes v under
                // key 18.
                if (array.get(1) == 18) {
                    AppLog.debug(tag, "OPBUTTONSIZESHORT");
                    settingsStore.setOptionValue(array.get(1), array.get(2));
                    optionManager.updateShortButtonSize();
                } else {
                    AppLog.debug(tag, "OPBUTTONSIZELONG");
                    settingsStore.setOptionValue(array.get(1), array.get(2));
                    optionManager.updateLongButtonSize();
                }
                break;
            }
            case 9: {
                AppLog.debug(tag, "OPBUTTONHEIGHT");
                settingsStore.setOptionValue(19, array.get(1));
                optionManager.refreshLayout();
                break;
            }
            case 10: {
                AppLog.debug(tag, "AUTODELAY");
                // Uses the same flag pattern as the delay case above: [10, 0] stores 0 under keys
                // 21 and 22, and any nonzero delay d stores 1 under key 21 and d under key 22.
                if (array.get(1) == 0) {
                    settingsStore.setOptionValue(21, 0);
                } else {
                    settingsStore.setOptionValue(21, 1);
                }
                settingsStore.setOptionValue(22, array.get(1));
                optionManager.updateAutoDelay();
                break;
            }
            case 11: {
                AppLog.debug(tag, "ROTATESHOW");
                // Like the animation and vibrate cases, this only stores the value and redraws
                // nothing.
                settingsStore.setOptionValue(23, array.get(1));
                break;
            }
        }

    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Ignored until initialization completes, because the managers' views may not exist before
     * then. Orientations other than landscape or portrait skip ButtonManager but still refresh the
     * option and area layouts.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //초기화가 끝났을 때만
        if (initialized) {
            if (buttonManager != null) {
                if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    buttonManager.onLandscape();
                } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    buttonManager.onPortrait();
                }
            }

            if (optionManager != null) {
                optionManager.onOrientationChanged();
            }

            if (areaManager != null) {
                areaManager.refreshLayout();
            }
        }
    }

    @Override
    public void onCreate() {
        AppLog.debug(tag, "Service Create");
        super.onCreate();
        //권한 체크 및 초기 세팅, 보험격으로 한번더 체크.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Overlay permission is checked again here. Without it the main screen opens and the
            // service stops before initialization starts. Below API M there is no runtime check.
            if (!Settings.canDrawOverlays(getApplicationContext())) {
                Intent d = new Intent(getApplicationContext(), MainActivity.class);
                d.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(d);
                stopSelf();
            } else {
                initTask = new InitTask();
                initTask.execute();
            }
        } else {
            initTask = new InitTask();
            initTask.execute();
        }
    }

    @Override
    public void onDestroy() {
        AppLog.debug(tag, "onDestroy Service");
        super.onDestroy();
        //드로워 서비스 종료
        stopService(new Intent(this, DrawerService.class));
        // If InitTask has not finished, cancel(false) lets the background work run to its end.
        // AsyncTask then calls onCancelled instead of onPostExecute, so the views are never
        // created and the managers are released there. Returning here skips the release below.
        if (initTask != null && initTask.getStatus() != AsyncTask.Status.FINISHED) {
            initTask.cancel(false);
            return;
        }
        if (optionManager != null) {
            optionManager.release();
        }
        if (buttonManager != null) {
            buttonManager.release();
        }

        if (areaManager != null) {
            areaManager.release();
        }

        initialized = false;

        buttonManager = null;
        areaManager = null;

        resources = null;
        windowManager = null;
        settingsStore = null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        //서비스 시작을 알림
        AppLog.debug(tag, "onStartCommand");

        // Sticky restarts deliver a null intent, which carries no command.
        if (intent == null) {
            return START_STICKY;
        }

        // A PREMIUM intent enables premium, saves the flag and returns before any refresh extras
        // in the same intent are read.
        if (intent.getBooleanExtra("PREMIUM", false)) {
            PremiumManager.getInstance(getApplicationContext()).setPremium(true);
            AppUtils.saveBoolean(getApplicationContext(), "PREMIUM", true);
            return START_STICKY;
        }

        //제스쳐 영역 수정시 갱신
        if (intent.hasExtra("AREAREFRESH")) {
            // Each intent handles only the first matching extra, checked in the order AREAREFRESH,
            // FAREFRESH, BUTTONREFRESH, OPREFRESH, FIRSTOPEN.
            handleAreaRefresh(intent);
        } else if (intent.hasExtra("FAREFRESH")) {
            handleFaRefresh(intent);
        } else if (intent.hasExtra("BUTTONREFRESH")) {
            handleButtonRefresh(intent);
        } else if (intent.hasExtra("OPREFRESH")) {
            handleOpRefresh(intent);
        } else if (intent.hasExtra("FIRSTOPEN")) {

            // FIRSTOPEN is not gated by isReady; it only needs optionManager to exist.
            if (optionManager != null) {
                optionManager.refreshLayout();
            }
        }
        return START_STICKY;
    }

    /**
     * A raw AsyncTask. doInBackground runs runInitWork on a worker thread, and onPostExecute
     * passes its result, always null, to onInitComplete on the main thread.
     */
    class InitTask extends AsyncTask {

        @Override
        protected Object doInBackground(Object[] params) {
            return runInitWork(params);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Object result) {
            onInitComplete(result);
        }

        /**
         * Runs on the main thread in place of onPostExecute after onDestroy cancels the task. Any
         * manager already constructed is released, even though its views were never created.
         */
        @Override
        protected void onCancelled() {
            if (optionManager != null) {
                optionManager.release();
            }
            if (buttonManager != null) {
                buttonManager.release();
            }
            if (areaManager != null) {
                areaManager.release();
            }
        }

        /**
         * initComponents must create the store and managers before they are used here. The store's
         * area, option and FA data loads run before the managers' load and prepare calls.
         */
        protected Integer runInitWork(Object[] params) {
            initComponents();
            settingsStore.prepare();
            settingsStore.loadAreaData();
            settingsStore.loadOptionData();
            settingsStore.loadFaData();
            buttonManager.loadData();
            buttonManager.prepare();
            optionManager.prepare();
            areaManager.prepare();
            return null;
        }

        /**
         * Runs on the main thread, where views may be added to windows. OptionManager receives
         * AreaManager before the area layout is refreshed and shown. initialized is set last, so
         * commands stay ignored until every view exists.
         */
        protected void onInitComplete(Object result) {
            buttonManager.createViews();
            buttonManager.showViews();
            areaManager.createViews();
            optionManager.createViews();
            optionManager.setAreaManager(areaManager);
            areaManager.refreshLayout();
            areaManager.showViews();
            initialized = true;
            super.onPostExecute(result);
        }
    }
}

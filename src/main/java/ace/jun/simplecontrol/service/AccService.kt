/*
 * Hosts the overlay control areas while the accessibility service is connected, and reshapes them
 * as setting messages arrive. onServiceConnected marks the service connected, starts listening for
 * display changes on the main looper and launches createAreas with the stored type. onStartCommand
 * passes intents to handleMessage only after that, so earlier intents are dropped. createAreas and
 * releaseAreas share the area fields: areas are built only while every controller field is null,
 * and releaseAreas nulls them all. Work runs in scope on the main dispatcher, which onDestroy
 * cancels after releasing the areas.
 */
package ace.jun.simplecontrol.service

import ace.jun.simplecontrol.data.AppDatabase
import ace.jun.simplecontrol.data.AppDatabase2
import android.accessibilityservice.AccessibilityService
import android.content.Intent
import android.hardware.display.DisplayManager
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.accessibility.AccessibilityEvent
import androidx.core.content.IntentCompat
import app.common.ActionOption
import app.common.AutoActiveState
import app.common.ButtonCommand
import app.common.CustomActiveData
import app.common.FloatingButtonState
import app.common.ResourceUtils
import app.common.ShapeOptionState
import app.common.SqlRepo
import app.overlay.OverlayUtils
import control.ActivePosition
import control.BasicControl
import control.BasicRefreshButtonCommand
import control.BasicRefreshShapeOption
import control.CustomActive
import control.CustomControl
import control.CustomRefreshButtonCommand
import control.FloatingArea
import control.FloatingOverlay
import control.refreshButtonCommand
import control.refreshFloatingButton
import control.refreshShapeOption
import control.setSetting
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import solbetor.ServiceHelper

/**
 * The accessibility service: it holds the control areas of the stored "active_type" (area_basic:
 * swipe strip and edge panel; area_floating: the floating button; area_custom: three edge strips
 * and their panel), runs their commands and applies the settings messages ServiceHelper sends.
 */
class AccService : AccessibilityService() {

    /**
     * In setting mode the strips are tinted so they can be seen while they are edited.
     */
    var settingMode = false

    /**
     * Written only by setPaused.
     */
    var paused = false
        private set

    var basicArea: BasicControl? = null
    var basicActive: FloatingOverlay? = null
    var floatingArea: FloatingArea? = null
    var customAreaController: CustomControl? = null
    var customBottomArea: CustomActive? = null
    var customLeftArea: CustomActive? = null
    var customRightArea: CustomActive? = null

    /**
     * The type last passed to createAreas, even when creation was skipped; ACTION_ACTIVE_SETTING
     * compares the stored type against it.
     */
    private var activeType: String? = null
    /**
     * Until onServiceConnected sets this, onStartCommand ignores every intent.
     */
    private var connected = false
    /**
     * SupervisorJob keeps one failed launch from cancelling the others, and Dispatchers.Main runs
     * area work on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val displayListener by lazy { DisplayChangeListener(this) }

    /**
     * Both databases are fetched on first use even when SqlRepo.instance is already set. Otherwise
     * a new SqlRepo is built under a lock on SqlRepo and stored, with a second check inside the
     * lock so that two racing threads build only one here.
     */
    private val repository: SqlRepo by lazy {
        val database = AppDatabase.getInstance(this)
        val database2 = AppDatabase2.getInstance(this)
        SqlRepo.instance ?: synchronized(SqlRepo) {
            SqlRepo.instance ?: SqlRepo(this, database, database2).also { SqlRepo.instance = it }
        }
    }

    override fun onServiceConnected() {
        super.onServiceConnected()
        connected = true
        (getSystemService(DISPLAY_SERVICE) as DisplayManager)
            .registerDisplayListener(displayListener, Handler(Looper.getMainLooper()))
        // Loading the type suspends, so creation happens in a coroutine; if a pause arrives first,
        // createAreas sees paused and builds nothing.
        scope.launch { createAreas(loadActiveType()) }
    }

    override fun onAccessibilityEvent(event: AccessibilityEvent?) {}

    override fun onInterrupt() {}

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null && connected) handleMessage(intent)
        // START_STICKY asks the system to restart the service if it is killed; a restart with a
        // null intent does nothing here.
        return START_STICKY
    }

    override fun onDestroy() {
        // Areas are released before the display listener is removed and scope is cancelled;
        // runCatching keeps a failure in unregistering from skipping scope.cancel and
        // super.onDestroy.
        releaseAreas()
        runCatching {
            (getSystemService(DISPLAY_SERVICE) as DisplayManager).unregisterDisplayListener(displayListener)
        }
        scope.cancel()
        super.onDestroy()
    }

    private fun handleMessage(intent: Intent) {
        // Read for every action but used only by the shape setting, which passes it to the custom
        // controller.
        val key = intent.getStringExtra(ServiceHelper.EXTRA_KEY)
        when (intent.action) {
            ServiceHelper.ACTION_COMMAND -> {
                // A missing value counts as false, so a "PAUSE" without one resumes and a
                // "setting" without one leaves setting mode; other command names are ignored.
                val value = intent.getBooleanExtra(ServiceHelper.EXTRA_VALUE, false)
                when (intent.getStringExtra(ServiceHelper.EXTRA_COMMAND)) {
                    "PAUSE" -> setPaused(value)
                    "setting" -> {
                        settingMode = value
                        updateTint()
                    }
                }
            }
            "ACTION_ACTIVE_SETTING" -> scope.launch {
                val type = loadActiveType()
                // Areas are rebuilt when the stored type changed or none exist, for instance after
                // an earlier createAreas was skipped for lack of overlay permission. Example: with
                // areas built for area_basic and the stored type now area_custom, the basic
                // overlay and control are released, then the custom controller and three strips
                // are built. With the same type and areas present, nothing happens.
                if (type != activeType || areasMissing()) {
                    releaseAreas()
                    createAreas(type)
                }
            }
            "ACTION_FLOATING_SETTING" -> value<FloatingButtonState>(intent)?.let { setting ->
                floatingArea?.let { scope.launch { it.refreshFloatingButton(setting) } }
            }
            "ACTION_BASIC_AREA_SETTING" -> value<AutoActiveState>(intent)?.let { setting ->
                basicActive?.let { scope.launch { it.setSetting(setting) } }
            }
            "ACTION_CUSTOM_BOTTOM_AREA_SETTING" -> value<CustomActiveData>(intent)?.let { customBottomArea?.refreshActive(it) }
            "ACTION_CUSTOM_LEFT_AREA_SETTING" -> value<CustomActiveData>(intent)?.let { customLeftArea?.refreshActive(it) }
            "ACTION_CUSTOM_RIGHT_AREA_SETTING" -> value<CustomActiveData>(intent)?.let { customRightArea?.refreshActive(it) }
            "ACTION_CONTROL_SHAPE_SETTING" -> value<ShapeOptionState>(intent)?.let { setting ->
                scope.launch {
                    // Each area is updated only if its controller reports loaded; an area that is
                    // null or still loading keeps its old shape.
                    basicArea?.takeIf { it.controller.isLoaded() }?.let { BasicRefreshShapeOption(it, setting.copy())() }
                    floatingArea?.takeIf { it.viewModel.isLoaded() }?.refreshShapeOption(setting.copy())
                    customAreaController?.takeIf { it.controller.isLoaded() }?.let {
                        // The custom controller resizes its root to the applied shape, keeping its
                        // current button command, and is told the changed key only when the
                        // message carried one.
                        it.resizeRoot(it.applyShape(setting.copy()), it.controller.buttonCommand)
                        if (key != null) it.onSettingChanged(key)
                    }
                }
            }
            "ACTION_BUTTON_COMMAND_SETTING" -> value<ButtonCommand>(intent)?.let { setting ->
                basicArea?.takeIf { it.controller.isLoaded() }?.let { BasicRefreshButtonCommand(it, setting)() }
                // Button commands are applied at once inside handleMessage rather than in a
                // launched coroutine, and areas that are not loaded skip them.
                customAreaController?.takeIf { it.controller.isLoaded() }?.let { CustomRefreshButtonCommand(it, setting)() }
                floatingArea?.takeIf { it.viewModel.isLoaded() }?.refreshButtonCommand(setting)
            }
            "ACTION_ACTION_OPTION_SETTING" -> value<ActionOption>(intent)?.let { setting ->
                basicArea?.applyTouchMode(setting)
                // Touch options reach every area that exists, with no loaded check.
                customAreaController?.applyTouchMode(setting)
                floatingArea?.applyActionOption(setting)
            }
        }
    }

    /**
     * Null when the intent has no Parcelable of type T under EXTRA_VALUE, so the matching settings
     * branch does nothing.
     */
    private inline fun <reified T : Parcelable> value(intent: Intent): T? =
        IntentCompat.getParcelableExtra(intent, ServiceHelper.EXTRA_VALUE, T::class.java)

    /**
     * Paused, the areas are taken off the screen; resumed, they are made again from the settings.
     */
    fun setPaused(paused: Boolean) {
        // A repeated PAUSE with the same value changes nothing, so areas are not released or
        // rebuilt twice.
        if (this.paused == paused) return
        this.paused = paused
        if (paused) releaseAreas()
        else scope.launch { createAreas(loadActiveType()) }
    }

    /**
     * The stored "active_type" (area_basic, area_floating or area_custom), or the device default.
     */
    private suspend fun loadActiveType(): String =
        runCatching { repository.getActiveTypeDirect() }.getOrNull() ?: ResourceUtils.defaultActiveType(resources)

    /**
     * Only the three controllers are checked, since createAreas builds basicActive and the custom
     * strips together with them and releaseAreas clears all of them at once.
     */
    private fun areasMissing() =
        basicArea == null && floatingArea == null && customAreaController == null

    private fun createAreas(type: String) {
        // Recorded before the guard, so a skipped creation still updates activeType.
        activeType = type
        // Nothing is built while paused, while any controller still exists, or without permission
        // to draw overlays; ACTION_ACTIVE_SETTING releases first so that this check passes.
        if (paused || !areasMissing() || !OverlayUtils.canDrawOverlays(this)) return
        // Any type other than area_floating and area_custom builds the basic control and its
        // overlay.
        when (type) {
            "area_floating" -> floatingArea = FloatingArea(this)
            "area_custom" -> {
                val control = CustomControl(this)
                customAreaController = control
                // Each of the three strips is given the same controller.
                customBottomArea = CustomActive(this, ActivePosition.BOTTOM, control)
                customLeftArea = CustomActive(this, ActivePosition.LEFT, control)
                customRightArea = CustomActive(this, ActivePosition.RIGHT, control)
            }
            else -> {
                val control = BasicControl(this)
                basicArea = control
                basicActive = FloatingOverlay(this, control)
            }
        }
    }

    private fun releaseAreas() {
        // Overlays and strips are released before the controllers they were built with. Every
        // field is then nulled, so areasMissing turns true and createAreas can run again.
        basicActive?.release()
        basicArea?.release()
        floatingArea?.release()
        customBottomArea?.release()
        customLeftArea?.release()
        customRightArea?.release()
        customAreaController?.release()
        basicActive = null
        basicArea = null
        floatingArea = null
        customBottomArea = null
        customLeftArea = null
        customRightArea = null
        customAreaController = null
    }

    private fun updateTint() {
        // Only the basic overlay and the three custom strips respond to setting mode; the floating
        // area is left as is.
        basicActive?.updateTint()
        customBottomArea?.updateBackground()
        customLeftArea?.updateBackground()
        customRightArea?.updateBackground()
    }
}

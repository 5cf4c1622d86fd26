/*
 * Holds a floating control's loaded settings and turns its gestures into commands, vibration and
 * hide or show requests sent through eventCallback. loadSettings fills the lateinit settings
 * fields from the repository, and the has* checks guard the code that reads them before loading
 * finishes. applyAction cancels any pending haptic job, starts a new one, then either hides the
 * control or runs the command. Two timers are shared: autoHideJob cancels outHideJob when it
 * restarts, and outHideJob cancels autoHideJob when it fires.
 */
package control

import ace.jun.simplecontrol.drawer.DrawerService
import ace.jun.simplecontrol.service.AccService
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager
import app.common.ActionOption
import app.common.ButtonCommand
import app.common.FloatingButtonState
import app.common.ShapeOptionState
import app.common.SqlRepo
import app.common.getActionOptionDirect
import app.common.getButtonCommandDirect
import app.support.ControlDetector
import app.support.SimpleGestureDetector
import app.util.ViewUtils
import command.startCommand
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class ControlViewModel(
    val accService: AccService,
    private val scope: CoroutineScope,
    private val repository: SqlRepo,
    val eventCallback: (ControlEvent) -> Unit
) {

    /**
     * On Android 12 (S) and later the vibrator comes from VibratorManager's default vibrator;
     * older versions use the legacy vibrator service.
     */
    private val vibrator: Vibrator by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            (accService.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
        else
            (accService.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)
    }

    val swipeTouchListener by lazy {
        SimpleGestureDetector(accService, ControlGestureListener(this)).touchListener
    }
    /**
     * Each slot listener is built on first access and shares this model and scope; the slots
     * differ only in their gesture dispatcher.
     */
    val slot1TouchListener by lazy {
        ControlDetector(accService, Slot1GestureDispatcher(this), scope).touchListener
    }
    val slot2TouchListener by lazy {
        ControlDetector(accService, Slot2GestureDispatcher(this), scope).touchListener
    }
    val slot3TouchListener by lazy {
        ControlDetector(accService, Slot3GestureDispatcher(this), scope).touchListener
    }
    val slot4TouchListener by lazy {
        ControlDetector(accService, Slot4GestureDispatcher(this), scope).touchListener
    }
    val slot5TouchListener by lazy {
        ControlDetector(accService, Slot5GestureDispatcher(this), scope).touchListener
    }

    /**
     * Reading any of these before loadSettings assigns it throws
     * UninitializedPropertyAccessException, so callers check the matching has* function first.
     */
    lateinit var floatingButton: FloatingButtonState
    /**
     * The JvmName gives the property getter a different JVM name, so it does not clash with the
     * explicit getShapeOption() declared below; the same holds for the two fields that follow.
     */
    @get:JvmName("shapeOptionValue")
    lateinit var shapeOption: ShapeOptionState
    @get:JvmName("buttonCommandValue")
    lateinit var buttonCommand: ButtonCommand
    @get:JvmName("actionOptionValue")
    lateinit var actionOption: ActionOption

    private var autoHideJob: Job? = null
    private var outHideJob: Job? = null
    var hapticJob: Job? = null

    /**
     * When loadButton is false, the existing floatingButton is kept and only the other three
     * settings are reloaded.
     */
    suspend fun loadSettings(loadButton: Boolean) = withContext(Dispatchers.IO) {
        if (loadButton) floatingButton = withContext(Dispatchers.IO) { repository.getFloatingButtonDirect() }
        shapeOption = repository.getShapeOptionDirect()
        buttonCommand = withContext(Dispatchers.IO) { repository.getButtonCommandDirect() }
        actionOption = withContext(Dispatchers.IO) { repository.getActionOptionDirect() }
    }

    /**
     * "HIDE" only hides and does not restart the auto-hide timer. "TAKE_SCREEN" first shows the
     * control. Any other command restarts the auto-hide countdown before it runs.
     */
    suspend fun applyAction(type: String, command: String) {
        hapticJob?.cancel()
        hapticJob = scheduleHaptic(type)
        when (command) {
            "HIDE" -> setHidden(true)
            else -> {
                if (command == "TAKE_SCREEN") setHidden(false) else scheduleAutoHide()
                startCommand(accService, command)
            }
        }
    }

    fun scheduleOutHide() {
        if (!hasActionOption()) return

        // The null check allows only one pending out-hide at a time, and nothing is scheduled
        // while the service is in setting mode.
        if (actionOption.outHide && outHideJob == null && accService.settingMode == false) {
            outHideJob = scope.launch(Dispatchers.Main) {
                // The delay is in seconds, so an outHideDelay of 1.5 waits 1500 ms.
                withContext(Dispatchers.Default) { delay((actionOption.outHideDelay * 1000L).toLong()) }
                // outHide is read again after the delay, so turning it off through
                // copyActionOption during the wait stops the hide.
                if (actionOption.outHide) eventCallback(ControlEvent.Hide(true))
                autoHideJob?.cancel()
                outHideJob = null
            }
        }
    }

    fun scheduleAutoHide() {
        if (!hasActionOption()) return
        // Clearing outHideJob here, not only cancelling it, lets a later scheduleOutHide start a
        // fresh timer.
        autoHideJob?.cancel(); outHideJob?.cancel(); outHideJob = null
        if (actionOption.autoHide) {
            autoHideJob = scope.launch(Dispatchers.Main) {
                // For example, an autoHideDelay of 3 waits 3000 ms before hiding.
                delay((actionOption.autoHideDelay * 1000L).toLong())
                if (actionOption.autoHide) {
                    eventCallback(ControlEvent.Hide(true))
                }
            }
        }
    }

    private fun setHidden(hidden: Boolean) {
        eventCallback(ControlEvent.Hide(hidden))
    }

    /**
     * The job is returned so that applyAction can cancel it on the next action. A strength of zero
     * or less skips the vibration, an unknown key does nothing, and the whole step is capped at
     * 4500 ms.
     */
    fun scheduleHaptic(key: String): Job {
        return scope.launch(Dispatchers.Default) {
            if (!hasActionOption()) return@launch
            withTimeoutOrNull(4500) {
                when (key) {
                    "click" -> if (actionOption.vibClick > 0f) ViewUtils.vibrate(
                        vibrator,
                        actionOption.vibClick
                    )

                    "long_click" -> if (actionOption.vibLongClick > 0f) ViewUtils.vibrate(
                        vibrator,
                        actionOption.vibLongClick
                    )

                    "swipe" -> if (actionOption.vibSwipeClick > 0f) ViewUtils.vibrate(
                        vibrator,
                        actionOption.vibSwipeClick
                    )
                }
            }
        }
    }


    /**
     * The lateinit check uses a property reference and does not read the value, so it is safe to
     * call before loading.
     */
    fun hasActionOption() = ::actionOption.isInitialized

    fun hasFloatingButton() = ::floatingButton.isInitialized

    fun hasShapeOption() = ::shapeOption.isInitialized

    fun hasButtonCommand() = ::buttonCommand.isInitialized

    fun getShapeOption() = shapeOption

    fun getButtonCommand() = buttonCommand

    fun getActionOption() = actionOption

    fun currentCommand() = buttonCommand

    /**
     * The panel's settings are loaded (DisplayChangeListener re-lays it out only then).
     */
    fun isEnabled() = hasShapeOption()

    fun isActive() = hasButtonCommand()

    fun settings() = shapeOption

    /**
     * loadSettings has run: shape, command and action option are there.
     */
    fun isLoaded() = hasShapeOption() && hasButtonCommand() && hasActionOption()

    /**
     * An outside touch: hides the control after the outside-touch delay (scheduleOutHide).
     */
    fun hide() = scheduleOutHide()

    /**
     * Starts the auto-hide countdown for a control about to be shown.
     */
    fun prepareShow() = scheduleAutoHide()

    fun changeButtonCommand(command: ButtonCommand) = updateButtonCommand(command)

    /**
     * Copies the values into the existing object in place, so anything holding a reference to it
     * sees the change. It throws if actionOption is not loaded yet.
     */
    fun copyActionOption(newActionOption: ActionOption) = actionOption.apply {
        vibClick = newActionOption.vibClick
        vibLongClick = newActionOption.vibLongClick
        vibSwipeClick = newActionOption.vibSwipeClick
        centered = newActionOption.centered
        autoHide = newActionOption.autoHide
        outHide = newActionOption.outHide
        autoHideDelay = newActionOption.autoHideDelay
        outHideDelay = newActionOption.outHideDelay
    }

    /**
     * Copies each click, long-click and swipe slot into the loaded ButtonCommand in place; like
     * copyActionOption, it needs the settings loaded first.
     */
    fun updateButtonCommand(value: ButtonCommand) = buttonCommand.apply {
        click1 = value.click1
        click2 = value.click2
        click3 = value.click3
        click4 = value.click4
        click5 = value.click5
        longClick1 = value.longClick1
        longClick2 = value.longClick2
        longClick3 = value.longClick3
        longClick4 = value.longClick4
        longClick5 = value.longClick5
        swipe1 = value.swipe1
        swipe2 = value.swipe2
        swipe3 = value.swipe3
        swipe4 = value.swipe4
        swipe5 = value.swipe5
    }.also {
        // If none of the fifteen new slot commands is "APP_DRAWER", DrawerService is stopped,
        // because no gesture can open the drawer anymore.
        if (
            value.run { arrayOf(click1, click2, click3, click4, click5, longClick1, longClick2, longClick3, longClick4, longClick5, swipe1, swipe2, swipe3, swipe4, swipe5).none { it == "APP_DRAWER" } }
        ) accService.run {
            stopService(
                Intent(
                    this,
                    DrawerService::class.java
                )
            )
        }
    }
}

package app.control

import ace.jun.simplecontrol.MainActivity
import ace.jun.simplecontrol.MainFragment
import ace.jun.simplecontrol.R
import ace.jun.simplecontrol.SimpleControl
import ace.jun.simplecontrol.service.AccService
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.common.SqlRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import com.google.android.material.slider.Slider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPausedLooper
import java.time.Duration

/**
 * The main screen as a fresh install shows it with both permissions granted: the database and
 * WorkManager singletons Robolectric keeps between tests are dropped, the manifest's startup
 * provider starts WorkManager, MainActivity starts and the first-run guide is closed.
 */
class MainScreen {
    val app: Application = RuntimeEnvironment.getApplication()
    val component get() = (app as SimpleControl).get() as ApplicationComponent
    val repo: SqlRepo get() = component.appRepositoryProvider.get()
    val activity: MainActivity
    val fragment: MainFragment

    init {
        ace.jun.simplecontrol.service.AccServiceHarness.freshInstall()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        fragment = activity.supportFragmentManager.findFragmentById(R.id.nav_host)!!
            .childFragmentManager.primaryNavigationFragment as MainFragment
        idle()
        ShadowDialog.getLatestDialog()?.dismiss()
        // The first opening of simple_data2 seeds it through WorkManager; its last row is ActionOption
        await("seeded settings", { runBlocking(Dispatchers.IO) { component.appDatabase2Provider.get().bookmarkDao.findOption("ActionOption") } }) { it != null }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Runs the main looper until [get] gives a value that [done] accepts, waiting for what Room's
     * and the IO threads post to it; the looper's clock moves 10 ms a round for the code's delays.
     */
    fun <T> await(what: String, get: () -> T, done: (T) -> Boolean): T {
        val looper = shadowOf(Looper.getMainLooper()) as ShadowPausedLooper
        repeat(400) {
            looper.idleFor(Duration.ofMillis(10))
            val value = get()
            if (done(value)) return value
            looper.poll(50)
        }
        throw AssertionError("timed out waiting for $what: ${get()}")
    }

    private val unread = mutableListOf<Intent>()

    /** The intents of [action] sent to AccService and not read yet; "" drops every unread one. */
    fun sent(action: String): List<Intent> {
        generateSequence { shadowOf(app).nextStartedService }
            .filterTo(unread) { it.component == ComponentName(app, AccService::class.java) }
        val sent = unread.filter { action == "" || it.action == action }
        unread.removeAll(sent)
        return sent
    }

    /** Whether the code has put its change listeners on [slider] (Material keeps them private). */
    fun listening(slider: Slider): Boolean =
        (Class.forName("com.google.android.material.slider.BaseSlider").getDeclaredField("changeListeners")
            .apply { isAccessible = true }.get(slider) as List<*>).isNotEmpty()

    /**
     * A finger on the slider's track at [to]: down, a move past the touch slop and back, up, as
     * Material's Slider takes a drag (inside a scrolling parent it starts on the move).
     */
    fun drag(slider: Slider, to: Float) {
        layout(slider, 1000, 200)
        val x = slider.trackSidePadding + (to - slider.valueFrom) / (slider.valueTo - slider.valueFrom) * slider.trackWidth
        val away = if (to - slider.valueFrom > (slider.valueTo - slider.valueFrom) / 2) -100f else 100f
        val time = SystemClock.uptimeMillis()
        for ((action, at) in listOf(MotionEvent.ACTION_DOWN to x, MotionEvent.ACTION_MOVE to x + away,
            MotionEvent.ACTION_MOVE to x, MotionEvent.ACTION_UP to x)) {
            val event = MotionEvent.obtain(time, time, action, at, 100f, 0)
            slider.dispatchTouchEvent(event)
            event.recycle()
        }
        idle()
    }

    /** Lays out a view (a dialog's or recycler's) at phone size, so lists bind their rows. */
    fun layout(view: View, width: Int = 1080, height: Int = 20000) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, width, height)
    }
}

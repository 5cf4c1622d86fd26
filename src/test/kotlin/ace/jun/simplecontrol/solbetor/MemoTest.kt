/*
 * Checks the memo service SolbeTorService through its overlay dialog: adding, listing newest
 * first, posting a memo as a notification, deleting a memo, closing, and the ad slot. setUp
 * replaces the static SolbeTorDatabase.instance with a fresh Room database that runs queries on
 * the calling thread, and makes the RecyclerView diff executor synchronous. It also drops the
 * cached settings database. tearDown undoes each of these. start and clickAndWait collect the view
 * model's coroutine jobs and join them. settle then idles the main looper and lays out the list,
 * so rows can be read from the adapter and the DAO.
 */
package ace.jun.simplecontrol.solbetor

import ace.jun.simplecontrol.R
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.room.Room
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import ace.jun.simplecontrol.SimpleControl
import ace.jun.simplecontrol.data.AppDatabase
import app.control.ApplicationComponent
import com.google.android.gms.ads.AdView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowSettings
import solbetor.SolbeTor
import solbetor.SolbeTorAdapter
import java.time.Duration
import java.util.concurrent.Executor

/** The notification memo (SolbeTorService): its overlay dialog, adding, posting and deleting memos. */
@RunWith(RobolectricTestRunner::class)
class MemoTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Casts the application to SimpleControl and its component to ApplicationComponent to reach
     * the settings DAO.
     */
    private val component get() = (app as SimpleControl).get() as ApplicationComponent
    /**
     * The !! depends on setUp having set the instance.
     */
    private val dao get() = SolbeTorDatabase.instance!!.solbeTorDao()
    /**
     * It may never be set if a test fails before start, which is why tearDown checks
     * isInitialized.
     */
    private lateinit var controller: ServiceController<SolbeTorService>

    /** Settings (the "ads" flag) start fresh too: Robolectric keeps the static database singleton between tests. */
    private fun dropSettingsDatabase() = AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)

    @Before
    fun setUp() {
        // Overlay permission lets the service show its dialog.
        ShadowSettings.setCanDrawOverlays(true)
        // Dropping the instance before each test keeps an "ads" flag set by an earlier test from
        // being read.
        dropSettingsDatabase()
        // The app's database singleton, fresh for each test, with queries run on the calling thread and
        // list diffs likewise, so that the main looper settles the dialog.
        SolbeTorDatabase.instance = Room.databaseBuilder(app, SolbeTorDatabase::class.java, "noti_memo_data")
            .setQueryExecutor(Executor { it.run() }).allowMainThreadQueries().build()
        // With a synchronous diff executor, list updates finish during the main looper's idle
        // rather than on a background thread.
        diffExecutor(Executor { it.run() })
    }

    /**
     * Sets the private static sDiffExecutor by reflection; tearDown passes null to remove the
     * synchronous one.
     */
    private fun diffExecutor(executor: Executor?) = AsyncDifferConfig.Builder::class.java
        .getDeclaredField("sDiffExecutor").apply { isAccessible = true }.set(null, executor)

    @After
    fun tearDown() {
        if (::controller.isInitialized) controller.destroy()
        // The database is closed before the static is cleared, so the next test opens a new one.
        SolbeTorDatabase.instance?.close()
        SolbeTorDatabase.instance = null
        dropSettingsDatabase()
        diffExecutor(null)
    }

    private fun seed(vararg memos: String) = runBlocking {
        // Times run 1000, 1001 and so on, so a later argument is newer. seed("milk", "eggs")
        // therefore lists eggs first.
        memos.forEachIndexed { i, m -> dao.insert(SolbeTor(m, 1000L + i)) }
    }

    private fun start(): SolbeTorService {
        // Uses startId 1.
        controller = Robolectric.buildService(SolbeTorService::class.java).create().startCommand(0, 1) // as startService does
        // Only the jobs the view model has launched by now are joined.
        return controller.get().also { settle(it, *it.viewModel.viewModelScope.coroutineContext.job.children.toList().toTypedArray()) }
    }

    /** Waits for the memo view model's background jobs, then runs the main looper and lays the list out. */
    private fun settle(service: SolbeTorService, vararg jobs: Job) {
        // Joining first lets the database work finish before the looper delivers its results to
        // the dialog.
        runBlocking { jobs.forEach { it.join() } }
        shadowOf(Looper.getMainLooper()).idle()
        // An exact 480 by 800 measure and layout makes the RecyclerView create view holders;
        // without it row() would find none.
        service.binding.recyclerView.run { measure(exactly(480), exactly(800)); layout(0, 0, 480, 800) }
    }

    /** Runs a click whose work goes to the background, and waits for the jobs it launched. */
    private fun SolbeTorService.clickAndWait(view: View) {
        // The jobs taken before the click are subtracted from those after it, leaving only what
        // the click launched.
        val before = viewModel.viewModelScope.coroutineContext.job.children.toSet()
        view.performClick()
        settle(this, *(viewModel.viewModelScope.coroutineContext.job.children.toSet() - before).toTypedArray())
    }

    private fun exactly(px: Int) = View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY)

    private fun SolbeTorService.rows() =
        (binding.recyclerView.adapter as SolbeTorAdapter).currentList.map { it.contents }

    /**
     * The !! fails if that position has no laid-out view holder.
     */
    private fun SolbeTorService.row(position: Int): View =
        binding.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView

    private fun SolbeTorService.add(memo: String) {
        binding.tieSolbeTor.setText(memo)
        binding.leftButton.performClick()
        // Called with no jobs, settle only idles the looper and lays the list out.
        settle(this)
    }

    /**
     * All notifications currently posted through NotificationManager.
     */
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    @Test
    fun twoMemosAddedAreListedNewestFirst() {
        val service = start()
        assertTrue(service.dialog!!.isShowing)
        // Within 250 ms the input field takes focus.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        assertTrue(service.binding.tieSolbeTor.hasFocus())

        service.add("milk")
        assertEquals(app.getString(R.string.memo_added), service.binding.titleText.text.toString())
        assertEquals(View.VISIBLE, service.binding.titleText.visibility)
        // A successful add clears the input.
        assertEquals("", service.binding.tieSolbeTor.text.toString())
        val first = dao.getAllMemos().single().time
        // The loop moves the clock 1 ms at a time until it passes the first memo's time, so "eggs"
        // gets a strictly later time and sorts first.
        do shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1)) while (System.currentTimeMillis() <= first) // a later time for the next
        service.add("eggs")
        assertEquals(listOf("eggs", "milk"), service.rows())
    }

    @Test
    fun anEmptyInputAddsNothing() {
        val service = start()
        service.add("")
        // Both an empty and a whitespace-only input are rejected, and the "added" title stays
        // GONE.
        service.add("   ")
        assertEquals(emptyList<String>(), service.rows())
        assertEquals(emptyList<SolbeTor>(), dao.getAllMemos())
        assertEquals(View.GONE, service.binding.titleText.visibility)
    }

    @Test
    fun tappingAMemoPostsItAsANotificationThatTheBroadcastCancels() {
        seed("call mum")
        val service = start()
        // Tapping a row's container posts that memo as a notification.
        service.row(0).findViewById<View>(R.id.cl_noti_memo_itemContainer)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val posted = notifications.single()
        assertEquals("call mum", shadowOf(posted).contentText)

        // The notification's content intent is a broadcast that cancels it but leaves the memo in
        // the list.
        posted.contentIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, notifications.size)
        assertEquals(listOf("call mum"), service.rows())
    }

    @Test
    fun theRowIconDeletesOneMemo() {
        seed("milk", "eggs")
        val service = start()
        assertEquals(listOf("eggs", "milk"), service.rows())
        // Row 0 is "eggs", the newest, and its remove icon deletes only that memo, both from the
        // list and from the DAO.
        service.clickAndWait(service.row(0).findViewById<View>(R.id.aiv_noti_memo_remove)!!)
        assertEquals(listOf("milk"), service.rows())
        assertEquals(listOf("milk"), dao.getAllMemos().map { it.contents })
    }

    @Test
    fun theRightButtonClosesTheDialogAndStopsTheService() {
        val service = start()
        service.binding.rightButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The check passes whether the dialog is null or merely hidden.
        assertFalse(service.dialog?.isShowing == true)
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun withAdsOnTheAdSlotTakesTheFailurePathAndStaysHidden() {
        seed("milk")
        // Sets the "ads" flag in the settings database before start, so the service reads it while
        // starting.
        runBlocking(Dispatchers.IO) { component.actionDaoProvider.get().setBoolean("ads", true) }
        val service = start()
        val card = service.binding.cardView
        val banner = card.getChildAt(0) as AdView // the banner that replaced the failed native ad
        // The card holds only the banner, and the banner and the card are both GONE, while the
        // memo list still loads.
        assertEquals(1, card.childCount)
        assertEquals(View.GONE, banner.visibility)
        assertEquals(View.GONE, card.visibility)
        assertEquals(listOf("milk"), service.rows())
    }
}

/*
 * Robolectric tests for MainFragment, reached through MainActivity with overlay drawing and the
 * accessibility service both granted. start seeds the "ads" and "rate" rows and the guide flag,
 * then runs the activity to resumed and picks the fragment out of the nav host. Tests tap cards
 * with performClick and check view model LiveData, view state, started intents and services, and
 * stored rows. Work on Room, DataStore and IO threads is waited for with await, which polls.
 * sentToService and startedServices drain the shadow application's service queue, so each check
 * sees only what was sent since the last drain.
 */
package ace.jun.simplecontrol

import ace.jun.simplecontrol.service.AccService
import ace.jun.simplecontrol.service.GuideBatteryService
import android.app.Application
import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import app.common.BooleanData
import app.common.SettingsStore
import app.control.ApplicationComponent
import app.dialog.QuitDialogFragment
import app.dialog.RateDialog
import com.google.android.gms.ads.AdView
import job.BillingListener
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import java.time.Duration

/** The main screen's cards and dialogs, from MainActivity's start with both permissions granted. */
@RunWith(RobolectricTestRunner::class)
class MainFragmentTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * The Boolean row DAO, reached through the application's component, read each time it is used.
     */
    private val booleans get() = ((app as SimpleControl).get() as ApplicationComponent).actionDaoProvider.get().booleanDao
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * Reads the controller each time, so it is valid only after start has run.
     */
    private val activity get() = controller.get()
    private lateinit var fragment: MainFragment
    /**
     * The main layout's card container, where each card and expand section is found.
     */
    private val cards get() = fragment.viewBinding.layoutMainContainer

    /**
     * Starts the main screen. Room's databases and the DataStore are process singletons that
     * Robolectric keeps from test to test, so each test stores the values it starts from.
     */
    private fun start(ads: Boolean = false, guide: Boolean = false) {
        // The rows are written before the activity is built, so its first reads see them; guide
        // true leaves the first-run guide pending.
        runBlocking {
            booleans.insert(BooleanData("ads", ads))
            // Always true, so the rate card can appear in every test.
            booleans.insert(BooleanData("rate", true))
            SettingsStore(app).saveData(SettingsStore.guideKey, guide)
        }
        ShadowSettings.setCanDrawOverlays(true)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
            ComponentName(app, AccService::class.java).flattenToString())
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The main screen is the nav host's primary navigation fragment.
        fragment = activity.supportFragmentManager.findFragmentById(R.id.nav_host)!!
            .childFragmentManager.primaryNavigationFragment as MainFragment
        // Runs the main-thread work posted during startup.
        idle()
    }

    /**
     * Runs only the tasks due now on the main looper; the clock does not move, unlike idleFor.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] holds, while Room, DataStore and Dispatchers.IO work on their own threads. */
    private fun <T> await(what: String, get: () -> T, idleMain: Boolean = true, done: (T) -> Boolean): T {
        // At most 2000 rounds of a 5 ms sleep, so a condition that never holds fails after at
        // least about ten seconds.
        repeat(2000) {
            // idleMain false leaves main-thread tasks queued while the value is polled.
            if (idleMain) idle()
            val value = get()
            if (done(value)) return value
            Thread.sleep(5)
        }
        // The message shows one more read of the value, for example the visibility of a card that
        // never appeared.
        throw AssertionError("timed out waiting for $what: ${get()}")
    }

    /**
     * Null when no row with this key exists.
     */
    private fun stored(key: String) = runBlocking { booleans.load(key)?.value }

    /** The (command, value) pairs sent to the accessibility service so far. */
    private fun sentToService(): List<Pair<String?, Boolean>> = generateSequence { shadowOf(app).nextStartedService }
        .filter { it.component == ComponentName(app, AccService::class.java) && it.action == "command" }
        .map { it.getStringExtra("command") to it.getBooleanExtra("value", false) }.toList()

    /**
     * Drains the whole queue, including services other than AccService, so a call just to empty it
     * clears earlier starts.
     */
    private fun startedServices(): List<ComponentName?> = generateSequence { shadowOf(app).nextStartedService }.map { it.component }.toList()

    /**
     * Registers one handler for a mailto SENDTO intent, so a feedback mail intent resolves to an
     * activity.
     */
    private fun installMailApp() {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        shadowOf(app.packageManager).addResolveInfoForIntent(intent, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.example.mail"; name = "com.example.mail.Compose" }
        })
    }

    /**
     * Covers a dialog added through either the fragment's parent manager or the activity's
     * manager; null when neither holds one.
     */
    private inline fun <reified T> shownFragment(): T? =
        (fragment.parentFragmentManager.fragments + activity.supportFragmentManager.fragments).filterIsInstance<T>().firstOrNull()

    @Test
    fun expandArrowsOpenAndCloseTheButtonAndOptionSections() {
        start()
        val buttons = cards.layoutButtonExpand
        val options = cards.layoutCommandExpand
        // The button section holds no child before its first expand.
        assertEquals(0, buttons.flContainer.childCount)

        buttons.root.performClick()
        idle()
        assertEquals(true, fragment.mainViewModel.expanded.value)
        assertEquals(View.VISIBLE, buttons.flContainer.visibility)
        // Identity check: the command button view's own root is the one placed in the section.
        assertTrue(buttons.flContainer.getChildAt(0) === fragment.commandButtonView!!.viewBinding.root)
        assertEquals(R.drawable.ic_expend_less, shadowOf(buttons.aivExpand.drawable).createdFromResId)

        // The option section opens through cl2, not through its root.
        options.cl2.performClick()
        idle()
        assertEquals(true, fragment.mainViewModel.expandState.value)
        assertEquals(View.VISIBLE, options.flContainer.visibility)
        assertTrue(options.flContainer.getChildAt(0) === fragment.optionView!!.viewBinding.root)
        assertEquals(R.drawable.ic_expend_less, shadowOf(options.aivExpand.drawable).createdFromResId)

        // Closing again empties the button section, but only hides the option section, which keeps
        // its child.
        buttons.root.performClick()
        options.cl2.performClick()
        idle()
        assertEquals(false, fragment.mainViewModel.expanded.value)
        // The option section's close shows in optionVisible, while its open showed in expandState.
        assertEquals(false, fragment.mainViewModel.optionVisible.value)
        assertEquals(0, buttons.flContainer.childCount)
        assertEquals(View.GONE, options.flContainer.visibility)
        assertEquals(R.drawable.ic_expend_more, shadowOf(options.aivExpand.drawable).createdFromResId)
    }

    @Test
    fun pauseAndSettingCommandsReachTheAccessibilityService() {
        start()
        // Starting sends PAUSE false and then setting true, in that order.
        assertEquals(listOf("PAUSE" to false, "setting" to true), sentToService())

        cards.clPauseContainer.performClick()
        assertEquals(listOf("PAUSE" to true), sentToService())

        // Pausing sends setting false and resuming sends setting true again, each drained before
        // the next check.
        controller.pause()
        assertEquals(listOf("setting" to false), sentToService())
        controller.resume()
        assertEquals(listOf("setting" to true), sentToService())
    }

    @Test
    fun aCardIgnoresASecondTapWithinASecondAndAnswersALaterOne() {
        start()
        // Drains the two startup commands.
        sentToService()
        cards.clPauseContainer.performClick()
        // The second tap within the same moment sends nothing.
        cards.clPauseContainer.performClick()
        assertEquals(listOf("PAUSE" to true), sentToService())
        // Moving the clock one second lets a third tap through, and it again sends PAUSE true.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        cards.clPauseContainer.performClick()
        assertEquals(listOf("PAUSE" to true), sentToService())
    }

    @Test
    fun aLostPermissionOnResumeRestartsMainActivityInsteadOfSendingSetting() {
        start()
        // Drains startup, then the pause's setting false, so only what resume sends remains.
        sentToService()
        controller.pause()
        sentToService()
        ShadowSettings.setCanDrawOverlays(false)
        controller.resume()
        // With overlay drawing revoked, resume starts MainActivity again and sends no setting
        // command.
        assertEquals(ComponentName(app, MainActivity::class.java), shadowOf(activity).nextStartedActivity.component)
        assertEquals(emptyList<Pair<String?, Boolean>>(), sentToService())
    }

    @Test
    fun contactCardOpensTheFeedbackEmail() {
        installMailApp()
        start()
        cards.cvContactUsContainer.performClick()
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals(Uri.parse("mailto:"), mail.data)
        assertEquals(app.getString(R.string.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT))
        // Exactly one recipient address.
        assertEquals(1, mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.size)
        // The body names the active type; this setup's type begins with "area_".
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("ActiveType : area_"))
    }

    @Test
    fun batteryCardFollowsTheExemptionOnEachResumeAndStartsTheGuide() {
        // Exempt from battery optimization, so the card stays hidden.
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        start()
        assertEquals(View.GONE, cards.cvBatteryContainer.visibility)

        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, false)
        // The card is re-checked on resume: after the exemption is removed, a pause and resume
        // shows it.
        controller.pause().resume()
        assertEquals(View.VISIBLE, cards.cvBatteryContainer.visibility)

        // Drains earlier starts, so only the card's own start is left.
        startedServices()
        cards.cvBatteryContainer.performClick()
        idle()
        assertEquals(listOf(ComponentName(app, GuideBatteryService::class.java)), startedServices())
    }

    @Test
    fun firstRunShowsTheGuideWithItsArrowAndStoresItDone() {
        start(guide = true)
        // Waits for the last shown dialog to contain the guide arrow, since the guide appears
        // after background reads.
        val dialog = await("guide", { ShadowDialog.getShownDialogs().lastOrNull() }) {
            it?.findViewById<View>(R.id.aiv_main_guideArrow) != null
        }!!
        assertTrue(dialog.isShowing)
        val arrow = dialog.findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.aiv_main_guideArrow)!!
        assertNotNull(arrow.drawable)
        // The flag stays pending while the guide first shows.
        assertEquals(true, runBlocking { SettingsStore(app).getData(SettingsStore.guideKey) })

        // Three seconds later the flag is stored as done and the orientation is back to
        // sensor-driven.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        await("guide stored", { runBlocking { SettingsStore(app).getData(SettingsStore.guideKey) } }) { it == false }
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR, activity.requestedOrientation)

        (arrow.parent as View).performClick()
        idle()
        assertFalse(dialog.isShowing)
        assertEquals(View.INVISIBLE, arrow.visibility)
    }

    @Test
    @Config(qualifiers = "land")
    fun inLandscapeTheFirstRunGuideWaitsForPortrait() {
        start(guide = true)
        // In landscape the screen first asks for portrait.
        await("portrait requested", { activity.requestedOrientation }) { it == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // After three seconds no guide dialog has shown and the flag is still pending.
        assertTrue(ShadowDialog.getShownDialogs().none { it.findViewById<View>(R.id.aiv_main_guideArrow) != null })
        assertEquals(true, runBlocking { SettingsStore(app).getData(SettingsStore.guideKey) })
    }

    @Test
    fun noGuideOnceItWasShown() {
        start(guide = false)
        // With the flag already done, three seconds pass without a guide dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(ShadowDialog.getShownDialogs().none { it.findViewById<View>(R.id.aiv_main_guideArrow) != null })
    }

    private fun openRateDialog(): RateDialog {
        // The rate card is not visible right after start, so it is awaited before the tap.
        await("rate card", { cards.cvRateContainer.visibility }) { it == View.VISIBLE }
        cards.cvRateContainer.performClick()
        idle()
        return shownFragment<RateDialog>()!!
    }

    @Test
    fun rateUsefulOpensTheMarketAndHidesTheRateCard() {
        start()
        val dialog = openRateDialog()
        dialog.requireView().findViewById<View>(R.id.v_rate_useful)!!.performClick()
        val market = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, market.action)
        // A market details URI for this package.
        assertEquals(Uri.parse("market://details?id=" + app.packageName), market.data)
        // SimpleJob runs in the dialog's view model scope, which the dismissal ends: wait for the row first.
        await("rate stored", { stored("rate") }, idleMain = false) { it == false }
        // With the row stored, the dismissal can run on the main looper.
        idle()
        assertNull(shownFragment<RateDialog>())
        // The card hides once the stored false is observed.
        await("rate card hidden", { cards.cvRateContainer.visibility }) { it == View.GONE }
    }

    @Test
    fun rateProblemSendsTheFeedbackEmail() {
        installMailApp()
        start()
        val dialog = openRateDialog()
        dialog.requireView().findViewById<View>(R.id.v_rate_problem)!!.performClick()
        // The mail intent is started after background work, so it is awaited.
        val mail = await("mail", { shadowOf(activity).nextStartedActivity }) { it != null }
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("ActiveType : "))
        await("dismissed", { shownFragment<RateDialog>() }) { it == null }
        // This path leaves the rate row true, so the card stays.
        assertEquals(true, stored("rate"))
    }

    @Test
    fun removeAdsAsksTheBillingClientWhoseUnpaidAnswerLeavesAdsAsItWas() {
        start(ads = true)
        // With the billing client unpaid, billingStatusLive is false from start.
        assertEquals(false, fragment.mainViewModel.billingStatusLive.value)
        cards.cvRemoveAdContainer.performClick()
        idle()
        // The tap starts no activity and leaves the ads row true.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(true, stored("ads"))
    }

    @Test
    fun onlyABoughtRemoveAdsItemTurnsTheAdsOff() {
        start(ads = true)
        val listener = BillingListener(fragment.mainViewModel)
        val ok = e3.e_2(0, "")
        // Three updates leave ads on: one with no purchase list, one built from e3.e_2(1,
        // "cancelled") that carries the setting_icons item, and one built like ok that carries
        // only an item named other.
        listener.onPurchasesUpdated(ok, null)
        listener.onPurchasesUpdated(e3.e_2(1, "cancelled"), listOf(ace.jun.simplecontrol.util.Purchase("t", listOf("setting_icons"))))
        listener.onPurchasesUpdated(ok, listOf(ace.jun.simplecontrol.util.Purchase("t", listOf("other"))))
        idle()
        assertEquals(true, stored("ads"))

        // Only an update built like ok that carries setting_icons turns ads off; the write happens
        // off the main thread, so it is awaited.
        listener.onPurchasesUpdated(ok, listOf(ace.jun.simplecontrol.util.Purchase("t", listOf("setting_icons"))))
        await("ads off", { stored("ads") }) { it == false }
    }

    @Test
    fun adSlotsLoadOnlyWhileAdsIsOnAndHideWhenTheLoadsFail() {
        start(ads = false)
        // With ads off, no native ad loader is created.
        await("ads observed", { fragment.mainViewModel.adsEnabled.value }) { it == false }
        assertNull(fragment.nativeAdLoader)

        // Writing the row while the screen runs is observed and starts the ad slots.
        runBlocking { booleans.insert(BooleanData("ads", true)) }
        // The fallback banner is awaited because it is created after the ads row is read.
        val banner = await("fallback banner", { fragment.floatingControl }) { it != null }!!
        idle()
        assertEquals(View.GONE, cards.cvNativeAdContainer.visibility)
        // The banner is the first child of the banner container.
        assertTrue(cards.flBannerContainer.getChildAt(0) === banner)
        // After the loads fail, the native card, the banner and its container are all hidden.
        assertEquals(View.GONE, banner.visibility)
        assertEquals(View.GONE, cards.flBannerContainer.visibility)
    }

    private fun openQuitDialog(): QuitDialogFragment {
        // The dialog is added by a transaction that commits only when the looper runs.
        activity.onBackPressed()
        idle()
        return shownFragment<QuitDialogFragment>()!!
    }

    @Test
    fun quitOkFinishesTheActivity() {
        start()
        val quit = openQuitDialog()
        quit.requireView().findViewById<View>(R.id.tv_exit_ok)!!.performClick()
        // The ok button finishes the activity at once, with no looper run needed.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun quitCancelOnlyDismisses() {
        start()
        val quit = openQuitDialog()
        val dialog: Dialog = quit.requireDialog()
        quit.requireView().findViewById<View>(R.id.tv_exit_cancel)!!.performClick()
        idle()
        assertFalse(dialog.isShowing)
        assertNull(shownFragment<QuitDialogFragment>())
        assertFalse(activity.isFinishing)
        // With ads off, the dialog's banner was never created.
        assertFalse(quit.adsRepoLazy.isInitialized())
    }

    @Test
    fun quitDialogWithAdsOnLoadsItsBannerWhichFailsAndHides() {
        start(ads = true)
        val quit = openQuitDialog()
        // With ads on, the dialog creates its banner after opening, so its creation is awaited.
        await("exit banner", { quit.adsRepoLazy.isInitialized() }) { it }
        idle()
        val banner = quit.adsRepoLazy.value as AdView
        // The banner uses the repository's first ad unit id.
        assertEquals(quit.adsRepo.firstAdUnitId, banner.adUnitId)
        val container = quit.requireView().findViewById<View>(R.id.fl_exit_ad_container)!!
        assertTrue(banner.parent === container)
        // It sits in the dialog's ad container, which is hidden after the load fails.
        assertEquals(View.GONE, container.visibility)
    }
}

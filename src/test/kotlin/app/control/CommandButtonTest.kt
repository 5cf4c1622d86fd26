/*
 * Opens the command-button section of a MainScreen and checks how it changes the stored
 * ButtonCommand, the button labels and the intents sent to AccService. The actions driving those
 * changes are its 15 buttons, the command picker dialog, the app picker and the reset dialog. Each
 * click is followed by idle or await, because storing and sending happen off the main thread and
 * come back through the main looper. stored reads the row straight from the repository.
 * sentCommands drains only ACTION_BUTTON_COMMAND_SETTING intents, so each check sees just what was
 * sent since the last read.
 */
package app.control

import ace.jun.simplecontrol.R
import ace.jun.simplecontrol.app.AppsPickerDialog
import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.ButtonCommand
import app.common.getButtonCommandDirect
import app.picker.AppsPickerAdapter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ui.adapters.CommandListAdapter

/** The command-button section of the main screen. */
@RunWith(RobolectricTestRunner::class)
class CommandButtonTest {
    /**
     * lateinit because MainScreen resets the databases and starts the activity, which must happen
     * anew for each test in openButtonSection.
     */
    private lateinit var screen: MainScreen
    private val app get() = screen.app
    private val repo get() = screen.repo
    private val fragment get() = screen.fragment

    @Before
    fun openButtonSection() {
        screen = MainScreen()
        // Clicking the section header expands it so its buttons can be clicked.
        fragment.viewBinding.layoutMainContainer.layoutButtonExpand.root.performClick()
        idle()
    }

    private fun idle() = screen.idle()
    private fun <T> await(what: String, get: () -> T, done: (T) -> Boolean) = screen.await(what, get, done)
    private fun sentCommands() = screen.sent("ACTION_BUTTON_COMMAND_SETTING")

    /**
     * The !! fails the test if the section has no command-button view.
     */
    private val buttons get() = fragment.commandButtonView!!.viewBinding
    private fun stored() = runBlocking { repo.getButtonCommandDirect() }
    /**
     * Uses the typed getParcelableExtra overload, which exists from API 33 on.
     */
    private fun sentValue(intent: Intent) = intent.getParcelableExtra("value", ButtonCommand::class.java)!!

    private fun pickerList(): RecyclerView {
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val list = dialog.findViewById<RecyclerView>(R.id.rv_command)!!
        // Laying the list out makes RecyclerView bind its rows, so
        // findViewHolderForAdapterPosition can return them.
        screen.layout(list)
        return list
    }

    private fun pick(list: RecyclerView, command: String) {
        val adapter = list.adapter as CommandListAdapter
        // indexOfFirst gives -1 for a command not in the list, and the !! below then fails the
        // test.
        val index = adapter.currentList.indexOfFirst { it.command == command }
        screen.layout(list)
        list.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        idle()
    }

    /**
     * Indexes 0 to 14 are compared between two rows, so the list must name each slot once and in
     * the same order each time.
     */
    private fun slots(c: ButtonCommand) = listOf(c.click1, c.click2, c.click3, c.click4, c.click5, c.longClick1, c.longClick2,
        c.longClick3, c.longClick4, c.longClick5, c.swipe1, c.swipe2, c.swipe3, c.swipe4, c.swipe5)

    /** Each of the 15 buttons stores its pick in a slot of its own and shows the picked command. */
    @Test
    fun everySlotStoresLabelsAndSendsItsPickedCommand() {
        val panel = listOf(buttons.button1, buttons.button2, buttons.button3, buttons.button4, buttons.button5, buttons.button6,
            buttons.button7, buttons.button8, buttons.button9, buttons.button10, buttons.button11, buttons.button12,
            buttons.button13, buttons.button14, buttons.button15)
        var row = stored()
        val slotOfButton = mutableListOf<Int>()
        for (button in panel) {
            button.performClick()
            idle()
            val list = pickerList()
            val items = (list.adapter as CommandListAdapter).currentList
            // The picker is expected to offer 29 commands, screen lock and split screen among
            // them.
            assertEquals(29, items.size)
            assertTrue(items.map { it.command }.containsAll(listOf("SCREEN_LOCK", "SPLIT_SCREEN")))
            // APP is skipped since it opens the app picker, and commands already in a slot are
            // skipped so the changed slot can be told by its new value; after button1 stores a
            // command, button2 must pick a different one.
            val item = items.first { it.command != "APP" && it.command !in slots(row) }
            pick(list, item.command)
            assertFalse(ShadowDialog.getLatestDialog().isShowing)

            // await compares with the previous row, so it ends on the first write after this pick.
            val next = await("stored", ::stored) { it != row }
            val changed = slots(row).indices.filter { slots(next)[it] != slots(row)[it] }
            // Exactly one slot may differ, so a button writes only its own slot.
            assertEquals(1, changed.size)
            assertEquals(item.command, slots(next)[changed[0]])
            slotOfButton += changed[0]
            await("label", { button.text.toString() }) { it == app.getString(item.name) }
            // The sent intent carries the whole new row, not just the changed slot.
            assertEquals(next, sentValue(await("sent", ::sentCommands) { it.isNotEmpty() }.single()))
            row = next
        }
        // All 15 slot indexes were hit, so no two buttons share a slot.
        assertEquals((0 until 15).toSet(), slotOfButton.toSet())
    }

    @Test
    fun aClosedPickerOpensAgainForTheSameSlotAndClosingTheSectionClosesIt() {
        buttons.button10.performClick()
        idle()
        val first = ShadowDialog.getLatestDialog()
        first.findViewById<View>(R.id.aiv_command_close)!!.performClick()
        idle()
        assertFalse(first.isShowing)

        buttons.button10.performClick()
        idle()
        val second = ShadowDialog.getLatestDialog()
        // The button opens a new dialog rather than showing the closed one again.
        assertTrue(second !== first && second.isShowing)

        fragment.viewBinding.layoutMainContainer.layoutButtonExpand.root.performClick()
        idle()
        assertFalse(second.isShowing)
        // Neither closing the picker nor collapsing the section sent a command.
        assertTrue(screen.sent("ACTION_BUTTON_COMMAND_SETTING").isEmpty())
    }

    @Test
    fun pickingAnAppStoresItsLaunchNameAndClosesThePicker() {
        val pm = shadowOf(app.packageManager)
        for ((pkg, label) in listOf("com.zeta.notes" to "Zeta Notes", "com.alpha.clock" to "Alpha Clock")) {
            val info = ActivityInfo().apply {
                // Registers a launcher activity for each package so the package manager's MAIN and
                // LAUNCHER query finds them.
                packageName = pkg; name = "$pkg.Main"; nonLocalizedLabel = label
                applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label }
            }
            pm.addOrUpdateActivity(info)
            pm.addIntentFilterForActivity(ComponentName(pkg, "$pkg.Main"),
                IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        var result: String? = null
        // Records the request key, showing the app picker reported its pick through the fragment
        // manager.
        fragment.parentFragmentManager.setFragmentResultListener(AppsPickerDialog.APP_PICK_DONE, fragment) { key, _ -> result = key }

        buttons.button3.performClick() // click2
        idle()
        // Picking APP opens a second picker listing launcher apps instead of storing a command.
        pick(pickerList(), "APP")

        val picker = await("app picker", { fragment.parentFragmentManager.fragments.filterIsInstance<AppsPickerDialog>().firstOrNull() }) { it != null }!!
        val list = picker.requireView().findViewById<RecyclerView>(R.id.rv_app)!!
        // Apps load off the main thread, so the wait runs until at least the two added apps are
        // listed.
        val apps = await("apps", { (list.adapter as AppsPickerAdapter).currentList }) { it.size >= 2 }
        val labels = apps.map { it.name }.filter { it == "Zeta Notes" || it == "Alpha Clock" }
        // Zeta is registered first, yet Alpha is expected first: the list order goes by label.
        assertEquals(listOf("Alpha Clock", "Zeta Notes"), labels)
        screen.layout(list)
        val index = apps.indexOfFirst { it.name == "Zeta Notes" }
        list.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        idle()

        // The stored value joins package, activity class and label with the "@#APP#@" separator.
        val launch = "com.zeta.notes@#APP#@com.zeta.notes.Main@#APP#@Zeta Notes"
        await("stored", ::stored) { it.click2 == launch }
        assertEquals(launch, sentValue(await("sent", ::sentCommands) { it.isNotEmpty() }.single()).click2)
        assertEquals(AppsPickerDialog.APP_PICK_DONE, result)
        await("dismissed", { fragment.parentFragmentManager.fragments.none { it is AppsPickerDialog } }) { it }
        // For an app the button shows the app's label rather than a command name.
        await("label", { buttons.button3.text.toString() }) { it == "Zeta Notes" }
    }

    private fun openReset(): Dialog {
        buttons.tvButtonReset.performClick()
        idle()
        return ShadowDialog.getLatestDialog()
    }

    @Test
    fun cancellingTheResetKeepsTheCommands() {
        runBlocking { repo.setButtonCommand("click1", "POWER") }
        // click1's label is shown on button10.
        await("label", { buttons.button10.text.toString() }) { it == app.getString(R.string.power) }

        val cancelDialog = openReset()
        cancelDialog.findViewById<View>(R.id.bt_cancel)!!.performClick()
        idle()
        assertFalse(cancelDialog.isShowing)
        assertEquals("POWER", stored().click1)
        // Cancel writes nothing and sends nothing.
        assertTrue(sentCommands().isEmpty())
    }

    @Test
    fun resetOkRestoresTheDefaults() {
        runBlocking { repo.setButtonCommand("click1", "POWER") }
        await("stored", ::stored) { it.click1 == "POWER" }
        // Drops the intent sent for the POWER write so the single() below sees only the reset's.
        screen.sent("")

        val dialog = openReset()
        dialog.findViewById<View>(R.id.bt_ok)!!.performClick()
        idle()
        assertFalse(dialog.isShowing)
        await("defaults", ::stored) { it == ButtonCommand() }
        // The reset is expected to put back the default click1, labelled with R.string.back.
        await("label", { buttons.button10.text.toString() }) { it == app.getString(R.string.back) }
        assertEquals(ButtonCommand(), sentValue(await("sent", ::sentCommands) { it.isNotEmpty() }.single()))
    }
}

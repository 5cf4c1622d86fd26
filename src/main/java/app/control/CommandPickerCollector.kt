/*
 * Reacts to each command emitted for the button panel. A CommandSet value opens a full-screen
 * picker dialog that lists the available commands, and Empty dismisses the dialog last stored on
 * the panel. The list is built in a fixed order, and some entries are added only on newer Android
 * releases. The adapter's handler receives the dialog, the panel and the command being set. The
 * new dialog is saved back into the panel's shared dialog field so that a later Empty can close
 * it.
 */
package app.control

import ace.jun.simplecontrol.R
import android.app.Dialog
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.appcompat.view.ContextThemeWrapper
import app.common.CommandItem
import app.databinding.ListHeaderBinding
import job.ButtonCommand
import app.util.setOnSafeClickListener
import kotlinx.coroutines.flow.FlowCollector
import ui.adapters.CommandListAdapter

/**
 * Holds no state of its own; everything it changes lives on the button view passed in.
 */
class CommandPickerCollector(private val buttonView: CommandButtonView) : FlowCollector<ButtonCommand> {

    /**
     * Runs on the collecting coroutine for every emission, so each CommandSet that arrives while
     * the panel is attached opens a new dialog.
     */
    override suspend fun emit(value: ButtonCommand) {
        // only react while the button view is attached
        if (buttonView.viewBinding.root.parent == null) return

        // Values that are neither CommandSet nor Empty fall through without any action.
        when (value) {
            is ButtonCommand.CommandSet -> {
                // 다이얼로그 객체 생성 및 속성 설정
                val dialog = Dialog(
                    buttonView.context,
                    R.style.BasicDialog
                )
                // Inflated through a theme wrapper so the picker layout picks up the dialog
                // style's attributes; the null parent leaves it unattached until setContentView.
                val dialogView = View.inflate(
                    ContextThemeWrapper(dialog.context, R.style.BasicDialog),
                    R.layout.layout_command_picker, null)

                //  아이템 설정
                val adapter = CommandListAdapter(CommandDialogHandler(dialog, buttonView, value.command))

                // 커맨드 항목 추가
                adapter.submitList(mutableListOf<CommandItem>().apply {
                    // 커맨드 항목 추가
                    add(
                        CommandItem(
                            R.drawable.ic_back1,
                            "BACK",
                            R.string.back
                        )
                    )
                    // Each CommandItem pairs an icon, a command key string and a label resource,
                    // and its position in this list is its position in the picker.
                    add(
                        CommandItem(
                            R.drawable.ic_home1,
                            "HOME",
                            R.string.home
                        )
                    )
                    add(
                        CommandItem(
                            R.drawable.ic_home1,
                            "HOME2",
                            R.string.home2
                        )
                    )
                    add(
                        CommandItem(
                            R.drawable.ic_recent1,
                            "RECENT",
                            R.string.recent
                        )
                    )
                    add(
                        CommandItem(
                            R.drawable.ic_app,
                            "APP",
                            R.string.app
                        )
                    )
                    add(
                        CommandItem(
                            R.drawable.ic_apps,
                            "APP_DRAWER",
                            R.string.app_drawer
                        )
                    )
                    add(
                        CommandItem(
                            R.drawable.ic_edit,
                            "NOTI_MEMO",
                            R.string.noti_memo
                        )
                    )
                    add(
                        CommandItem(
                            R.drawable.ic_hide,
                            "HIDE",
                            R.string.hide
                        )
                    )

                    add(
                        CommandItem(
                            R.drawable.ic_browser,
                            "BROWSER",
                            R.string.browser
                        )
                    )
                    add(
                        CommandItem(
                            R.drawable.ic_calendar,
                            "CALENDAR",
                            R.string.calendar
                        )
                    )
                    add(
                        CommandItem(
                            R.drawable.ic_email,
                            "EMAIL",
                            R.string.email
                        )
                    )
                    add(
                        CommandItem(
                            R.drawable.ic_gallery,
                            "GALLERY",
                            R.string.gallery
                        )
                    )
                    add(
                        CommandItem(
                            R.drawable.ic_map,
                            "MAPS",
                            R.string.maps
                        )
                    )
                    // addItem has the same effect as add(CommandItem(...)); this is the list under
                    // construction, passed explicitly.
                    addItem(
                        R.drawable.ic_message,
                        "MESSAGING",
                        R.string.messaging, this
                    )

                    // A version-gated entry is simply absent below its gate, and the entries after
                    // it move up. For example, on API 27 TAKE_SCREEN, POWER and SPLIT_SCREEN are
                    // listed but SCREEN_LOCK is not.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        addItem(
                            R.drawable.ic_screenshot,
                            "TAKE_SCREEN",
                            R.string.take_screen, this
                        )
                    }
                    // Listed only on API 28 or higher.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        addItem(
                            R.drawable.ic_screen_lock,
                            "SCREEN_LOCK",
                            R.string.screen_lock, this
                        )
                    }
                    // Uses the same API 21 gate as TAKE_SCREEN, but as a separate check so that
                    // POWER stays after SCREEN_LOCK in the order.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        addItem(
                            R.drawable.ic_power,
                            "POWER",
                            R.string.power, this
                        )
                    }

                    // From here through CONTACT the entries are added on every release.
                    add(
                        CommandItem(
                            R.drawable.ic_volume,
                            "VOLUME",
                            R.string.volume
                        )
                    )
                    add(
                        CommandItem(
                            R.drawable.ic_camera,
                            "CAMERA",
                            R.string.camera
                        )
                    )
                    add(
                        CommandItem(
                            R.drawable.ic_search,
                            "SEARCH",
                            R.string.search
                        )
                    )
                    add(
                        CommandItem(
                            R.drawable.ic_voice,
                            "VOICE_COMMAND",
                            R.string.voice_command
                        )
                    )

                    add(
                        CommandItem(
                            R.drawable.ic_call,
                            "CALL",
                            R.string.call
                        )
                    )
                    add(
                        CommandItem(
                            R.drawable.ic_call_log,
                            "CALL_LOG",
                            R.string.call_log
                        )
                    )
                    add(
                        CommandItem(
                            R.drawable.ic_contact,
                            "CONTACT",
                            R.string.contact
                        )
                    )

                    // PANEL is unconditional; SPLIT_SCREEN below needs API 24.
                    addItem(
                        R.drawable.ic_notifications_panel,
                        "PANEL",
                        R.string.panel, this
                    )
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        addItem(
                            R.drawable.ic_split_screen,
                            "SPLIT_SCREEN",
                            R.string.split_screen, this
                        )
                    }

                    add(
                        CommandItem(
                            R.drawable.ic_quick_setting,
                            "QUICK_SETTING_PANEL",
                            R.string.quick_setting_panel
                        )
                    )
                    add(
                        CommandItem(
                            R.drawable.ic_pause,
                            "PAUSE",
                            R.string.pause_simple_control
                        )
                    )
                    // Last entry shown in the picker.
                    add(
                        CommandItem(
                            R.drawable.ic_disable,
                            "DISABLE",
                            R.string.disable
                        )
                    )
                }.toList())

                // Attached before show, so it runs whichever way the dialog closes: close icon,
                // background tap or an Empty command.
                dialog.setOnDismissListener(DismissListener(buttonView))

                val viewBinding = ListHeaderBinding.bind(dialogView).apply {
                    // Lets data-bound expressions in the header layout observe LiveData under the
                    // panel's lifecycle.
                    setLifecycleOwner(buttonView.lifecycleOwner)
                    recyclerView.adapter = adapter

                    // Both the close icon and a tap on the background dismiss the picker.
                    aivCommandClose.setOnSafeClickListener { dialog.dismiss() }
                    root.setOnSafeClickListener { dialog.dismiss() }
                }

                // The bound root is the same dialogView inflated above, now installed as the
                // dialog's content.
                dialog.setContentView(viewBinding.root)

                // Sizing happens after setContentView and before show, so the dialog opens
                // full-screen with a 0.75 dim behind it; a null window skips this step.
                dialog.window?.run {
                    setLayout(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.MATCH_PARENT
                    )
                    setDimAmount(0.75f)
                }
                dialog.show()

                // Stored after show so that a later Empty emission closes this picker; it replaces
                // any dialog stored earlier without dismissing that one.
                buttonView.dialog = dialog
            }
            // Dismisses the last stored dialog, which can be the reset dialog if that was opened
            // after the picker; nothing happens when no dialog has been stored.
            ButtonCommand.Empty -> buttonView.dialog?.dismiss()
        }
    }

    /**
     * Same effect as calling add(CommandItem(icon, command, name)) on the given list.
     */
    private fun addItem(icon: Int, command: String, name: Int, list: MutableList<CommandItem>) {
        list.add(CommandItem(icon, command, name))
    }
}

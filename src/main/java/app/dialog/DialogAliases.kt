package app.dialog

import ace.jun.simplecontrol.view.SwitchUser
import app.control.IndexSelectionHandler

// Classes the dialogs call by a second name

/** The floating button's colour pick (ActiveDialog's colour picker, mode 2). */
typealias FloatingColorPicked = ActiveCustomBinding

/** The floating button's icon colour pick (ActiveDialog's colour picker, mode 3). */
typealias IconColorPicked = IconColorSelectListener

/** A pick in the main colour list: shows that colour's shades and applies it. */
typealias ColorPickerController = IndexSelectionHandler

typealias DialogDismissAction = DismissDialogAction

/** The switch's fromUserCheckChangeListener, set under its setter name. */
fun SwitchUser.setFromUserCheckChangeListener(listener: SwitchUser.ToggleListener?) {
    fromUserCheckChangeListener = listener
}

package dialog

// The area dialog under the package the main screen imports it from.
typealias ActiveDialog = app.dialog.ActiveDialog

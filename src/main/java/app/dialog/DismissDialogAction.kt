/*
 * Wraps a Dialog as a no-argument function that dismisses it when invoked.
 */
package app.dialog

import android.app.Dialog

class DismissDialogAction(private val dialog: Dialog) : () -> Unit{
    override fun invoke() {
       dialog.dismiss()
    }
}

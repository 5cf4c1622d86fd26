/*
 * Wraps a dialog as a no-argument function that dismisses it when called.
 */
package app.control

import android.app.Dialog

class DismissOptionDialog(
    private val dialog: Dialog
) : () -> Unit {
    override fun invoke() { dialog.dismiss() }
}

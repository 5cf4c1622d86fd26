/*
 * Holds the navigation argument for the apps picker dialog and rebuilds it from a Bundle, using
 * "default" for command when the key is absent.
 */
package app.picker

import android.os.Bundle
import androidx.navigation.NavArgs

data class AppsPickerDialogArgs(
        val command: String = "default"
) : NavArgs {
    // The argument holds the button slot the picked app is stored for.
    val button: String get() = command

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AppsPickerDialogArgs {
            bundle.classLoader = AppsPickerDialogArgs::class.java.classLoader
            val __command : String?
            if (bundle.containsKey("command")) {
                __command = bundle.getString("command")
                // A key that is present but holds null is rejected, not replaced by the default.
                if (__command == null) {
                    throw IllegalArgumentException("Argument \"command\" is marked as non-null but was passed a null value.")
                }
            } else {
                __command = "default"
            }
            return AppsPickerDialogArgs(__command)
        }
    }
}

package solbetor

import ace.jun.simplecontrol.service.AccService
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import android.os.PowerManager
import android.provider.Settings
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import java.io.Serializable

/**
 * Talks to the running accessibility service and answers the permission questions the screens ask.
 * Messages go to AccService.onStartCommand as intents: the action names the setting, EXTRA_VALUE
 * carries the new value and EXTRA_KEY the optional key.
 */
object ServiceHelper {

    const val ACTION_COMMAND = "command"
    const val EXTRA_COMMAND = "command"
    const val EXTRA_VALUE = "value"
    const val EXTRA_KEY = "key"

    /**
     * Commands such as "PAUSE" and "setting" with their on/off value.
     */
    @JvmStatic
    fun sendCommand(context: Context, command: String, value: Boolean) {
        send(context, Intent(context, AccService::class.java)
            .setAction(ACTION_COMMAND)
            .putExtra(EXTRA_COMMAND, command)
            .putExtra(EXTRA_VALUE, value))
    }

    @JvmStatic
    @JvmOverloads
    fun sendActionToService(context: Context, action: String, value: Any? = null, key: String? = null) {
        val intent = Intent(context, AccService::class.java).setAction(action)
        when (value) {
            is Parcelable -> intent.putExtra(EXTRA_VALUE, value)
            is Serializable -> intent.putExtra(EXTRA_VALUE, value)
        }
        if (key != null) intent.putExtra(EXTRA_KEY, key)
        send(context, intent)
    }

    /**
     * The form Java callers use, with Kotlin's default mask last (bit 8: no key given).
     */
    @JvmStatic
    fun sendActionToService(context: Context, action: String, value: Any?, key: String?, mask: Int) =
        sendActionToService(context, action, value, if (mask and 8 != 0) null else key)

    @JvmStatic
    @JvmOverloads
    fun sendAction(context: Context, action: String, value: Any?, key: String? = null) =
        sendActionToService(context, action, value, key)

    @JvmStatic
    fun sendAction(context: Context, action: String, value: Any?, key: String?, mask: Int) =
        sendActionToService(context, action, value, key, mask)

    @JvmStatic
    @JvmOverloads
    fun sendSetting(context: Context, action: String, value: Any?, key: String? = null) =
        sendActionToService(context, action, value, key)

    @JvmStatic
    @JvmName("sendSetting\$default")
    fun sendSettingDefault(context: Context, action: String, value: Any?, key: String?, mask: Int) =
        sendActionToService(context, action, value, key, mask)

    /**
     * Only an enabled service is sent to: a plain start would create an AccService the system
     * never connected.
     */
    private fun send(context: Context, intent: Intent) {
        if (!isAccessibilityServiceEnabled(context)) return
        runCatching { context.startService(intent) }
    }

    @JvmStatic
    fun isAccessibilityServiceEnabled(context: Context): Boolean {
        val expected = ComponentName(context, AccService::class.java)
        val enabled = Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
        ) ?: return false
        return enabled.split(':').any { ComponentName.unflattenFromString(it) == expected }
    }

    /**
     * True while the system still optimizes the app's battery use (API 23+).
     */
    @JvmStatic
    fun isBatteryOptimized(context: Context): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return false
        val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        return !pm.isIgnoringBatteryOptimizations(context.packageName)
    }

    @JvmStatic
    fun needsBatteryOptimizationExemption(context: Context): Boolean = isBatteryOptimized(context)

    @JvmStatic
    fun getViewModelScope(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    @JvmStatic
    fun scopeOf(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope
}

package app.common

import android.content.res.Resources

/**
 * The ResourceUtils.kt helpers under the names the view models and views call them by.
 */
object ResourceUtils {
    /**
     * Default "active_type": "area_custom" with a navigation bar, else "area_basic".
     */
    fun getDefaultActiveType(resources: Resources): String = getAreaKey(resources)

    fun defaultActiveType(resources: Resources): String = getAreaKey(resources)

    /**
     * Title string resource of a command name.
     */
    fun getResourceId(action: String): Int = getActionTitleRes(action)
}

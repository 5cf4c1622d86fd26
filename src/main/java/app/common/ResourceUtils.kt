/*
 * Reads stored settings through the DAOs of an AppDatabase and packs them into state objects for
 * actions, the auto-active area, button commands, the custom areas, the floating button and shape
 * options. It also maps action keys to title resources and picks an area key from the
 * navigation-bar check. Each suspend reader awaits its DAO calls one after another in source
 * order, then passes the results by position to a constructor. Every key is a fixed literal sent
 * together with a literal second argument: historyDao supplies floats, appDao booleans,
 * settingsDao color ints and shortcutDao action strings.
 */
package app.common

import ace.jun.simplecontrol.R
import ace.jun.simplecontrol.data.AppDatabase
import android.content.res.Resources
import android.graphics.Color
import app.util.ViewUtils

/**
 * Values go to ActionOption by position, so this order must match its parameter order; the five
 * vibration and delay floats share one type, so swapping two would still compile and silently
 * assign each to the wrong field.
 */
suspend fun getActionOptionData(database: AppDatabase): ActionOption {
    val vibClick = database.historyDao.getFloat("vibrate_click", 0.2f)
    val vibLongClick = database.historyDao.getFloat("vibrate_long_click", 0.3f)
    val vibSwipe = database.historyDao.getFloat("vibrate_swipe", 0.1f)
    // The flags come from appDao while the numeric values come from historyDao, so the two kinds
    // are looked up in separate stores under separate keys.
    val centeredButtons = database.appDao.getDirect("centered", false)
    val autoHide = database.appDao.getDirect("auto_hide", false)
    val outHide = database.appDao.getDirect("out_hide", false)
    val autoHideDelay = database.historyDao.getFloat("auto_hide_delay", 2.5f)
    val outHideDelay = database.historyDao.getFloat("out_hide_delay", 1.5f)

    return ActionOption(
        vibClick,
        vibLongClick,
        vibSwipe,
        centeredButtons,
        autoHide,
        outHide,
        autoHideDelay,
        outHideDelay
    )
}

suspend fun getAutoActiveData(database: AppDatabase): AutoActiveState {
    val autoWidth = database.historyDao.getFloat("active_size", 0.5f)
    val autoHeight = database.historyDao.getFloat("active_default_height", 0.15f)
    val autoXPosition = database.historyDao.getFloat("active_position", 0.5f)

    // Key names differ from field names here: active_size feeds the width and active_position
    // feeds the x position.
    return AutoActiveState(autoWidth, autoHeight, autoXPosition)
}

/**
 * switchSolbeTor only chooses between two sets of second arguments. Both branches read the same
 * fifteen keys (click1-5, long_click1-5, swipe1-5) in the same order. For example, click1 is read
 * with NOTI_MEMO when it is true and with BACK when it is false, while every swipe key is read
 * with HIDE in both branches.
 */
suspend fun getButtonCommandData(database: AppDatabase, switchSolbeTor: Boolean): ButtonCommand {
    return if (switchSolbeTor) {
        ButtonCommand(
            database.shortcutDao.getValue("click1", "NOTI_MEMO"),
            database.shortcutDao.getValue("click2", "BACK"),
            database.shortcutDao.getValue("click3", "HOME2"),
            database.shortcutDao.getValue("click4", "RECENT"),
            database.shortcutDao.getValue("click5", "SEARCH"),
            database.shortcutDao.getValue("long_click1", "APP_DRAWER"),
            database.shortcutDao.getValue("long_click2", "VOLUME"),
            database.shortcutDao.getValue("long_click3", "CAMERA"),
            database.shortcutDao.getValue("long_click4", "CALL"),
            database.shortcutDao.getValue("long_click5", "PAUSE"),
            database.shortcutDao.getValue("swipe1", "HIDE"),
            database.shortcutDao.getValue("swipe2", "HIDE"),
            database.shortcutDao.getValue("swipe3", "HIDE"),
            database.shortcutDao.getValue("swipe4", "HIDE"),
            database.shortcutDao.getValue("swipe5", "HIDE")
        )
    } else {
        // In this branch, click4 and click5 are paired with DISABLE, which getActionTitleRes has
        // no case for, so they show under its else title.
        ButtonCommand(
            database.shortcutDao.getValue("click1", "BACK"),
            database.shortcutDao.getValue("click2", "HOME2"),
            database.shortcutDao.getValue("click3", "RECENT"),
            database.shortcutDao.getValue("click4", "DISABLE"),
            database.shortcutDao.getValue("click5", "DISABLE"),
            database.shortcutDao.getValue("long_click1", "APP_DRAWER"),
            database.shortcutDao.getValue("long_click2", "SEARCH"),
            database.shortcutDao.getValue("long_click3", "NOTI_MEMO"),
            database.shortcutDao.getValue("long_click4", "HIDE"),
            database.shortcutDao.getValue("long_click5", "HIDE"),
            database.shortcutDao.getValue("swipe1", "HIDE"),
            database.shortcutDao.getValue("swipe2", "HIDE"),
            database.shortcutDao.getValue("swipe3", "HIDE"),
            database.shortcutDao.getValue("swipe4", "HIDE"),
            database.shortcutDao.getValue("swipe5", "HIDE")
        )
    }
}

// Maps an action key to its title string resource; unknown keys map to "disable".
fun getActionTitleRes(action: String): Int {
    // Matching is exact and case-sensitive: HOME and HOME2 are separate entries, and any string
    // not listed, including lower-case forms of listed keys, reaches else.
    return when (action) {
        "TAKE_SCREEN" -> R.string.take_screen
        "MARKET" -> R.string.market
        "RECENT" -> R.string.recent
        "SEARCH" -> R.string.search
        "VOLUME" -> R.string.volume
        "VOICE_COMMAND" -> R.string.voice_command
        "CALCULATOR" -> R.string.calculator
        "APP_DRAWER" -> R.string.app_drawer
        "BACK" -> R.string.back
        "CALL" -> R.string.call
        "HIDE" -> R.string.hide
        "HOME" -> R.string.home
        "MAPS" -> R.string.maps
        "EMAIL" -> R.string.email
        "HOME2" -> R.string.home2
        "MUSIC" -> R.string.music
        "PANEL" -> R.string.panel
        "PAUSE" -> R.string.pause_simple_control
        "POWER" -> R.string.power
        "NOTI_MEMO" -> R.string.noti_memo
        "SPLIT_SCREEN" -> R.string.split_screen
        "GALLERY" -> R.string.gallery
        "CALENDAR" -> R.string.calendar
        "CALL_LOG" -> R.string.call_log
        "QUICK_SETTING_PANEL" -> R.string.quick_setting_panel
        "BROWSER" -> R.string.browser
        "MESSAGING" -> R.string.messaging
        "CONTACT" -> R.string.contact
        "CAMERA" -> R.string.camera
        "SCREEN_LOCK" -> R.string.screen_lock
        else -> R.string.disable
    }
}

/**
 * Returns a key name rather than a stored value: area_custom when ViewUtils.hasNavigationBar
 * reports true for these resources, and area_basic otherwise.
 */
fun getAreaKey(resources: Resources): String {
    return if (ViewUtils.hasNavigationBar(resources)) {
        "area_custom"
    } else "area_basic"
}

/**
 * area is matched exactly against BOTTOM, LEFT and RIGHT; any other string, including lower case,
 * skips the database and returns CustomActiveData built from its no-argument constructor.
 */
suspend fun getDefaultCustomActiveData(database: AppDatabase, area: String): CustomActiveData {
    return when (area) {
        "BOTTOM" -> {
            // Key prefixes pair with the two flags: vb_ keys go with vertical_bottom and hb_ keys
            // with horizontal_bottom. BOTTOM is the only side whose flags are read with false.
            CustomActiveData(
                "BOTTOM",
                database.appDao.getDirect("vertical_bottom", false),
                database.appDao.getDirect("horizontal_bottom", false),
                database.historyDao.getFloat("vb_size", 0.5f),
                database.historyDao.getFloat("vb_height", 0.15f),
                database.historyDao.getFloat("vb_position", 0.5f),
                database.historyDao.getFloat("hb_size", 0.5f),
                database.historyDao.getFloat("hb_height", 0.15f),
                database.historyDao.getFloat("hb_position", 0.5f)
            )
        }
        "LEFT" -> {
            // LEFT differs from BOTTOM in two ways: both flags are read with true, and the
            // vertical position is read with 0.55f instead of 0.5f. The horizontal values keep
            // 0.5f, 0.15f and 0.5f.
            CustomActiveData(
                "LEFT",
                database.appDao.getDirect("vertical_left", true),
                database.appDao.getDirect("horizontal_left", true),
                database.historyDao.getFloat("vl_size", 0.5f),
                database.historyDao.getFloat("vl_height", 0.15f),
                database.historyDao.getFloat("vl_position", 0.55f),
                database.historyDao.getFloat("hl_size", 0.5f),
                database.historyDao.getFloat("hl_height", 0.15f),
                database.historyDao.getFloat("hl_position", 0.5f)
            )
        }
        "RIGHT" -> {
            // Mirrors LEFT with r in place of l in every key, and uses the same second arguments.
            CustomActiveData(
                "RIGHT",
                database.appDao.getDirect("vertical_right", true),
                database.appDao.getDirect("horizontal_right",  true),
                database.historyDao.getFloat("vr_size", 0.5f),
                database.historyDao.getFloat("vr_height", 0.15f),
                database.historyDao.getFloat("vr_position", 0.55f),
                database.historyDao.getFloat("hr_size", 0.5f),
                database.historyDao.getFloat("hr_height", 0.15f),
                database.historyDao.getFloat("hr_position", 0.5f)
            )
        }
        else -> {
            CustomActiveData()
        }
    }
}

suspend fun getFloatingButtonData(database: AppDatabase): FloatingButtonState {
    val floatingWidth = database.historyDao.getFloat("floating_width", 0.6f)
    val floatingHeight = database.historyDao.getFloat("floating_height", 0.6f)
    // Color.argb(229, 48, 63, 159) packs alpha 229 of 255, about 90 percent opaque, with red 48,
    // green 63 and blue 159 into one int. The -1 on the next line is the int with all bits set,
    // which is opaque white.
    val floatingColor = database.settingsDao.getDirect("floating_color", Color.argb(229, 48, 63, 159))
    val floatingIconColor = database.settingsDao.getDirect("floating_icon_color", -1)
    // The clear values are floats stored apart from the colors; 0.9f is close to the 229/255 ≈
    // 0.898 alpha above, and 1f matches the fully opaque icon color.
    val floatingColorClear = database.historyDao.getFloat("floating_color_clear", 0.9f)
    val floatingIconColorClear = database.historyDao.getFloat("floating_icon_color_clear", 1f)

    return FloatingButtonState(
        floatingWidth,
        floatingHeight,
        floatingColor,
        floatingIconColor,
        floatingColorClear,
        floatingIconColorClear
    )
}

/**
 * Reads the same color int and clear pair as getFloatingButtonData, but under the unprefixed keys
 * color, icon_color, color_clear and icon_color_clear, so the control and the floating button keep
 * separate values.
 */
suspend fun getShapeOptionData(database: AppDatabase): ShapeOptionState {
    val iconTheme = database.shortcutDao.getValue("icon_theme", "ICON")
    val iconSize = database.historyDao.getFloat("icon_size", 0.45f)
    val controlHeight = database.historyDao.getFloat("control_height", 0.12f)
    val controlShortSize = database.historyDao.getFloat("control_short_size", 1f)
    val controlLongSize = database.historyDao.getFloat("control_long_size", 0.7f)
    val controlFloatingSize = database.historyDao.getFloat("control_floating_size", 0.7f)
    val controlColor = database.settingsDao.getDirect("color", Color.argb(229, 48, 63, 159))
    val controlIconColor = database.settingsDao.getDirect("icon_color", -1)
    val controlColorClear = database.historyDao.getFloat("color_clear", 0.9f)
    val controlIconColorClear = database.historyDao.getFloat("icon_color_clear", 1f)

    // Ten values are passed by position; the five floats between iconTheme and controlColor can be
    // swapped without a compile error, so this order must stay in step with ShapeOptionState's
    // parameters.
    return ShapeOptionState(
        iconTheme,
        iconSize,
        controlHeight,
        controlShortSize,
        controlLongSize,
        controlFloatingSize,
        controlColor,
        controlIconColor,
        controlColorClear,
        controlIconColorClear
    )
}

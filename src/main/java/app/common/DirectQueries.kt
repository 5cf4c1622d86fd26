package app.common

import ace.jun.simplecontrol.data.AppDatabase

/**
 * Reads settings from the old key/value database (simple_data) as typed rows, for when
 * simple_data2 has no row yet. A read that fails gives the defaults.
 */
object DirectQueries {
    suspend fun loadCustomActive(database: AppDatabase, key: String): CustomActiveData =
        runCatching { getDefaultCustomActiveData(database, key) }.getOrElse { CustomActiveData(key) }

    suspend fun loadFloatingButton(database: AppDatabase): FloatingButton =
        runCatching { getFloatingButtonData(database) }.getOrElse { FloatingButton() }
}

suspend fun queryAutoActive(database: AppDatabase): AutoActive =
    runCatching { getAutoActiveData(database) }.getOrElse { AutoActive() }

suspend fun queryShapeOption(database: AppDatabase): ShapeOption =
    runCatching { getShapeOptionData(database) }.getOrElse { ShapeOption() }

suspend fun queryActionOption(database: AppDatabase): ActionOption =
    runCatching { getActionOptionData(database) }.getOrElse { ActionOption() }

/**
 * switchSolbeTor picks the defaults that put NOTI_MEMO on click1 instead of long_click3.
 */
suspend fun queryButtonCommand(database: AppDatabase, switchSolbeTor: Boolean): ButtonCommand =
    runCatching { getButtonCommandData(database, switchSolbeTor) }.getOrElse { ButtonCommand() }

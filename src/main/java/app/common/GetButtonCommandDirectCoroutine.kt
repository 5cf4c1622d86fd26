package app.common

import app.util.hasNavigationBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The fallback query also takes whether the device has a navigation bar, so its result can differ
 * by device.
 */
suspend fun SqlRepo.getButtonCommandDirect(): ButtonCommand? = withContext(Dispatchers.IO) {
    appDatabase2.tagDao.findByName("ButtonCommand") ?: queryButtonCommand(appDatabase, context.resources.hasNavigationBar)
}

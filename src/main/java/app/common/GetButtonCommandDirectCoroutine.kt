package app.common

import app.util.ViewUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The fallback query also takes whether the device has a navigation bar, so its result can differ
 * by device.
 */
suspend fun SqlRepo.getButtonCommandDirect(): ButtonCommand = withContext(Dispatchers.IO) {
    appDatabase2.tagDao.findByName("ButtonCommand") ?: queryButtonCommand(appDatabase, ViewUtils.hasNavigationBar(context.resources))
}

/**
 * getButtonCommandDirect as a plain function, under the name of this file.
 */
suspend fun GetButtonCommandDirectCoroutine(repo: SqlRepo): ButtonCommand = repo.getButtonCommandDirect()

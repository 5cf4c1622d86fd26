/*
 * Reads ActionOption off the main thread and falls back to queryActionOption when none is stored.
 */
package app.common

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SqlRepo.getActionOptionDirect(): ActionOption = withContext(Dispatchers.IO) {
    appDatabase2.bookmarkDao.findOption("ActionOption") ?: queryActionOption(appDatabase)
}

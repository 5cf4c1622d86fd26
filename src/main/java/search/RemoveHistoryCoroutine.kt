package search

import ace.jun.simplecontrol.search.SearchViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * A function to remove a search history.
 *
 * @receiver [SearchViewModel]
 */
private suspend fun SearchViewModel.removeHistoryCoroutine(historyItem: SearchHistory) {
    // Private and top-level, so only code in this file can call it.
    with(searchRepository.historyRepository) {
        removeHistory(historyItem)
    }
}

/**
 * removeHistoryCoroutine as a coroutine block, for callers that launch it from Java.
 */
class RemoveHistoryCoroutine(
    val viewModel: SearchViewModel,
    val historyItem: SearchHistory,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.removeHistoryCoroutine(historyItem)
}

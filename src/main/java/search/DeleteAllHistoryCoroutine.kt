package search

import ace.jun.simplecontrol.search.SearchViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * A function to clear all search histories.
 *
 * @receiver [SearchViewModel]
 */
private suspend fun SearchViewModel.deleteAllHistoryCoroutine() {
    // Private and top-level, so only code in this file can call it.
    with(searchRepository.historyRepository) {
        clearHistory()
    }
}

/**
 * deleteAllHistoryCoroutine as a coroutine block, for callers that launch it from Java.
 */
class DeleteAllHistoryCoroutine(
    val viewModel: SearchViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.deleteAllHistoryCoroutine()
}

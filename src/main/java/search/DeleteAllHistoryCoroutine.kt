package search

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

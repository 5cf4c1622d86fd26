package search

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

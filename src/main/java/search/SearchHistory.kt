package search

/**
 * An item of search history
 *
 * @param keyword search keyword(s)
 * @param time time stored with the keyword
 */
data class SearchHistory(
    val keyword: String,
    val time: Long
)

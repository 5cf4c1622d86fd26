package search

/**
 * An item of search history
 *
 * @param keyword search keyword(s)
 * @param time time stored with the keyword
 */
data class SearchHistory(
    @JvmField
    val keyword: String,
    @JvmField
    val time: Long
)

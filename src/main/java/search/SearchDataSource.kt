package search

import android.content.Context
import android.webkit.WebSettings

/**
 * Data source for search unit
 */
class SearchDataSource(context: Context, val historyRepository: SearchHistoryRepository) {

    /**
     * Read once at construction and sent as the User-Agent of suggestion requests.
     */
    val userAgent = WebSettings.getDefaultUserAgent(context)

    /**
     * Fetches search suggestions for typed text.
     */
    val suggestRepository = SuggestRepository(userAgent)

}

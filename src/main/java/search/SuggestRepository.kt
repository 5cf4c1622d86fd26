package search

/**
 * Asks the suggestion server for completions of a query (see requestSuggestCoroutine).
 */
class SuggestRepository(val userAgent: String) {
    /**
     * The query, URL-encoded, is appended to this address.
     */
    val suggestUrl: String get() = baseUrl

    suspend fun request(
        query: String,
        onResponse: (List<String>) -> Unit,
        onFailure: (Exception) -> Unit
    ) = requestSuggestCoroutine(query, onResponse, onFailure)

    companion object {
        /**
         * A setting: the system property "simplecontrol.suggest.url" points runs and tests at
         * another server; it can also be set here.
         */
        @JvmStatic
        var baseUrl: String = System.getProperty("simplecontrol.suggest.url")
            ?: "https://suggestqueries.google.com/complete/search?output=firefox&q="
    }
}

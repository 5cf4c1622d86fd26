/*
 * Requests suggestions for a query with Jsoup, using the repository's suggestUrl with the query
 * URL-encoded as UTF-8. The page text is parsed as a JSON array, and the distinct strings of its
 * second element go to onResponse. Network and JSON errors go to onFailure.
 */
package search

import kotlinx.coroutines.delay
import org.json.JSONArray
import org.json.JSONException
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import java.net.URLEncoder

/**
 * A function to request search suggestions
 */
internal suspend fun SuggestRepository.requestSuggestCoroutine(
    query: String,
    onResponse: (List<String>) -> Unit,
    onFailure: (Exception) -> Unit
) {
    // Suspends 100 ms first; if the calling coroutine is cancelled during that wait, delay throws
    // and no request is sent.
    delay(100)
    val url = suggestUrl +
            URLEncoder.encode(query, "UTF-8")
    // the failure itself is kept as the result
    val result: Any = try {
        Jsoup.connect(url)
            .header("User-Agent", userAgent)
            .header("Referer", "http://suggestqueries.google.com/")
            .get()
    } catch (e: Exception) {
        e
    }
    // A second short suspension lets a cancellation that arrived during the blocking request stop
    // the coroutine before either callback runs.
    delay(10)
    when (result) {
        is Document -> {
            try {
                val jsonArray = JSONArray(result.text())
                // Example: the text ["ab",["ab","abc","ab"]] gives results [ab, abc, ab], passed
                // on as [ab, abc]. An array with only one element calls neither callback.
                if (jsonArray.length() > 1) {
                    val results = arrayListOf<String>()
                    jsonArray.getJSONArray(1).run {
                        val length = length()
                        for (i in 0 until length) {
                            val text = getString(i)
                            results.add(text)
                        }
                    }
                    onResponse(results.distinct())
                }
            } catch (e: JSONException) {
                e.printStackTrace()
                onFailure(e)
            }
        }
        is Exception -> {
            // request failed; nothing to show
            onFailure(result)
        }
    }
}

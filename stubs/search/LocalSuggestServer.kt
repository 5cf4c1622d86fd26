// Stand-in for the search-suggestion server (suggestqueries.google.com), which can't be reached here:
// a small HTTP server on this machine's loopback, on a free port, that answers the request
// SuggestRepository sends (GET /complete/search?output=firefox&q=<query>) in the same format, a JSON
// array ["<query>", ["word", ...]] as text/javascript. The words are those of its own list that start
// with the query (case-insensitive), at most ten; any other path answers 404. Runs and tests start it
// and point the suggest URL setting at it: SuggestRepository.baseUrl = server.url (or, for a run,
// -Dsimplecontrol.suggest.url=<url> as printed by main).
package search

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

class LocalSuggestServer(private val words: List<String> = WORDS) : AutoCloseable {

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/complete/search") { answer(it) }
        start()
    }

    /** The base URL the app appends the encoded query to. */
    val url: String get() = "http://${server.address.hostString}:${server.address.port}/complete/search?output=firefox&q="

    /** The same base on a path this server does not serve (404), for the error path. */
    val missingUrl: String get() = url.replace("/complete/search", "/missing")

    fun suggest(query: String): List<String> =
        words.filter { query.isNotBlank() && it.startsWith(query.trim(), ignoreCase = true) }.take(10)

    private fun answer(it: HttpExchange) = try {
        val query = it.requestURI.rawQuery.orEmpty().split('&').map { p -> p.split('=', limit = 2) }
            .firstOrNull { p -> p[0] == "q" }?.getOrNull(1)?.let { q -> URLDecoder.decode(q, "UTF-8") }
        if (query == null) {
            it.sendResponseHeaders(400, -1)
        } else {
            val body = "[${quote(query)},[${suggest(query).joinToString(",") { w -> quote(w) }}]]".toByteArray()
            it.responseHeaders.add("Content-Type", "text/javascript; charset=UTF-8")
            it.sendResponseHeaders(200, body.size.toLong())
            it.responseBody.write(body)
        }
    } finally {
        it.close()
    }

    private fun quote(s: String) = "\"" + s.flatMap { c ->
        when {
            c == '"' || c == '\\' -> listOf('\\', c)
            c < ' ' -> "\\u%04x".format(c.code).toList()
            else -> listOf(c)
        }
    }.joinToString("") + "\""

    override fun close() = server.stop(0)

    companion object {
        val WORDS = listOf(
            "android", "android studio", "apple", "apple pie", "application", "apps", "april weather",
            "banana", "battery saver", "bluetooth", "book", "calculator", "calendar", "camera", "coffee",
            "dictionary", "dinner recipes", "email", "football", "gallery", "game", "garden", "guitar chords",
            "kotlin", "kotlin coroutines", "maps", "market", "memo", "movie times", "music", "news",
            "notes", "pizza near me", "recipes", "screenshot", "search", "settings", "simple control",
            "translate", "weather", "weather tomorrow", "wikipedia"
        )

        /** Serves until stopped, printing the setting that points a run at it. */
        @JvmStatic
        fun main(args: Array<String>) {
            println("-Dsimplecontrol.suggest.url=" + LocalSuggestServer().url)
        }
    }
}

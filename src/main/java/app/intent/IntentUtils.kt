package app.intent

import android.app.SearchManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

object IntentUtils {

    /**
     * Opens a web search for the keyword: the system web-search action first, then a browser with
     * a search URL, then a toast.
     */
    @JvmStatic
    fun launchSearch(context: Context, keyword: String) {
        val search = Intent(Intent.ACTION_WEB_SEARCH)
            .putExtra(SearchManager.QUERY, keyword)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(search)
        } catch (e: ActivityNotFoundException) {
            val browse = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/search?q=" + Uri.encode(keyword)))
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                context.startActivity(browse)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(context, "The device does not support this feature.", Toast.LENGTH_LONG).show()
            }
        }
    }
}

/*
 * Exercises the search screen under Robolectric against a local suggestion server, whose URL
 * replaces the repository's base URL for each test. Setup installs a fresh database whose queries
 * run on the calling thread and forces list diffing onto the calling thread through a reflected
 * static. With both in place, joining the view model's child coroutines and then idling the main
 * looper brings the screen to rest. settle also lays the list out at a fixed size, so that rows
 * exist to be clicked. Teardown restores the base URL, the diff executor and the database
 * singleton. Tests type text, trigger searches, and check the launched web-search intent and the
 * stored history.
 */
package ace.jun.simplecontrol.search

import ace.jun.simplecontrol.R
import ace.jun.simplecontrol.SimpleControl
import android.app.SearchManager
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ListView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.room.Room
import app.control.ApplicationComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import search.LocalSuggestServer
import search.SearchHistory
import search.SearchHistoryAdapter
import search.SearchSuggestAdapter
import search.SuggestRepository
import java.util.concurrent.Executor

/** The search screen: history, suggestions from the local suggestion server, launching the search. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: LocalSuggestServer
    /**
     * Read when JUnit constructs the test instance, before setUp replaces it, so tearDown can put
     * the original back.
     */
    private val defaultUrl = SuggestRepository.baseUrl

    @Before
    fun setUp() {
        server = LocalSuggestServer()
        SuggestRepository.baseUrl = server.url
        // The app's database singleton, fresh for each test, with queries run on the calling thread and
        // list diffs likewise, so that joining the screen's coroutines and idling the main looper settles it.
        SearchDatabase.instance = Room.databaseBuilder(app, SearchDatabase::class.java, "search_data")
            .setQueryExecutor(Executor { it.run() }).allowMainThreadQueries().build()
        // Diffs computed on a background thread would post results that the join in settle does
        // not wait for, so they are run inline.
        diffExecutor(Executor { it.run() })
    }

    /**
     * Sets the private static field of AsyncDifferConfig.Builder through reflection. tearDown sets
     * it back to null, so later tests do not inherit the inline executor.
     */
    private fun diffExecutor(executor: Executor?) = AsyncDifferConfig.Builder::class.java
        .getDeclaredField("sDiffExecutor").apply { isAccessible = true }.set(null, executor)

    @After
    fun tearDown() {
        server.close()
        SuggestRepository.baseUrl = defaultUrl
        diffExecutor(null)
        // Closed and nulled, so the next test's setUp installs its own database.
        SearchDatabase.instance?.close()
        SearchDatabase.instance = null
    }

    private fun seed(vararg keywords: String) = runBlocking {
        // The timestamps are 1000 plus the index, so later keywords are newer. seed("maps",
        // "news") is therefore listed as news, maps.
        keywords.forEachIndexed { i, k -> SearchDatabase.instance!!.searchDao().addHistory(SearchHistory(k, 1000L + i)) }
    }

    private fun start(): SearchFragment {
        // setup drives the activity through create, start and resume, so the navigation host has
        // placed its first fragment.
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host)!!
        // The navigation host's current destination is its primary navigation fragment. It is
        // settled before it is returned, so the initial history is already listed.
        return (host.childFragmentManager.primaryNavigationFragment as SearchFragment).also { settle(it) }
    }

    /** Waits for the screen's background work (database, suggestion request), then runs the main looper. */
    private fun settle(fragment: SearchFragment) {
        // Only the children that exist at this moment are joined. Anything they post to the main
        // thread is run by the idle that follows.
        runBlocking { fragment.viewModel.viewModelScope.coroutineContext.job.children.toList().forEach { it.join() } }
        shadowOf(Looper.getMainLooper()).idle()
        // lays the list out so that its rows exist
        fragment.viewBinding.resultList.run { measure(exactly(480), exactly(800)); layout(0, 0, 480, 800) }
    }

    private fun exactly(px: Int) = View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY)

    /**
     * setText fires the screen's text watcher. settle then waits for the history query or
     * suggestion request that it started.
     */
    private fun SearchFragment.type(text: String) {
        viewBinding.edSearchKeyWord.setText(text)
        settle(this)
    }

    /**
     * The cast throws if the list is showing suggestions, so this helper also checks which mode
     * the screen is in.
     */
    private fun SearchFragment.historyRows() =
        (viewBinding.resultList.adapter as SearchHistoryAdapter).currentList.map { it.keyword }

    private fun SearchFragment.suggestionRows() =
        (viewBinding.resultList.adapter as SearchSuggestAdapter).currentList

    /**
     * The !! fails when the position has not been laid out, which settle's fixed-size layout
     * prevents for the first rows.
     */
    private fun SearchFragment.row(position: Int): View =
        viewBinding.resultList.findViewHolderForAdapterPosition(position)!!.itemView

    private fun assertSearchLaunched(keyword: String) {
        // nextStartedActivity consumes the intent, so each call checks only the newest launch.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_WEB_SEARCH, started.action)
        assertEquals(keyword, started.getStringExtra(SearchManager.QUERY))
    }

    @Test
    fun theKeyboardsSearchActionSavesTheKeywordAndLaunchesTheSearch() {
        seed("maps")
        val fragment = start()
        assertEquals(listOf("maps"), fragment.historyRows())

        fragment.type("weather")
        // Sends the search action directly, as the keyboard's action key would.
        fragment.viewBinding.edSearchKeyWord.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        settle(fragment)
        assertSearchLaunched("weather")

        fragment.type("")
        // Clearing the text brings back the history, newest first, with the saved keyword ahead of
        // the seeded one.
        assertEquals(listOf("weather", "maps"), fragment.historyRows())
    }

    @Test
    fun theSearchIconSavesTheKeywordAndLaunchesTheSearch() {
        val fragment = start()
        fragment.type("maps")
        fragment.viewBinding.searchIconView.performClick()
        settle(fragment)
        assertSearchLaunched("maps")
        fragment.type("")
        assertEquals(listOf("maps"), fragment.historyRows())
    }

    @Test
    fun typedTextListsTheServersSuggestionsAndARowLaunchesItsSearch() {
        val fragment = start()
        fragment.type("ap")
        // The suggestions come in the order the local server returns them for "ap".
        assertEquals(listOf("apple", "apple pie", "application", "apps", "april weather"), fragment.suggestionRows())

        fragment.row(1).performClick()
        settle(fragment)
        assertSearchLaunched("apple pie")
        fragment.type("")
        assertEquals(listOf("apple pie"), fragment.historyRows())
        // Row 0 is now the history row for the earlier search; tapping it launches the same
        // search.
        fragment.row(0).performClick()
        assertSearchLaunched("apple pie")
    }

    @Test
    fun aServerErrorGivesAnEmptyList() {
        val fragment = start()
        fragment.type("ap")
        // The first request succeeded. From here on, requests go to a URL the server does not
        // answer.
        SuggestRepository.baseUrl = server.missingUrl
        fragment.type("apple")
        // The failing request leaves an empty list, not the suggestions shown for "ap".
        assertEquals(emptyList<String>(), fragment.suggestionRows())
    }

    @Test
    fun clearingTheTextShowsTheHistoryEvenWhenSuggestionsArriveLateAndBackLeaves() {
        seed("maps")
        val fragment = start()
        val binding = fragment.viewBinding
        // Not settled, so the suggestion request is still pending when clear is pressed and
        // arrives late. The history must still win.
        binding.edSearchKeyWord.setText("ap")
        assertEquals(View.VISIBLE, binding.clearView.visibility)
        binding.clearView.performClick()
        settle(fragment)
        assertEquals("", binding.edSearchKeyWord.text.toString())
        assertEquals(listOf("maps"), fragment.historyRows())

        binding.backView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The back view finishes the activity rather than only popping the fragment.
        assertTrue(fragment.requireActivity().isFinishing)
    }

    @Test
    fun aRowsDeleteIconRemovesIt() {
        seed("maps", "news")
        val fragment = start()
        assertEquals(listOf("news", "maps"), fragment.historyRows())
        // Each history row has its own delete icon; this one belongs to the newest keyword.
        fragment.row(0).findViewById<View>(R.id.aiv_searchHistory_rightIcon)!!.performClick()
        settle(fragment)
        assertEquals(listOf("maps"), fragment.historyRows())
    }

    @Test
    fun theMenusDeleteAllRemovesEveryRow() {
        seed("maps", "news")
        val fragment = start()
        // The left text opens a popup menu whose first item deletes all rows.
        fragment.viewBinding.root.findViewById<View>(R.id.aiv_search_leftText)!!.performClick()
        val menu = shadowOf(app).latestPopupWindow.contentView as ListView
        menu.performItemClick(null, 0, 0)
        settle(fragment)
        assertEquals(emptyList<String>(), fragment.historyRows())
        // Checks the table itself as well as the list, so both have been cleared.
        assertNull(SearchDatabase.instance!!.searchDao().getHistorySnapshot().firstOrNull())
    }

    @Test
    fun aSearchDatabaseLeftByVersion1OpensAfterTheUpdate() {
        // The test's in-memory database is closed and dropped, so the DI provider below opens the
        // file on disk.
        SearchDatabase.instance!!.close()
        SearchDatabase.instance = null
        SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("search_data"), null).run {
            // A version-1 table with only a keyword column. Opening it at the current version
            // forces Room to apply the app's migration.
            execSQL("CREATE TABLE SearchHistory (keyword TEXT)")
            version = 1
            close()
        }
        // The application's own provider, so the migrations registered there are the ones tested.
        val database = ((app as SimpleControl).get() as ApplicationComponent).searchDatabaseProvider.get()
        // Run on the IO dispatcher, off the test thread, which Robolectric treats as the main
        // thread, so Room's main-thread check does not apply.
        val rows = runBlocking(Dispatchers.IO) {
            database.searchDao().addHistory(SearchHistory("maps", 1L))
            database.searchDao().getHistorySnapshot()
        }
        assertEquals(listOf("maps"), rows.map { it.keyword })
    }
}

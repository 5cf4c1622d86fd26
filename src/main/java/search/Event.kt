package search

import androidx.lifecycle.MutableLiveData

/**
 * A value sent through LiveData that stands for one occurrence, such as a request to clear focus.
 */
open class Event<out T>(val content: T)

/**
 * The search screen's one-shot events.
 */
class SearchEvents {
    val clearSearchFocus = MutableLiveData<Event<Unit>>()
}

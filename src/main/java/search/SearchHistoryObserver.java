/*
 * LiveData observer that passes each new history list to the adapter's submitList; the value is
 * cast to List without a check, so it must only observe lists.
 */
package search;

import androidx.lifecycle.Observer;

import java.util.List;

public final class SearchHistoryObserver implements Observer {
    public final SearchHistoryAdapter searchHistoryAdapter;

    public SearchHistoryObserver(SearchHistoryAdapter searchHistoryAdapter) {
        this.searchHistoryAdapter = searchHistoryAdapter;
    }

    @Override
    public final void onChanged(Object value) {
        SearchHistoryAdapter adapter = this.searchHistoryAdapter;
        List list = (List) value;
        adapter.submitList(list);
    }
}

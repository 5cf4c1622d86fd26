/*
 * Click handler that deletes one history entry. It starts RemoveHistoryCoroutine for the row's
 * item in the view model's scope.
 */
package search;

import ace.jun.simplecontrol.search.SearchViewModel;

import android.view.View;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import solbetor.ServiceHelper;

public final class HistoryItemDeleteListener implements View.OnClickListener {
    public final SearchHistoryAdapter.HistoryViewHolder holder;
    public final SearchHistory item;

    public HistoryItemDeleteListener(SearchHistoryAdapter.HistoryViewHolder holder, SearchHistory item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View it) {
        SearchViewModel viewModel = holder.viewModel;
        // Runs on Dispatchers.IO so the delete stays off the main thread; onClick returns at once,
        // and the job's lifetime follows the scope from ServiceHelper.getViewModelScope.
        BuildersKt.launch(ServiceHelper.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new RemoveHistoryCoroutine(viewModel, item, null));
    }
}

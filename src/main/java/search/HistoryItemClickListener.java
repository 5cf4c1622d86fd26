/*
 * Click handler for a history row. It records the row's keyword through the holder's view model,
 * then launches a search for that keyword. The search uses the context of the row binding's root
 * view.
 */
package search;

import android.content.Context;
import android.view.View;

import app.databinding.SearchHistoryItemBinding;
import app.intent.IntentUtils;

public final class HistoryItemClickListener implements View.OnClickListener {
    public final SearchHistoryAdapter.HistoryViewHolder holder;
    public final SearchHistory item;
    public final SearchHistoryItemBinding binding;

    public HistoryItemClickListener(SearchHistoryAdapter.HistoryViewHolder holder, SearchHistory item, SearchHistoryItemBinding binding) {
        this.holder = holder;
        this.item = item;
        this.binding = binding;
    }

    @Override
    public final void onClick(View it) {
        // History is updated before the search starts, so the keyword is saved even if the launch
        // fails.
        holder.viewModel.setHistory(item.keyword);
        Context context = binding.getRoot().getContext();
        IntentUtils.launchSearch(context, item.keyword);
    }
}

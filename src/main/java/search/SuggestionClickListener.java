/*
 * Click handler for a suggestion row. It records the suggestion through the holder's view model,
 * then launches a search for it with the row binding's root context.
 */
package search;

import android.content.Context;
import android.view.View;

import app.databinding.SearchSuggestBinding;
import app.intent.IntentUtils;

public final class SuggestionClickListener implements View.OnClickListener {
    public final SearchSuggestAdapter.SuggestViewHolder holder;
    public final String item;
    public final SearchSuggestBinding binding;

    public SuggestionClickListener(SearchSuggestAdapter.SuggestViewHolder holder, String item, SearchSuggestBinding binding) {
        this.holder = holder;
        this.item = item;
        this.binding = binding;
    }

    @Override
    public final void onClick(View it) {
        holder.viewModel.setHistory(item);
        Context context = binding.getRoot().getContext();
        IntentUtils.launchSearch(context, item);
    }
}

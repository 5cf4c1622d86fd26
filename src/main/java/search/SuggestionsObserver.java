/*
 * LiveData observer that shows suggestions. For any non-empty input it points resultList at the
 * suggestion adapter and submits the new list.
 */
package search;

import android.text.Editable;

import androidx.lifecycle.Observer;

import app.databinding.SearchBinding;

import kotlin.text.StringsKt;

import java.util.List;

public final class SuggestionsObserver implements Observer {
    public final SearchBinding binding;
    public final SearchSuggestAdapter suggestAdapter;

    public SuggestionsObserver(SearchBinding binding, SearchSuggestAdapter suggestAdapter) {
        this.binding = binding;
        this.suggestAdapter = suggestAdapter;
    }

    @Override
    public final void onChanged(Object value) {
        List list = (List) value;
        CharSequence text = binding.searchInput.getText();
        // The inner blank check runs only when the text is null or empty, so it always returns
        // there; input like "  " has length 2, skips it, and suggestions are still shown.
        if (text == null || text.length() == 0) {
            Editable text1 = binding.searchInput.getText();
            if (text1 == null || StringsKt.isBlank(text1)) {
                return;
            }
        }
        // The adapter is set again on every change, replacing whatever adapter resultList had
        // before the list is submitted.
        binding.resultList.setAdapter(suggestAdapter);
        suggestAdapter.submitList(list);
    }
}

/*
 * Submit button handler for the search input. When the input is non-blank, it saves the keyword
 * through the fragment's view model and launches a search with the fragment's context.
 */
package search;

import ace.jun.simplecontrol.search.SearchFragment;

import android.content.Context;
import android.text.Editable;
import android.view.View;

import app.databinding.SearchBinding;
import app.intent.IntentUtils;

import kotlin.text.StringsKt;

public final class SearchSubmitClickListener implements View.OnClickListener {
    public final SearchBinding binding;
    public final SearchFragment fragment;

    public SearchSubmitClickListener(SearchBinding binding, SearchFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        Editable text = binding.searchInput.getText();
        if (text != null && !StringsKt.isBlank(text)) {
            String keyword = String.valueOf(binding.searchInput.getText());
            fragment.getViewModel().setHistory(keyword);
            // If the fragment has no context, the keyword is still saved to history but no search
            // is launched.
            Context context = fragment.getContext();
            if (context != null) {
                IntentUtils.launchSearch(context, keyword);
            }
        }
    }
}

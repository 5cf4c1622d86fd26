/*
 * Keyboard action handler for the search field. On the search action with non-blank text, it
 * launches a search for that text and then records it in history.
 */
package search;

import ace.jun.simplecontrol.search.SearchViewModel;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.intent.IntentUtils;

import kotlin.text.StringsKt;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchViewModel viewModel;

    public SearchEditorActionListener(SearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            CharSequence text = view.getText();
            // Blank text, such as three spaces, starts no search and is not added to history.
            if (text != null && !StringsKt.isBlank(text)) {
                Context context = view.getContext();
                IntentUtils.launchSearch(context, view.getText().toString());
                viewModel.setHistory(view.getText().toString());
            }
        }

        // Returns true for every action, including non-search actions and blank text, so the
        // editor event always counts as handled.
        return true;
    }
}

/*
 * Click handler that empties the bound search input by setting its text to an empty string.
 */
package search;

import android.view.View;

import app.databinding.SearchBinding;

public final class ClearTextClickListener implements View.OnClickListener {
    public final SearchBinding binding;

    public ClearTextClickListener(SearchBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onClick(View it) {
        binding.searchInput.setText("");
    }
}

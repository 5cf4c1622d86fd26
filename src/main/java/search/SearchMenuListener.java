package search;

import ace.jun.simplecontrol.R;
import ace.jun.simplecontrol.search.SearchFragment;
import ace.jun.simplecontrol.search.SearchViewModel;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.s0;
import androidx.fragment.app.FragmentResultListener;

import app.util.MediaUtils;

import kotlin.jvm.functions.Function2;

import solbetor.ServiceHelper;

// Shared listener: the target is either a result callback or the search fragment.
public final class SearchMenuListener implements s0.a_2, FragmentResultListener {
    /**
     * As a result listener this must be a Function2. As a menu listener it must be a
     * SearchFragment. Any other type fails the cast.
     */
    public final Object target;

    public SearchMenuListener(Object target) {
        this.target = target;
    }

    @Override
    public void onFragmentResult(String p0, Bundle p1) {
        Function2 f = ((Function2) target);
        f.invoke(p0, p1);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        SearchFragment fragment = (SearchFragment) this.target;
        if (item.getItemId() == R.id.menu_search_delete_history) {
            SearchViewModel viewModel = fragment.getViewModel();
            // Clearing all history runs as a coroutine, so this returns before the rows are gone.
            MediaUtils.launchCoroutine(ServiceHelper.getViewModelScope(viewModel), f8.l0_2.c, 0, new DeleteAllHistoryCoroutine(viewModel, null), 2, null);
        }
        // Returns false for every item, including the one it handled.
        return false;
    }
}

package search;

import ace.jun.simplecontrol.R;
import ace.jun.simplecontrol.search.SearchFragment;
import ace.jun.simplecontrol.search.SearchViewModel;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.FragmentResultListener;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.functions.Function2;

import solbetor.ServiceHelper;

// Shared listener: the target is either a result callback or the search fragment.
public final class SearchMenuListener implements PopupMenu.OnMenuItemClickListener, FragmentResultListener {
    /**
     * How target is used depends on which callback fires: fragment results cast it to a
     * two-argument function, and menu clicks cast it to SearchFragment.
     */
    public final Object target;

    public SearchMenuListener(Object target) {
        this.target = target;
    }

    @Override
    public void onFragmentResult(String p0, Bundle p1) {
        // Forwards the result key and bundle unchanged; a target that is not a Function2 throws
        // ClassCastException here.
        Function2 f = ((Function2) target);
        f.invoke(p0, p1);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        SearchFragment fragment = (SearchFragment) this.target;
        // Only the delete-history item does anything: it starts DeleteAllHistoryCoroutine on the
        // IO dispatcher in the view model's scope.
        if (item.getItemId() == R.id.menu_search_delete_history) {
            SearchViewModel viewModel = fragment.getViewModel();
            BuildersKt.launch(ServiceHelper.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new DeleteAllHistoryCoroutine(viewModel, null));
        }
        // Returns false for every item, including the handled one, so the click is never reported
        // as consumed.
        return false;
    }
}

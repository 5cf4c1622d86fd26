/*
 * Abstract base binding for the search screen: it keeps the back, clear and icon image views, the
 * text field, a container and the result list, exposes the icon and text field under extra names,
 * and routes the viewModel variable to the subclass's setViewModel(). inflate() builds it from the
 * fragment_search layout.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import ace.jun.simplecontrol.R;

import ace.jun.simplecontrol.BR;
import androidx.annotation.Nullable;

import ace.jun.simplecontrol.search.SearchViewModel;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

public abstract class SearchBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final AppCompatImageView backView;
    public final AppCompatImageView clearView;
    public final FrameLayout container;
    public final AppCompatImageView iconView;
    public final AppCompatImageView searchIconView;  // the same view, under the name callers use
    public final AppCompatEditText input;
    public final AppCompatEditText searchInput;  // the same view, under the name callers use
    /** The same search field, under the name some callers use. */
    public final AppCompatEditText edSearchKeyWord;
    public final RecyclerView resultList;
    /**
     * Set by the subclass's setViewModel(); getViewModel() returns it.
     */
    public SearchViewModel mViewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public abstract void setViewModel(SearchViewModel searchViewModel);

    public SearchBinding(Object obj, View view, int layoutId, MaterialTextView titleView, AppCompatImageView backView, AppCompatImageView clearView, AppCompatImageView iconView, AppCompatEditText input, FrameLayout container, RecyclerView resultList) {
        // The titleView argument is kept in no field.
        super(obj, view, layoutId);
        this.backView = backView;
        this.clearView = clearView;
        this.iconView = iconView;
        this.searchIconView = iconView;
        this.input = input;
        this.searchInput = input;
        this.edSearchKeyWord = input;
        this.container = container;
        this.resultList = resultList;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((SearchViewModel) variable);
            return true;
        }
        // Other ids return false so the caller knows the variable was not handled.
        return false;
    }

    public SearchViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static SearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil picks the binding class registered for fragment_search, and the generic
        // return type casts it to SearchBinding; with attachToRoot true the view is also added to
        // root.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_search, root, attachToRoot);
    }
}

package app.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import androidx.annotation.Nullable;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListHeaderBinding extends ViewDataBinding {

    public static final int NONE = 0;

    public final AppCompatImageView icon;
    public final AppCompatImageView aivCommandClose;  // the same view, under the name callers use

    public final RecyclerView recyclerView;

    /**
     * Stores aivMainTitleIcon as icon, along with the recycler view. _localFieldCount is passed on
     * unchanged.
     */
    public ListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView aivMainTitleIcon, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = aivMainTitleIcon;
        this.aivCommandClose = aivMainTitleIcon;
        this.recyclerView = recyclerView;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /** The binding for an inflated root; the mapper picks the class from the root's layout tag. */
    @NonNull
    public static ListHeaderBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}

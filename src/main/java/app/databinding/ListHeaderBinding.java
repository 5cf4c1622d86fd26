package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListHeaderBinding extends ViewDataBinding {

    public static final int NONE = 0;

    public final AppCompatImageView icon;

    public final RecyclerView recyclerView;

    /**
     * Stores aivMainTitleIcon as icon, along with the recycler view. _localFieldCount is passed on
     * unchanged.
     */
    public ListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView aivMainTitleIcon, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = aivMainTitleIcon;
        this.recyclerView = recyclerView;
    }


}

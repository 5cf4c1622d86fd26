package app.databinding;

import androidx.databinding.DataBindingUtil;

import androidx.annotation.Nullable;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for the color layouts. It holds the close icon, the press line and the two lists. Each
 * subclass keeps the root frame itself.
 */
public abstract class ColorBaseBinding extends ViewDataBinding {

    // views
    @NonNull
    public final AppCompatImageView aivColorClose;
    @NonNull
    public final View lineButtonPress;
    @NonNull
    public final RecyclerView rvColorMain;
    public final RecyclerView mainList;  // the same view, under the name callers use
    @NonNull
    public final RecyclerView rvColorSet;
    public final RecyclerView setList;  // the same view, under the name callers use
    public static final int defaultId = 0;

    public ColorBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView aivColorClose
        , View lineButtonPress
        , RecyclerView rvColorMain
        , RecyclerView rvColorSet
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aivColorClose = aivColorClose;
        this.lineButtonPress = lineButtonPress;
        this.rvColorMain = rvColorMain;
        this.mainList = rvColorMain;
        this.rvColorSet = rvColorSet;
        this.setList = rvColorSet;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /** The binding for an inflated root; the mapper picks the class from the root's layout tag. */
    @NonNull
    public static ColorBaseBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}

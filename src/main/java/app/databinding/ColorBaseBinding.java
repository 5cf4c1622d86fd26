package app.databinding;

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
    @NonNull
    public final RecyclerView rvColorSet;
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
        this.rvColorSet = rvColorSet;
    }
}

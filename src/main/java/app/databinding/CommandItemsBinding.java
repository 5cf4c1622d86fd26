package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.drawer.DrawerViewModel;

/**
 * Base holding a close icon and a command list. The bound value is set through setItem.
 */
public abstract class CommandItemsBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public DrawerViewModel item;

    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final RecyclerView rvCommand;

    /**
     * Parameter order is fixed, and subclass super calls pass their slots in this order.
     */
    public CommandItemsBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull androidx.appcompat.widget.AppCompatImageView closeIcon
        , @NonNull androidx.recyclerview.widget.RecyclerView rvCommand
    ) {
        super(bindingComponent, root, localFieldCount);
        this.closeIcon = closeIcon;
        this.rvCommand = rvCommand;
    }

    public abstract void setItem(@Nullable DrawerViewModel Vm);
}

/*
 * Abstract data-binding base for a layout with a close icon and a command RecyclerView, bound to a
 * DrawerViewModel item. It stores each view under two field names, sends the BR.item variable to
 * setItem(), which a subclass implements, and offers bind() to get the binding for an already
 * inflated root view.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;

import ace.jun.simplecontrol.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.drawer.DrawerViewModel;

public abstract class CommandItemsBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Read by getItem(). Nothing in this class assigns it, so its value depends on the setItem()
     * implementation.
     */
    public DrawerViewModel mItem;

    @NonNull
    public final AppCompatImageView closeIcon;
    public final AppCompatImageView closeButton;  // the same view, under the name callers use

    @NonNull
    public final RecyclerView rvCommand;
    public final RecyclerView commandList;  // the same view, under the name callers use

    /**
     * The icon and the list differ in type, but both are still taken by position from the
     * subclass.
     */
    public CommandItemsBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull androidx.appcompat.widget.AppCompatImageView closeIcon
        , @NonNull androidx.recyclerview.widget.RecyclerView rvCommand
    ) {
        super(bindingComponent, root, localFieldCount);
        this.closeIcon = closeIcon;
        this.closeButton = closeIcon;
        this.rvCommand = rvCommand;
        this.commandList = rvCommand;
    }

    public abstract void setItem(@Nullable DrawerViewModel Vm);

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.item is handled. A non-null value of another type throws ClassCastException on
        // the cast.
        if (BR.item == variableId) {
            setItem((DrawerViewModel) variable);
            return true;
        }
        return false;
    }

    @Nullable
    public DrawerViewModel getItem() {
        return mItem;
    }

    /** The binding for an inflated root; the mapper picks the class from the root's layout tag. */
    @NonNull
    public static CommandItemsBinding bind(@NonNull View view) {
        // The generic result is inferred as CommandItemsBinding, so a root whose layout maps to
        // another binding class fails with ClassCastException here.
        return DataBindingUtil.bind(view);
    }
}

/*
 * Concrete binding for a layout with a FrameLayout root, a close image and a RecyclerView, none of
 * them bound to data. The two children go to the ListHeaderBinding constructor by slot, and the
 * root is kept here as container. A single flag tracks pending work: the constructor's
 * invalidateAll() sets it and requests a rebind, and executeBindings() clears it.
 */
package app.databinding;

import ace.jun.simplecontrol.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding with no bound variables. executeBindings() only clears the pending flag.
 */
public class CommandLayoutBindingImpl extends ListHeaderBinding {

    /**
     * Slots 1 and 2 come from these ids, and slot 0 is the root, which gives the size 3 below.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.aiv_command_close, 1);
        sViewsWithIds.put(R.id.rv_command, 2);
    }

    /**
     * Starts with every bit set, so hasPendingBindings() is true even before the constructor's
     * invalidateAll() runs.
     */
    public long dirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public final android.widget.FrameLayout container;

    public CommandLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private CommandLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // The root is cast to FrameLayout, so the layout's top-level view must be one.
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
    invalidateAll();
    }

    @Override
    public boolean onFieldChange(
        int localFieldId, @Nullable Object variable, int variableId) {
        // Always false, because no observable field is registered and nothing here reacts to
        // changes.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag under the lock is the entire rebind, since no expression writes to
            // a view.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed; any nonzero value reads as pending.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

}

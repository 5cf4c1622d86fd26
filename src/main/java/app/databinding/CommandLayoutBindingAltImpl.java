/*
 * Concrete binding for a three-slot layout: a frame root in slot 0, a close image in slot 1 and a
 * RecyclerView in slot 2. The two children go to the ListHeaderBinding constructor. The
 * constructor tags root with this binding and calls invalidateAll(), which sets the flag and
 * requests a rebind; executeBindings() later clears it.
 */
package app.databinding;

import ace.jun.simplecontrol.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding with no bound variables, so executeBindings() has nothing to set and only clears the flag.
 */
public class CommandLayoutBindingAltImpl extends ListHeaderBinding {

    /**
     * Two ids are mapped to slots 1 and 2, and together with the root they make the size 3 passed
     * to mapBindings().
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.aiv_command_close, 1);
        sViewsWithIds.put(R.id.rv_command, 2);
    }

    /**
     * All bits are set until the constructor's invalidateAll() replaces them with 1.
     */
    public long dirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public final android.widget.FrameLayout container;

    public CommandLayoutBindingAltImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private CommandLayoutBindingAltImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // The root frame is kept in its own field, since the base constructor takes only the two
        // child views.
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        // Root's tag is set before invalidateAll(), so the binding is findable from its view
        // before the first rebind is requested.
        root.setTag(R.id.dataBinding, this);
    invalidateAll();
    }

    @Override
    public boolean onFieldChange(
        int localFieldId, @Nullable Object variable, int variableId) {
        // There are no observed fields (localFieldCount 0), so a field change never marks this
        // binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Nonzero from construction or invalidateAll() until executeBindings() runs.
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
            dirtyFlags = 1L;
        }
        requestRebind();
    }

}

/*
 * Binds a layout that wraps a fragment container. Slot 1 holds the FragmentContainerView found by
 * nav_host and goes to NavHostFragmentBindingBase. Slot 0, the root, is cast to FrameLayout and
 * kept in this class's own navHostContainer field. There are no variables, so the flag just marks
 * a pending pass.
 */
package app.databinding;

import ace.jun.simplecontrol.R;

import android.view.View;

public class NavHostActivityBinding extends NavHostFragmentBindingBase {

    /**
     * Only slot 1 is looked up by id, while slot 0 is the root.
     */
    public static final android.util.SparseIntArray VIEWS_WITH_IDS = new android.util.SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(ace.jun.simplecontrol.R.id.nav_host, 1);
    }
    /**
     * Holds the root FrameLayout from slot 0.
     */
    public final android.widget.FrameLayout navHostContainer;

    public NavHostActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: the root and nav_host.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, VIEWS_WITH_IDS));
    }
    private NavHostActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.fragment.app.FragmentContainerView) bindings[1]
            );
        // The cast requires the root to be a FrameLayout. Any other root type throws
        // ClassCastException when the binding is created.
        this.navHostContainer = (android.widget.FrameLayout) bindings[0];
        this.navHostContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag. It stays set until executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No bound expressions, so the pass only resets the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

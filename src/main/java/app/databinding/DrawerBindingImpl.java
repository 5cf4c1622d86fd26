/*
 * Shows or hides a progress bar according to the Boolean LiveData loading held by the
 * DrawerViewModel item. setItem and each change to loading set a dirty bit and request a rebind.
 * executeBindings takes and clears the bits, re-registers the current loading LiveData in observer
 * slot 0, and passes its unboxed value to ViewUtils.setVisible. One mask covers all three bits, so
 * any of them triggers the same single update.
 */
package app.databinding;

import ace.jun.simplecontrol.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.drawer.DrawerViewModel;
import app.util.ViewUtils;

public class DrawerBindingImpl extends CommandItemsBinding  {

    /**
     * Only the RecyclerView (slot 2) and the close icon (slot 3) are found by id. The root in slot
     * 0 and the progress bar in slot 1 come from their binding tags.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.rv_drawer, 2);
        viewIds.put(R.id.iv_drawer_close, 3);
    }
    // views
    @NonNull
    public final androidx.core.widget.ContentLoadingProgressBar mboundView2;

    public DrawerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIds));
    }
    /**
     * A localFieldCount of 1 reserves the single observer slot that executeBindings gives to
     * item.loading.
     */
    private DrawerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Slot 1 is the progress bar whose visibility executeBindings sets. Its tag is cleared
        // like the root's.
        this.mboundView2 = (androidx.core.widget.ContentLoadingProgressBar) bindings[1];
        this.mboundView2.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 is the full-invalidation flag. It lies inside the 0x7 mask, so the first pass
            // always sets the visibility.
            mDirtyFlags = 0x4L;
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
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Slot 0 is the only observer slot, and its changes go to onChangeItemLoading. Any other
        // slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) variable, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0 only when fieldId is 0. Returning true makes the base class request a rebind.
     */
    private boolean onChangeItemLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ItemLoading, int fieldId) {
        // field id 0 means that all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable DrawerViewModel Item) {
        // The item is stored before bit 1 is set, so the next pass reads the new item's loading.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared in one locked step, so a bit set while this pass runs
        // stays in mDirtyFlags for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean itemLoading = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> item_loading = null;
        boolean itemLoadingAndroidxDatabindingViewDataBindingSafeUnboxItemLoadingD = false;
        // The item is read once into a local, so a setItem call during this pass takes effect only
        // in the next one.
        app.drawer.DrawerViewModel item = mItem;

        // 0x7 covers bits 0 to 2, so item.loading is re-read on any change.
        if ((dirtyFlags & 0x7L) != 0) {



                if (item != null) {
                    // read item.loading
                    item_loading = item.loading;
                }
                // Registering null, which happens when item is null, drops the observer from the
                // previous LiveData. A different LiveData replaces the old one in slot 0, and its
                // changes return through onFieldChange with localFieldId 0.
                updateLiveDataRegistration(0, item_loading);


                // A LiveData with no value yet returns null, and safeUnbox turns null into false.
                // So a null item, a null LiveData or an unset value all pass false to
                // ViewUtils.setVisible.
                if (item_loading != null) {
                    // read item.loading.getValue()
                    itemLoading = item_loading.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(item.loading.getValue())
                itemLoadingAndroidxDatabindingViewDataBindingSafeUnboxItemLoadingD = androidx.databinding.ViewDataBinding.safeUnbox(itemLoading);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            ViewUtils.setVisible(this.mboundView2, itemLoadingAndroidxDatabindingViewDataBindingSafeUnboxItemLoadingD);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.loading
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}

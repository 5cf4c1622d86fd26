/*
 * Binds the icon picker layout, which declares no variables. The constructor finds four views,
 * passes the close icon, the card and the list to LayoutIconPickerBinding, and registers itself on
 * the root. The dirty flag only records that a pass is pending, and executeBindings clears it
 * without touching any view.
 */
package app.databinding;

import ace.jun.simplecontrol.R;

import databinding.LayoutIconPickerBinding;

import android.view.View;

public class IconListBinding extends LayoutIconPickerBinding {

    /**
     * Ids for slots 1 to 3. Slot 0 is the root ConstraintLayout and is not listed, and the array
     * length 4 covers slots 0 to 3.
     */
    public static final android.util.SparseIntArray VIEWS_WITH_IDS = new android.util.SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(ace.jun.simplecontrol.R.id.cv_icon_container, 1);
        VIEWS_WITH_IDS.put(ace.jun.simplecontrol.R.id.rv_icon, 2);
        VIEWS_WITH_IDS.put(ace.jun.simplecontrol.R.id.aiv_icon_close, 3);
    }

    public IconListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEWS_WITH_IDS));
    }
    private IconListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments run close icon (slot 3), card (slot 1), list (slot 2), matching the parent
        // constructor's parameter order rather than slot order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag set here. Any nonzero value keeps hasPendingBindings true
                // until the next pass.
                mDirtyFlags = 0x2L;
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
        // Clearing the flags is the whole pass, since no view in this layout takes a bound value.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

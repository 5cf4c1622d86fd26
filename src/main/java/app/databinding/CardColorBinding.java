/*
 * Paints one card's background from the Integer held in the base class's selectedIndex. setIndex
 * and invalidateAll set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings later takes and clears those flags and, if either bit is set, pushes the colour
 * to the card. hasPendingBindings reports any bit not yet cleared.
 */
package app.databinding;

import ace.jun.simplecontrol.BR;
import ace.jun.simplecontrol.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Binding for list_color_item: one round card whose background is the bound colour. index holds
 * the colour value itself (an ARGB int), so a null index paints the card with 0, transparent.
 */
public class CardColorBinding extends CardIndexBinding {

    /**
     * Maps the colour card's id to slot 1 of the bindings array. Slot 0 holds the root
     * FrameLayout, which is not in this map.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cv_color, 1);
    }

    // Bit 0x1: index set, 0x2: full rebind from invalidateAll.
    public long mDirtyFlags = -1L;

    public CardColorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the card at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private CardColorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialCardView) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
        // Tagging the root lets DataBindingUtil.getBinding find this object from the view later.
        root.setTag(R.id.dataBinding, this);
        // Starts dirty with a full rebind, so the card gets a colour on the first pass even if
        // setIndex is never called.
        invalidateAll();
    }

    @Override
    public void setIndex(@Nullable Integer index) {
        this.selectedIndex = index;
        synchronized (this) {
            // OR keeps bit 0x2 if a full rebind is still pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.index);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Flags are swapped out under the lock, so a setIndex that arrives during the bind
            // marks a new pass instead of being lost.
            mDirtyFlags = 0;
        }
        Integer index = this.selectedIndex;
        // The mask 0x3 covers both bits. For example, setIndex(0xFFFF0000) leaves flags at 0x1,
        // the check passes and the card turns opaque red.
        if ((dirtyFlags & 0x3L) != 0) {
            this.cvColor.setCardBackgroundColor(ViewDataBinding.safeUnbox(index));
        }
    }
}

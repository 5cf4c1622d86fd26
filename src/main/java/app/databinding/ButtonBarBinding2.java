/*
 * Data binding for a button bar that forwards five touch listeners from a ControlViewModel to five
 * of its frames. The constructor maps the root's views into a 14-slot array, clears the frames'
 * tags, marks the root with this binding and calls invalidateAll(). setViewModel() or
 * invalidateAll() then sets a dirty bit and requests a rebind. executeBindings() takes and clears
 * the bits under the lock before setting the listeners.
 */
package app.databinding;

import ace.jun.simplecontrol.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import control.ControlViewModel;

public class ButtonBarBinding2 extends ControlPanelBinding2 {

    /**
     * Maps view ids to slots 6 through 13. Slots 0 to 5 are not listed here; they hold the six
     * frames whose tags the constructor clears.
     */
    public static final @Nullable SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button_container, 6);
        sViewsWithIds.put(R.id.spaceStart, 7);
        sViewsWithIds.put(R.id.iv_button1, 8);
        sViewsWithIds.put(R.id.iv_button2, 9);
        sViewsWithIds.put(R.id.iv_button3, 10);
        sViewsWithIds.put(R.id.iv_button4, 11);
        sViewsWithIds.put(R.id.iv_button5, 12);
        sViewsWithIds.put(R.id.spaceEnd, 13);
    }
    /**
     * Bit 0x1 is set by setViewModel and bit 0x2 by invalidateAll(). The initial -1 sets both, so the first
     * executeBindings() applies the listeners.
     */
    public long mDirtyFlags = -1L;

    public ButtonBarBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private ButtonBarBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes one slot. The ids in sViewsWithIds fill slots 6 to 13 and the frames
        // fill 0 to 5, so a changed slot number here must match its map entry.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[6], (FrameLayout) bindings[0], (FrameLayout) bindings[5], (FrameLayout) bindings[1], (FrameLayout) bindings[4], (AppCompatImageView) bindings[8], (AppCompatImageView) bindings[9], (AppCompatImageView) bindings[10], (AppCompatImageView) bindings[11], (AppCompatImageView) bindings[12], (FrameLayout) bindings[2], (View) bindings[13], (View) bindings[7], (FrameLayout) bindings[3]);
        this.topFrame.setTag(null);
        this.bottomFrame.setTag(null);
        this.leftFrame.setTag(null);
        this.rightFrame.setTag(null);
        this.panelFrame.setTag(null);
        this.contentFrame.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The flags hold 2 after this call, replacing the initial -1, and a rebind has been
        // requested.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The flags are read and zeroed under the lock, so a change made during this pass sets a
        // new bit and is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnTouchListener slot1TouchListener = null;
        View.OnTouchListener slot2TouchListener = null;
        View.OnTouchListener slot5TouchListener = null;
        View.OnTouchListener slot3TouchListener = null;
        View.OnTouchListener slot4TouchListener = null;
        // The model is read once, so both blocks below use the same instance even if setViewModel
        // runs meanwhile.
        ControlViewModel viewModel = mViewModel;

        if ((dirtyFlags & 3L) != 0) {
                // With no model every listener stays null, and the frames below have their touch
                // listeners removed.
                if (viewModel != null) {
                    slot2TouchListener = viewModel.getSlot2TouchListener();
                    slot3TouchListener = viewModel.getSlot3TouchListener();
                    slot1TouchListener = viewModel.getSlot1TouchListener();
                    slot4TouchListener = viewModel.getSlot4TouchListener();
                    slot5TouchListener = viewModel.getSlot5TouchListener();
                }
        }
        if ((dirtyFlags & 3L) != 0) {
            // Slot 1 goes to bottomFrame, 2 to leftFrame, 5 to rightFrame, 3 to panelFrame and 4
            // to contentFrame; topFrame gets none.
            this.bottomFrame.setOnTouchListener(slot1TouchListener);
            this.leftFrame.setOnTouchListener(slot2TouchListener);
            this.rightFrame.setOnTouchListener(slot5TouchListener);
            this.panelFrame.setOnTouchListener(slot3TouchListener);
            this.contentFrame.setOnTouchListener(slot4TouchListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces any pending 0x1 bit instead of adding to it. The listeners are still
            // applied, because executeBindings() tests both bits together.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * No observable fields are tracked, so a field change never marks this binding dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
    }

    @Override
    public void setViewModel(@Nullable ControlViewModel ViewModel) {
        // The model is stored before the bit is set, so an executeBindings() that sees bit 0x1 also reads the
        // new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

}

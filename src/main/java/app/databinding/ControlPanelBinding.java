/*
 * Binds the control panel layout. The constructor has mapBindings collect sixteen views into an
 * array, and the private constructor hands them to ControlPanelBindingBase as typed fields. A
 * ControlViewModel set through setTouchHandler supplies touch listeners for five of the
 * containers. Setting the handler or invalidating sets bits in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock, reads the five listeners and
 * attaches them, and a null handler leaves every listener null, which detaches them.
 */
package app.databinding;

import ace.jun.simplecontrol.R;

import android.view.View;

public class ControlPanelBinding extends ControlPanelBindingBase {

    /**
     * Maps each layout id to its slot in the bindings array. Slots 0 to 5 are not listed, so
     * mapBindings fills them without an id lookup. The highest slot is 15, which is why the array
     * holds 16 entries.
     */
    public static final android.util.SparseIntArray VIEWS_WITH_IDS = new android.util.SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(ace.jun.simplecontrol.R.id.fl_floating_container, 6);
        VIEWS_WITH_IDS.put(ace.jun.simplecontrol.R.id.control_button, 7);
        VIEWS_WITH_IDS.put(ace.jun.simplecontrol.R.id.button_container, 8);
        VIEWS_WITH_IDS.put(ace.jun.simplecontrol.R.id.spaceStart, 9);
        VIEWS_WITH_IDS.put(ace.jun.simplecontrol.R.id.iv_button1, 10);
        VIEWS_WITH_IDS.put(ace.jun.simplecontrol.R.id.iv_button2, 11);
        VIEWS_WITH_IDS.put(ace.jun.simplecontrol.R.id.iv_button3, 12);
        VIEWS_WITH_IDS.put(ace.jun.simplecontrol.R.id.iv_button4, 13);
        VIEWS_WITH_IDS.put(ace.jun.simplecontrol.R.id.iv_button5, 14);
        VIEWS_WITH_IDS.put(ace.jun.simplecontrol.R.id.spaceEnd, 15);
    }

    public ControlPanelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 16 is the array length, one more than the highest slot, 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, VIEWS_WITH_IDS));
    }
    /**
     * Casts each slot to its view type in the order of the base constructor's parameters, so a
     * slot holding a view of another type throws ClassCastException as soon as the binding is
     * built. The 0 passed first is the count of observed fields.
     */
    private ControlPanelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (android.widget.FrameLayout) bindings[2]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[9]
            , (android.widget.FrameLayout) bindings[3]
            );
        // Clears the tags on these containers now that the views are held in fields.
        this.floatingContainer.setTag(null);
        this.clickContainer.setTag(null);
        this.longClickContainer.setTag(null);
        this.swipeContainer.setTag(null);
        this.rightContainer.setTag(null);
        this.leftContainer.setTag(null);
        // Stores this binding on the root view under the dataBinding id, so it can be looked up
        // again from the view.
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty, so the first executeBindings pass runs its attach step even if
        // no handler has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so a pending 0x1 bit is replaced. Nothing is lost, because
        // executeBindings tests both bits with the mask 0x3.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while any bit is set, that is, while an executeBindings pass still has work
        // to do.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count is 0), so this reports no change.
        return false;
    }

    @Override
    public void setTouchHandler(control.ControlViewModel TouchHandler) {
        this.mTouchHandler = TouchHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a handler set during the pass raises
        // a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so all five listeners come from the same handler even if
        // setTouchHandler runs during the pass.
        control.ControlViewModel touchHandler = mTouchHandler;
        android.view.View.OnTouchListener slot3TouchListener = null;
        android.view.View.OnTouchListener slot5TouchListener = null;
        android.view.View.OnTouchListener slot1TouchListener = null;
        android.view.View.OnTouchListener slot4TouchListener = null;
        android.view.View.OnTouchListener slot2TouchListener = null;

        // Either bit causes the read: 0x1 after setTouchHandler, 0x2 after invalidateAll. For
        // example, after construction the flags are 0x2, and 0x2 & 0x3 = 0x2 is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {
                if (touchHandler != null) {
                    // read touchHandler.slot1TouchListener
                    slot1TouchListener = touchHandler.getSlot1TouchListener();
                    // read touchHandler.slot2TouchListener
                    slot2TouchListener = touchHandler.getSlot2TouchListener();
                    // read touchHandler.slot5TouchListener
                    slot5TouchListener = touchHandler.getSlot5TouchListener();
                    // read touchHandler.slot3TouchListener
                    slot3TouchListener = touchHandler.getSlot3TouchListener();
                    // read touchHandler.slot4TouchListener
                    slot4TouchListener = touchHandler.getSlot4TouchListener();
                }
        }
        // Slot numbers do not follow container order: slot 5 goes to the click container, 1 to
        // long click, 4 to swipe, 2 to right and 3 to left. A null listener removes any listener
        // set on an earlier pass.
        if ((dirtyFlags & 0x3L) != 0) {
                    this.clickContainer.setOnTouchListener(slot5TouchListener);
                    this.longClickContainer.setOnTouchListener(slot1TouchListener);
                    this.swipeContainer.setOnTouchListener(slot4TouchListener);
                    this.rightContainer.setOnTouchListener(slot2TouchListener);
                    this.leftContainer.setOnTouchListener(slot3TouchListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

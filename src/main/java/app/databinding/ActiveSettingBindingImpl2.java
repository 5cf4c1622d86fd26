/*
 * Builds the concrete binding for the layout described by ActiveSettingBinding2. A static table
 * gives each child view id a slot, mapBindings walks the inflated tree and fills a 22-slot array,
 * and the private constructor casts each slot into the base class's fields. There are no variables
 * or observed fields, so the dirty flags need one bit. invalidateAll sets that bit and
 * executeBindings clears it without touching any view. Construction ends by tagging the root with
 * this binding and requesting a first pass.
 */
package app.databinding;

import ace.jun.simplecontrol.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ActiveSettingBindingImpl2 extends ActiveSettingBinding2  {

    /**
     * Maps a view id to its slot in the bindings array. Slots 1 to 21 are filled by id, and slot
     * 0, which has no entry here, is filled from the root's tag. Example:
     * R.id.sl_active_bottomHeight maps to 5, and bindings[5] is the first slider argument, stored
     * as slActiveBottomHeight.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.sw_active_bottom, 1);
        viewIds.put(R.id.tv_active_bottomSize, 2);
        viewIds.put(R.id.sl_active_bottomSize, 3);
        viewIds.put(R.id.tv_active_bottomHeight, 4);
        viewIds.put(R.id.sl_active_bottomHeight, 5);
        viewIds.put(R.id.tv_active_bottomPosition, 6);
        viewIds.put(R.id.sl_active_bottomPosition, 7);
        viewIds.put(R.id.sw_active_left, 8);
        viewIds.put(R.id.tv_active_leftSize, 9);
        viewIds.put(R.id.sl_active_leftSize, 10);
        viewIds.put(R.id.tv_active_leftHeight, 11);
        viewIds.put(R.id.sl_active_leftHeight, 12);
        viewIds.put(R.id.tv_active_leftPosition, 13);
        viewIds.put(R.id.sl_active_leftPosition, 14);
        viewIds.put(R.id.sw_active_right, 15);
        viewIds.put(R.id.tv_active_rightSize, 16);
        viewIds.put(R.id.sl_active_rightSize, 17);
        viewIds.put(R.id.tv_active_rightHeight, 18);
        viewIds.put(R.id.sl_active_rightHeight, 19);
        viewIds.put(R.id.tv_active_rightPosition, 20);
        viewIds.put(R.id.sl_active_rightPosition, 21);
    }

    /**
     * mapBindings allocates 22 slots, numbered 0 to 21, and fills them by walking root. The null
     * argument means the layout includes no other bound layouts.
     */
    public ActiveSettingBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, viewIds));
    }
    /**
     * Casts each slot to the type the base constructor expects at that position. A slot with no
     * matching view stays null and reaches the base as null, while a view of a different type
     * throws ClassCastException here.
     */
    private ActiveSettingBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.slider.Slider) bindings[5]
            , (com.google.android.material.slider.Slider) bindings[7]
            , (com.google.android.material.slider.Slider) bindings[3]
            , (com.google.android.material.slider.Slider) bindings[12]
            , (com.google.android.material.slider.Slider) bindings[14]
            , (com.google.android.material.slider.Slider) bindings[10]
            , (com.google.android.material.slider.Slider) bindings[19]
            , (com.google.android.material.slider.Slider) bindings[21]
            , (com.google.android.material.slider.Slider) bindings[17]
            , (ace.jun.simplecontrol.view.SwitchUser) bindings[1]
            , (ace.jun.simplecontrol.view.SwitchUser) bindings[8]
            , (ace.jun.simplecontrol.view.SwitchUser) bindings[15]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[18]
            , (com.google.android.material.textview.MaterialTextView) bindings[20]
            , (com.google.android.material.textview.MaterialTextView) bindings[16]
            );
        // Removes the tag the container carried in the layout now that its slot is resolved,
        // leaving the view's tag free.
        this.rootLayout.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, which is where
        // DataBindingUtil.getBinding looks for it.
        root.setTag(R.id.dataBinding, this);
        // Sets the only dirty bit and schedules a pass, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the all-ones starting value with bit 0, the only flag this class defines.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flags. The layout binds no expressions, so a pass changes no view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

/*
 * Data binding for a layout of three groups, each with one SwitchUser, three Sliders and three
 * MaterialTextView labels, and no binding expressions. The constructor maps the root into a
 * 22-slot array with ViewDataBinding.o, passes the views to SwitchSliderBaseBinding, untags
 * mboundView0, marks the root with this binding and calls l(). The state lives in mDirtyFlags: l()
 * sets it to 1, f() clears it and j() reports whether it is non-zero.
 */
package app.databinding;

import ace.jun.simplecontrol.R;
import ace.jun.simplecontrol.view.SwitchUser;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;

import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;

public class SwitchSliderBinding extends SwitchSliderBaseBinding {

    /**
     * Maps 21 view ids to slots 1 to 21. Slot 0 is the ConstraintLayout passed first to the
     * superclass.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sw_active_bottom, 1);
        sViewsWithIds.put(R.id.tv_active_bottomSize, 2);
        sViewsWithIds.put(R.id.sl_active_bottomSize, 3);
        sViewsWithIds.put(R.id.tv_active_bottomHeight, 4);
        sViewsWithIds.put(R.id.sl_active_bottomHeight, 5);
        sViewsWithIds.put(R.id.tv_active_bottomPosition, 6);
        sViewsWithIds.put(R.id.sl_active_bottomPosition, 7);
        sViewsWithIds.put(R.id.sw_active_left, 8);
        sViewsWithIds.put(R.id.tv_active_leftSize, 9);
        sViewsWithIds.put(R.id.sl_active_leftSize, 10);
        sViewsWithIds.put(R.id.tv_active_leftHeight, 11);
        sViewsWithIds.put(R.id.sl_active_leftHeight, 12);
        sViewsWithIds.put(R.id.tv_active_leftPosition, 13);
        sViewsWithIds.put(R.id.sl_active_leftPosition, 14);
        sViewsWithIds.put(R.id.sw_active_right, 15);
        sViewsWithIds.put(R.id.tv_active_rightSize, 16);
        sViewsWithIds.put(R.id.sl_active_rightSize, 17);
        sViewsWithIds.put(R.id.tv_active_rightHeight, 18);
        sViewsWithIds.put(R.id.sl_active_rightHeight, 19);
        sViewsWithIds.put(R.id.tv_active_rightPosition, 20);
        sViewsWithIds.put(R.id.sl_active_rightPosition, 21);
    }
    /**
     * Starts with every bit set. l() in the constructor then replaces the value with 1, so j()
     * stays true until f() runs.
     */
    public long mDirtyFlags = -1L;

    public SwitchSliderBinding(e_2 bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.o(bindingComponent, root, 22, null, sViewsWithIds));
    }

    private SwitchSliderBinding(e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (Slider) bindings[5], (Slider) bindings[7], (Slider) bindings[3], (Slider) bindings[12], (Slider) bindings[14], (Slider) bindings[10], (Slider) bindings[19], (Slider) bindings[21], (Slider) bindings[17], (SwitchUser) bindings[1], (SwitchUser) bindings[8], (SwitchUser) bindings[15], (MaterialTextView) bindings[4], (MaterialTextView) bindings[6], (MaterialTextView) bindings[2], (MaterialTextView) bindings[11], (MaterialTextView) bindings[13], (MaterialTextView) bindings[9], (MaterialTextView) bindings[18], (MaterialTextView) bindings[20], (MaterialTextView) bindings[16]);
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        l();
    }

    @Override
    public void f() {
        // Clearing the flags under the lock is all this pass does, since no views are written.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean j() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void l() {
        // Assigns rather than ORs, so any earlier value becomes 1 before s() is called.
        synchronized (this) {
            mDirtyFlags = 1;
        }
        s();
    }

    /**
     * Returns false for every field id, so no field change marks the binding dirty.
     */
    @Override
    public boolean p(int localFieldId, Object object, int fieldId) {
        return false;
    }

}

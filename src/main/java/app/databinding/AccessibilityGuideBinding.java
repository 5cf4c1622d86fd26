/*
 * Turns an inflated card layout into typed view references. The public constructor maps the root's
 * views into a five-slot array, and the private one casts the slots and hands them to
 * CardBaseBinding. There are no expressions or observed fields, so dirtyFlags only records whether
 * the first pass is still owed, and executeBindings() just clears it.
 */
package app.databinding;

import ace.jun.simplecontrol.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public class AccessibilityGuideBinding extends CardBaseBinding {


    /**
     * Maps layout view ids to slots 1 to 4 of the bindings array; slot 0 is not listed in this
     * table.
     */
    public static final SparseIntArray idToIndex;

    static {
        idToIndex = new SparseIntArray();
        idToIndex.put(R.id.cv_vibrate_container, 1);
        idToIndex.put(R.id.cl_vibrate_container, 2);
        idToIndex.put(R.id.tv_accSettingGuide_contents, 3);
        idToIndex.put(R.id.aiv_accSettingGuide_close, 4);
    }

    /**
     * -1 sets every bit, so hasPendingBindings() reports pending work from the start. invalidateAll() in the constructor then
     * narrows it to bit 1.
     */
    public long dirtyFlags = -1;

    public AccessibilityGuideBinding(DataBindingComponent _bindingComponent, View _root) {
        // The count 5 must stay above every slot number in idToIndex, or the highest mapped view
        // has no place in the array.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 5, null, idToIndex));
    }

    private AccessibilityGuideBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // Local field count 0 means nothing is observed, which is why onFieldChange() returns
        // false. The casts follow CardBaseBinding's parameter order, not slot order.
        super(_bindingComponent, _root, 0
                , (AppCompatImageView) bindings[4]
                , (ConstraintLayout) bindings[2]
                , (MaterialCardView) bindings[1]
                , (FrameLayout) bindings[0]
                , (MaterialTextView) bindings[3]
        );
        this.adContainer.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can be looked up from the
        // view later.
        _root.setTag(R.id.dataBinding, this);
        // Leaves dirtyFlags at 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With nothing to bind, a pass only marks the binding clean.
            this.dirtyFlags = 0;
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


}

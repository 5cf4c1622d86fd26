/*
 * Binds a guide card layout that has no variables or observed fields: the constructor maps five
 * view slots and hands them to CardBaseBinding. mDirtyFlags only records whether the first binding
 * pass is still due, since executeBindings() has nothing to set and just clears it.
 */
package app.databinding;

import ace.jun.simplecontrol.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public class AccSettingGuideBinding extends CardBaseBinding {
    /**
     * Maps view ids to slots 1 to 4 of the array that mapBindings() fills; slot 0 is not in this
     * table.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        viewIds.put(R.id.cv_vibrate_container, 1);
        viewIds.put(R.id.cl_vibrate_container, 2);
        viewIds.put(R.id.tv_accSettingGuide_contents, 3);
        viewIds.put(R.id.aiv_accSettingGuide_close, 4);
    }

    public AccSettingGuideBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, viewIds));
    }

    private AccSettingGuideBinding(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
        // The third argument reserves 0 observed local fields, which is why onFieldChange() has
        // nothing to match.
        super(dataBindingComponent, view, 0, (AppCompatImageView) objects[4], (ConstraintLayout) objects[2], (MaterialCardView) objects[1], (FrameLayout) objects[0], (MaterialTextView) objects[3]);
        // -1 is replaced by 1 in invalidateAll() just below.
        this.mDirtyFlags = -1;
        this.adContainer.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding() can find it from the
        // view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Bit 1 keeps hasPendingBindings() true until executeBindings() runs.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}

/*
 * Finds the six views of a control size option layout plus its root and passes them to the base
 * class, which keeps the root and both sliders. A view model is accepted through setViewModel but
 * binds nothing, so executeBindings only clears the dirty bits.
 */
package app.databinding;

import ace.jun.simplecontrol.R;
import ace.jun.simplecontrol.viewmodel.OptionVM;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;

public class OptionControlBinding extends OptionControlBaseBinding {

    /**
     * Ids fill slots 1 to 6; the root layout takes slot 0 through its layout tag.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.tv_option_controlSize, 1);
        viewIds.put(R.id.aiv_option_sizeShort, 2);
        viewIds.put(R.id.sb_option_controlSize, 3);
        viewIds.put(R.id.tv_option_controlSizeLong, 4);
        viewIds.put(R.id.aiv_option_sizeLongSize, 5);
        viewIds.put(R.id.sb_option_controlSizeLong, 6);
    }
    public long mDirtyFlags = -1L;

    public OptionControlBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots hold indices 0 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIds));
    }

    private OptionControlBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 becomes optionLayout, slot 3 the short slider and slot 6 the long slider.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[5]
                , (AppCompatImageView) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (Slider) bindings[3]
                , (Slider) bindings[6]
                , (MaterialTextView) bindings[1]
                , (MaterialTextView) bindings[4]
        );
        // Clears the root's lookup tag after the scan.
        this.optionLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2 for a full rebind; no code here sets bit 0x1.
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

    /**
     * The body is empty: the model is neither stored nor marked dirty, so setting it leaves the
     * views unchanged.
     */
    @Override
    public void setViewModel(@Nullable OptionVM viewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is pushed to views, so clearing the bits is all a bind does.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

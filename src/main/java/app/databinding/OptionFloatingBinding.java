/*
 * Finds the four views of a floating size option layout plus its root and passes them to the base
 * class, which keeps the root and the slider. setViewModel binds nothing, so executeBindings only
 * clears the dirty bits.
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

public class OptionFloatingBinding extends OptionFloatingBaseBinding {

    /**
     * Ids fill slots 1 to 4, and the root layout fills slot 0 by its tag.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.tv_option_floating_controlSize, 1);
        viewIds.put(R.id.aiv_option_floating_vertical, 2);
        viewIds.put(R.id.aiv_option_floating_horizontal, 3);
        viewIds.put(R.id.sb_option_floating_controlSize, 4);
    }
    public long mDirtyFlags = -1L;

    public OptionFloatingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover indices 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private OptionFloatingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3, the horizontal icon, is passed before slot 2, the vertical one; slot 4 becomes
        // the slider.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[3]
                , (AppCompatImageView) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (Slider) bindings[4]
                , (MaterialTextView) bindings[1]
        );
        // Removes the root's layout tag once it is found.
        this.optionLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-rebind bit 0x2; nothing here sets 0x1.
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
     * The model is neither stored nor marked dirty, so the views stay as they are.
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
        // With no bound values, a bind only clears the bits.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

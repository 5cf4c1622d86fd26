/*
 * Binds the vibration settings layout: mapBindings collects eleven views, and the private
 * constructor passes them to VibeSettingBinding as typed fields. setViewModel stores a
 * VibeSettingVM in mViewModel but sets no dirty flag and requests no rebind. executeBindings only
 * clears the flags, so no view is updated from the model.
 */
package app.databinding;

import ace.jun.simplecontrol.R;

import android.view.View;

public class VibrateSettingBinding extends VibeSettingBinding {

    /**
     * Ten ids fill slots 1 to 10, and slot 0, the root FrameLayout, is left out, giving an array
     * length of 11.
     */
    public static final android.util.SparseIntArray VIEWS_WITH_IDS = new android.util.SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(ace.jun.simplecontrol.R.id.aiv_vibrate_close, 1);
        VIEWS_WITH_IDS.put(ace.jun.simplecontrol.R.id.cv_vibrate_container, 2);
        VIEWS_WITH_IDS.put(ace.jun.simplecontrol.R.id.cl_vibrate_container, 3);
        VIEWS_WITH_IDS.put(ace.jun.simplecontrol.R.id.tv_vibrate_title, 4);
        VIEWS_WITH_IDS.put(ace.jun.simplecontrol.R.id.bt_vibrate_click, 5);
        VIEWS_WITH_IDS.put(ace.jun.simplecontrol.R.id.sl_vibrate_click, 6);
        VIEWS_WITH_IDS.put(ace.jun.simplecontrol.R.id.bt_vibrate_longClick, 7);
        VIEWS_WITH_IDS.put(ace.jun.simplecontrol.R.id.sl_vibrate_longClick, 8);
        VIEWS_WITH_IDS.put(ace.jun.simplecontrol.R.id.bt_vibrate_swipe, 9);
        VIEWS_WITH_IDS.put(ace.jun.simplecontrol.R.id.sl_vibrate_swipe, 10);
    }

    public VibrateSettingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, VIEWS_WITH_IDS));
    }
    private VibrateSettingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast order follows the parent's parameters. The close icon is slot 1, the three label
        // views are slots 5, 7 and 9, and the three sliders are slots 6, 8 and 10, so swapping two
        // sliders would compile but bind the wrong ones.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (com.google.android.material.slider.Slider) bindings[6]
            , (com.google.android.material.slider.Slider) bindings[8]
            , (com.google.android.material.slider.Slider) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            );
        // sliderContainer is assigned by the parent constructor, so it can be untagged here.
        this.sliderContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the flag that keeps hasPendingBindings true until the next pass.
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
    public void setViewModel(ace.jun.simplecontrol.viewmodel.VibeSettingVM viewModel) {
        this.mViewModel = viewModel;
    }

    @Override
    public void executeBindings() {
        // The pass only resets the flags, and no slider or label reads the model.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

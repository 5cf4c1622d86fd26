package app.databinding;

import ace.jun.simplecontrol.R;
import ace.jun.simplecontrol.viewmodel.ActiveSettingVM;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * vm is the only bound value, and it goes to the floating include. For all three includes this
 * class forwards the pending check, full rebind and lifecycle owner.
 */
public class ActiveSettingBindingImpl extends ActiveSettingBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The three arrays line up by position: the name, slot and layout at each index belong
        // together. Slots 2, 3 and 4 are the ones the constructor casts to SliderSettingsBinding,
        // ActiveCustomBinding and FloatingBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1
            , new String[] {"layout_active_auto", "layout_active_custom", "layout_floating"}
            , new int[] {2, 3, 4}
            , new int[] {R.layout.layout_active_auto, R.layout.layout_active_custom,
                R.layout.layout_floating});
        // Slots 5 to 14 follow the include slots. With slot 0 for the root and 1 for activeRoot,
        // 15 slots are read.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.aiv_active_close, 5);
        sViewsWithIds.put(R.id.cv_active_container, 6);
        sViewsWithIds.put(R.id.tv_active_type, 7);
        sViewsWithIds.put(R.id.aiv_active_typeExpend, 8);
        sViewsWithIds.put(R.id.tv_active_vertical, 9);
        sViewsWithIds.put(R.id.tv_active_horizontal, 10);
        sViewsWithIds.put(R.id.sc_active_Container, 11);
        sViewsWithIds.put(R.id.cl_active_Container, 12);
        sViewsWithIds.put(R.id.tv_active_reset, 13);
        sViewsWithIds.put(R.id.aiv_active_reset, 14);
    }

    public ActiveSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActiveSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 3 matches the three localFieldId cases in onFieldChange(). Arguments follow the base
        // constructor's order; for example activeReset is slot 14 and comes second.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            , (android.widget.FrameLayout) bindings[0]
            , (SliderSettingsBinding) bindings[2]
            , (ActiveSettingBinding2) bindings[3]
            , (FloatingBinding) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            );
        this.activeRoot.setTag(null);
        this.frameActiveContainer.setTag(null);
        // mark the included layouts as contained in this binding
        if (this.activeAuto != null) {
            setContainedBinding(this.activeAuto);
        }
        if (this.activeCustom != null) {
            setContainedBinding(this.activeCustom);
        }
        if (this.floating != null) {
            setContainedBinding(this.floating);
        }
        // invalidateAll() below and executeBindings() call all three includes with no null check, so each must be non-null.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setVm(@Nullable ActiveSettingVM Vm) {
        this.vm = Vm;
        synchronized(this) {
            // Bit 0x8 is vm, and executeBindings() tests it together with 0x10.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Includes 0, 1, 2 map to bits 0x1, 0x2, 0x4, and only fieldId 0 counts. Any other fieldId
        // or localFieldId sets nothing and returns false.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2 :
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing under the lock means a setVm during this pass lands in the next
        // one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ActiveSettingVM vm = this.vm;

        // 0x18 = 0x8 (vm set) | 0x10 (full rebind from invalidateAll()). The include bits 0x1 to 0x4 alone do
        // not reach this branch, and a null vm is still passed on.
        if ((dirtyFlags & 0x18L) != 0) {
            floating.setViewModel(vm);
        }
        // Called on every pass, whatever the bits.
        executeBindingsOn(activeAuto);
        executeBindingsOn(activeCustom);
        executeBindingsOn(floating);
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked first, then each include in order; the first pending one ends the
        // check.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (activeAuto.hasPendingBindings()) {
            return true;
        }
        if (activeCustom.hasPendingBindings()) {
            return true;
        }
        if (floating.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces rather than ORs the bits, and 0x10 alone satisfies the 0x18 test in executeBindings().
            // The includes are reset before requestRebind() runs.
            dirtyFlags = 0x10L;
        }
        activeAuto.invalidateAll();
        activeCustom.invalidateAll();
        floating.invalidateAll();
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is applied here first, then handed to each include in the same order used
        // elsewhere.
        super.setLifecycleOwner(lifecycleOwner);
        activeAuto.setLifecycleOwner(lifecycleOwner);
        activeCustom.setLifecycleOwner(lifecycleOwner);
        floating.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activeAuto
        flag 1 (0x2L): activeCustom
        flag 2 (0x4L): floating
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}

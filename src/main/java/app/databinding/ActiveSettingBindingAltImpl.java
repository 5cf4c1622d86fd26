/*
 * Concrete binding for the active-settings layout, built from fifteen slots: the root frame, the
 * inner root, three included layouts in slots 2 to 4 and ten views found by id. A long bit field
 * records what needs rebinding: p() sets bits 0x1 to 0x4 for the three includes, setVm() sets 0x8
 * and l() sets 0x10. f() takes and clears the bits under the lock, passes the view model to the
 * floating include when 0x8 or 0x10 is set, and then calls g() on all three includes. j() reports
 * pending work here or in any include, and l() and u() forward to all three includes.
 */
package app.databinding;

import ace.jun.simplecontrol.R;
import ace.jun.simplecontrol.viewmodel.ActiveSettingVM;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActiveSettingBindingAltImpl extends ActiveSettingBinding  {

    public static final ViewDataBinding.e_2 sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The include entry lists three include tags with slots 2, 3 and 4 and their layout
        // resources. The constructor casts those same slots to the three include bindings.
        sIncludes = new ViewDataBinding.e_2(15);
        sIncludes.a(1
            , new String[] {"layout_active_auto", "layout_active_custom", "layout_floating"}
            , new int[] {2, 3, 4}
            , new int[] {R.layout.layout_active_auto, R.layout.layout_active_custom,
                R.layout.layout_floating});
        // The ten id-mapped views take slots 5 to 14, after the root frame (0), the inner layout
        // (1) and the includes (2 to 4).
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

    public ActiveSettingBindingAltImpl(@Nullable androidx.databinding.e_2 bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.o(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActiveSettingBindingAltImpl(androidx.databinding.e_2 bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 3, one per case in p(). The casts follow the base constructor's
        // parameter order, so slot 14 comes second and the root frame in slot 0 comes seventh.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            , (android.widget.FrameLayout) bindings[0]
            , (SliderSettingsBinding) bindings[2]
            , (ActiveCustomBinding) bindings[3]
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
            this.activeAuto.k = this;
        }
        if (this.activeCustom != null) {
            this.activeCustom.k = this;
        }
        if (this.floating != null) {
            this.floating.k = this;
        }
        root.setTag(R.id.dataBinding, this);
        // l() calls into all three includes with no null check, so slots 2 to 4 must hold bindings
        // when it runs.
        l();
    }

    @Override
    public void setVm(@Nullable ActiveSettingVM Vm) {
        // The field is set before the bit, so the rebind that follows sees the new view model.
        // Null is stored as is and still passed on.
        this.vm = Vm;
        synchronized(this) {
            // 0x8 on its own is enough for f() to forward the view model, because f() tests the
            // mask 0x18.
            dirtyFlags |= 0x8L;
        }
        c(5);
        super.s();
    }


    @Override
    public boolean p(int localFieldId, @Nullable Object object, int fieldId) {
        // Each local field maps to one bit: 0 to 0x1, 1 to 0x2 and 2 to 0x4. Only fieldId 0 marks
        // a change. Any other fieldId, or a localFieldId above 2, returns false and sets nothing.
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
    public void f() {
        long dirtyFlags = 0;
        // Reads and zeroes the bits in one locked step, so a bit set while the rest of f() runs
        // stays for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ActiveSettingVM vm = this.vm;

        // 0x18 is 0x8 (new vm) or 0x10 (from l()). For example, flags of 0x2 alone give 0x2 & 0x18
        // = 0, so the view model is not passed again, but the includes below still run.
        if ((dirtyFlags & 0x18L) != 0) {
            floating.setViewModel(vm);
        }
        // The includes are processed every time f() runs, whatever bits were set, and only after
        // floating has received the view model.
        activeAuto.g();
        activeCustom.g();
        floating.g();
    }

    @Override
    public boolean j() {
        // This binding's own bits are checked first under the lock. The includes are then asked in
        // order, and the first true ends the check.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (activeAuto.j()) {
            return true;
        }
        if (activeCustom.j()) {
            return true;
        }
        if (floating.j()) {
            return true;
        }
        return false;
    }

    @Override
    public void l() {
        synchronized(this) {
            // Assigned rather than ORed, so earlier bits are dropped. 0x10 alone satisfies the
            // 0x18 test in f().
            dirtyFlags = 0x10L;
        }
        activeAuto.l();
        activeCustom.l();
        floating.l();
        super.s();
    }

    @Override
    public void u(@Nullable androidx.lifecycle.r_2 lifecycleOwner) {
        // The owner is set on this binding first and then on each include, so all four share it.
        super.u(lifecycleOwner);
        activeAuto.u(lifecycleOwner);
        activeCustom.u(lifecycleOwner);
        floating.u(lifecycleOwner);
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

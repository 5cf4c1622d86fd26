/*
 * Binds a guide card holding the three navigation logos, three texts and a set button. The public
 * constructor maps the root into nine slots, and the private one casts them into
 * ButtonBaseBinding's parameter order. Nothing is bound or observed, so the dirty flags only
 * record whether the first pass is still owed.
 */
package app.databinding;

import ace.jun.simplecontrol.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public class GuideLogoBinding extends ButtonBaseBinding {


    /**
     * Slot 0 is not listed here; slots 1–8 hold the container, the three logos, the three texts
     * and the button.
     */
    public static final SparseIntArray idToIndex;

    static {
        idToIndex = new SparseIntArray();
        idToIndex.put(R.id.cl_accGuide_logoContainer, 1);
        idToIndex.put(R.id.aiv_main_logoBack, 2);
        idToIndex.put(R.id.aiv_main_logoHome, 3);
        idToIndex.put(R.id.aiv_main_logoRecent, 4);
        idToIndex.put(R.id.mtv_title, 5);
        idToIndex.put(R.id.mtv_contents1, 6);
        idToIndex.put(R.id.mtv_contents2, 7);
        idToIndex.put(R.id.mbt_set, 8);
    }

    /**
     * Starts at -1, with every bit set, so hasPendingBindings() is true before the first pass; the
     * constructor's invalidateAll() then sets it to 1.
     */
    public long dirtyFlags = -1;

    public GuideLogoBinding(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 9, null, idToIndex));
    }

    private GuideLogoBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // null goes in for aviImage; of all these views, ButtonBaseBinding keeps only bindings[8]
        // as button.
        super(_bindingComponent, _root, 0
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[3]
                , (AppCompatImageView) bindings[4]
                , null
                , (ConstraintLayout) bindings[1]
                , (MaterialButton) bindings[8]
                , (MaterialTextView) bindings[6]
                , (MaterialTextView) bindings[7]
                , (MaterialTextView) bindings[5]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets the binding be looked up from its root view.
        _root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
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
        // Local field count 0, so no observed field can ever report a change.
        return false;
    }


}

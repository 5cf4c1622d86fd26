/*
 * Binds a settings card with an image, three texts and a set button to typed view references. The
 * public constructor maps five ids plus the root into six slots. The private one fills
 * ButtonBaseBinding's parameters and passes null for the three small icons and the inner layout.
 * Nothing is bound or observed, so the flags only mark the first pass as pending.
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

public class SettingCardBinding extends ButtonBaseBinding {


    public static final SparseIntArray idToIndex;

    static {
        idToIndex = new SparseIntArray();
        idToIndex.put(R.id.avi_image, 1);
        idToIndex.put(R.id.mtv_title, 2);
        idToIndex.put(R.id.mtv_contents1, 3);
        idToIndex.put(R.id.mtv_contents2, 4);
        idToIndex.put(R.id.mbt_set, 5);
    }

    /**
     * -1 keeps hasPendingBindings() true until the constructor's invalidateAll() and the first
     * pass run.
     */
    public long dirtyFlags = -1;


    public SettingCardBinding(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 6, null, idToIndex));
    }

    private SettingCardBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // The texts go in as contents1 (slot 3), contents2 (slot 4) and title (slot 2);
        // ButtonBaseBinding keeps only the button at slot 5.
        super(_bindingComponent, _root, 0
                , null
                , null
                , null
                , (AppCompatImageView) bindings[1]
                , null
                , (MaterialButton) bindings[5]
                , (MaterialTextView) bindings[3]
                , (MaterialTextView) bindings[4]
                , (MaterialTextView) bindings[2]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets the binding be looked up from its root view.
        _root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With nothing to bind, clearing the flags is the whole pass.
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
        // A single bit is enough. Any nonzero value keeps hasPendingBindings() true until executeBindings() runs.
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

/*
 * Binds a row of three navigation icons inside a ConstraintLayout root. The public constructor
 * maps the root and the icons into four slots. The private one passes them to ShortcutBaseBinding
 * in back, home, recent order, which is the reverse of their slot numbers. setIconItem() only
 * stores the item, and no pass binds anything.
 */
package app.databinding;

import ace.jun.simplecontrol.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.common.UserIcon;

public class NavIconsBinding extends ShortcutBaseBinding {


    public static final SparseIntArray idToIndex;

    static {
        idToIndex = new SparseIntArray();
        idToIndex.put(R.id.aiv_icon_recent, 1);
        idToIndex.put(R.id.aiv_icon_home, 2);
        idToIndex.put(R.id.aiv_icon_back, 3);
    }

    public long dirtyFlags = -1;

    public NavIconsBinding(DataBindingComponent _bindingComponent, View _root) {
        // Four slots: the root at 0 and the three icons at 1 to 3 from idToIndex.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 4, null, idToIndex));
    }

    private NavIconsBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // bindings[0] is the root, handed over as the container whose tag is cleared next.
        super(_bindingComponent, _root, 0
                , (AppCompatImageView) bindings[3]
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[1]
                , (ConstraintLayout) bindings[0]
        );
        this.containerLayout.setTag(null);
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
        // Any nonzero value makes hasPendingBindings() report pending work until executeBindings() clears it.
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change is ever reported.
        return false;
    }


    @Override
    public void setIconItem(UserIcon iconItem) {
        this.mIconItem = iconItem;
    }
}

/*
 * Shows a CommandItem as an icon and a title: setItem() stores the item, marks bit 1 and requests
 * a pass, and executeBindings() reads the item's icon and name resource ids and applies them to
 * the two views.
 */
package app.databinding;

import ace.jun.simplecontrol.R;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.common.CommandItem;

/**
 * Bits: 1 item set, 2 full rebind from invalidateAll(). Both fall in mask 3 in executeBindings().
 */
public class IconTextBinding extends IconItemBinding2 {
    public long mDirtyFlags;
    public final MaterialTextView titleView;

    public IconTextBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, null));
    }

    private IconTextBinding(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
        // Slot 1 of the mapped array is the icon, slot 2 the title, and slot 0 the
        // ConstraintLayout root.
        super(dataBindingComponent, view, 0, (AppCompatImageView) objects[1]);
        // -1 marks every bit; invalidateAll() at the end of the constructor replaces it with 2.
        this.mDirtyFlags = -1;
        this.iconView.setTag(null);
        ((ConstraintLayout) objects[0]).setTag(null);
        this.titleView = (MaterialTextView) objects[2];
        this.titleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setItem(CommandItem commandItem) {
        this.mItem = commandItem;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        requestRebind();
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under the lock means a bit set by setItem() during this pass
            // stays for the next one instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CommandItem commandItem = this.mItem;
        long itemChanged = dirtyFlags & 3;
        int iconRes = 0;
        int titleRes;
        // A null item leaves both ids at 0, so the image is cleared and the title is set to null.
        if (itemChanged != 0 && commandItem != null) {
            titleRes = commandItem.getName();
            iconRes = commandItem.getIcon();
        } else {
            titleRes = 0;
        }
        if (itemChanged != 0) {
            this.iconView.setImageResource(iconRes);
            // A resource id of 0 can't be passed to setText(int), so 0 falls back to null text.
            if (titleRes != 0) {
                this.titleView.setText(titleRes);
            } else {
                this.titleView.setText(null);
            }
        }
    }
}

/*
 * Binds one drawer item row: the DrawerItem's name goes to the label and its iconUri to the icon.
 * setViewModel stores the item and sets one dirty bit, and invalidateAll sets another.
 * executeBindings, run after requestRebind, clears the bits and pushes the item's two values to
 * the views.
 */
package app.databinding;

import ace.jun.simplecontrol.R;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.drawer.DrawerItem;
import app.util.ViewUtils;

@SuppressLint({"UnknownNullness"})
public class SummaryItemBinding extends SliderItemBindingBase {

    public long mDirtyFlags;


    public SummaryItemBinding(DataBindingComponent component, @NonNull View view) {
        // Three slots with no includes and no id map. The constructor reads slot 0 as the root
        // ConstraintLayout, slot 1 as the icon and slot 2 as the label.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, (ViewDataBinding.IncludedLayouts) null, null));
    }

    private SummaryItemBinding(DataBindingComponent mBindingComponent, View view, Object[] objArr) {
        super(mBindingComponent, view, 0, (AppCompatImageView) objArr[1], (AppCompatTextView) objArr[2]);
        // The flag is set to -1 after super returns, and invalidateAll sets it to 2 before the
        // constructor finishes.
        mDirtyFlags = -1;

        this.icon.setTag(null);

        ((ConstraintLayout) objArr[0]).setTag(null);

        this.label.setTag(null);

        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DrawerItem drawerItem = this.mViewModel;
        String name;
        String iconUri;
        // Bit 1 means a new item and bit 2 a full invalidation, so mask 3 covers both. With no
        // item set, both values stay null and the views are still written: the label gets null
        // text and loadImage gets a null URI.
        if ((dirtyFlags & 3) == 0 || drawerItem == null) {
            name = null;
            iconUri = null;
        } else {
            name = drawerItem.name;
            iconUri = drawerItem.iconUri;
        }
        if ((dirtyFlags & 3) != 0) {
            ViewUtils.loadImage(this.icon, iconUri);
            TextViewBindingAdapter.setText(this.label, name);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 2, which the mask-3 test in executeBindings picks up.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object obj, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable DrawerItem vm) {
        // Stored before bit 1 is raised, so the scheduled executeBindings reads this item. A null
        // item leads to null name and icon on the next pass.
        this.mViewModel = vm;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }
}

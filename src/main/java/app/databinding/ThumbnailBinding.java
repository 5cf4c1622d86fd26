/*
 * Binds a drawer item's thumbnail and name to an image view and a text view. setItem stores the
 * item, marks it dirty and requests a rebind; executeBindings then reads the item's name and icon
 * uri and pushes both to the views. Views are located only through layout tags, as no id table is
 * given.
 */
package app.databinding;

import ace.jun.simplecontrol.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.drawer.DrawerItem;
import app.util.ViewUtils;

public class ThumbnailBinding extends ThumbnailBaseBinding {

    public long mDirtyFlags = -1L;

    public ThumbnailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the image at 1 and the title at 2, all found by tag since
        // the id table is null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ThumbnailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ShapeableImageView) bindings[1]
                , (AppCompatTextView) bindings[2]
        );
        // All three tag-found views have their lookup tags cleared.
        this.thumbnailImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 makes the first pass update the views even before any item is set.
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
    public void setItem(@Nullable DrawerItem Item) {
        // Bit 0x1 marks the new item; a null item is accepted and makes the next bind pass null to
        // both views.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step, so an item set during the bind
            // triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemName = null;
        String itemIconUri = null;
        DrawerItem item = mItem;
        boolean itemJavaLangObjectNull = false;
        boolean itemJavaLangObjectNull1 = false;
        String itemName1 = null;
        String itemIconUri1 = null;


        // With no item, name and uri both stay null.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
            itemJavaLangObjectNull1 = true;
        }
        if (itemJavaLangObjectNull1) {
                itemName1 = item.name;
                itemIconUri1 = item.iconUri;
        }
        if (itemJavaLangObjectNull1) {
                itemName = itemName1;
        itemIconUri = itemIconUri1;
        }
        // flag 0x1 is the item, flag 0x2 the initial full bind
        if ((dirtyFlags & 0x3L) != 0) {
            // For example, after setItem with an item named "Notes" the flags are 0x1, the test
            // passes, the title shows "Notes" and the image loads from the item's iconUri.
            ViewUtils.loadImage(this.thumbnailImage, itemIconUri);
            TextViewBindingAdapter.setText(this.titleText, itemName);
        }
    }
}

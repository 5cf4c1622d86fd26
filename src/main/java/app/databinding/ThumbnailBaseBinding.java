/*
 * Base for a thumbnail binding holding an image view, a title text and a drawer item variable;
 * setVariable forwards the item id to an abstract setter, and getItem returns the value last
 * stored in mItem.
 */
package app.databinding;

import ace.jun.simplecontrol.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import app.drawer.DrawerItem;

public abstract class ThumbnailBaseBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ShapeableImageView thumbnailImage;
    @NonNull
    public final AppCompatTextView titleText;
    // variables
    public DrawerItem mItem;
    public static final int defaultId = 0;

    public ThumbnailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ShapeableImageView thumbnailImage
        , AppCompatTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnailImage = thumbnailImage;
        this.titleText = titleText;
    }


    /**
     * Subclasses store the item and schedule the views' update.
     */
    public abstract void setItem(@Nullable DrawerItem item);

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Other ids return false; a non-DrawerItem value fails at the cast.
        if (BR.item == variableId) {
            setItem((DrawerItem) variable);
            return true;
        }
        return false;
    }

    @Nullable
    public DrawerItem getItem() {
        // Returns mItem as stored, null until a subclass setter assigns it.
        return mItem;
    }
}

/*
 * Abstract binding for an icon item: it holds the image view and the current CommandItem, and
 * routes the item variable to the subclass's setItem(), which is left to store mItem and request a
 * rebind.
 */
package app.databinding;

import ace.jun.simplecontrol.BR;
import androidx.annotation.Nullable;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.common.CommandItem;

public abstract class IconItemBinding2 extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public CommandItem mItem;
    public final AppCompatImageView iconView;

    static {
        DEFAULT_VALUE = 0;
    }

    public abstract void setItem(CommandItem commandItem);

    public IconItemBinding2(Object obj, View view, int layoutId, AppCompatImageView appCompatImageView) {
        super(obj, view, layoutId);
        this.iconView = appCompatImageView;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.item == variableId) {
            setItem((CommandItem) variable);
            return true;
        }
        // Any other variable id returns false, telling the caller this binding does not declare
        // it.
        return false;
    }

    public CommandItem getItem() {
        return mItem;
    }
}

/*
 * Base binding for a list item with an icon and a label, driven by a DrawerItem variable.
 * setVariable forwards the viewModel id to the abstract setViewModel, and getViewModel returns the
 * stored item. inflate builds the binding from the list_app_item layout through DataBindingUtil.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import ace.jun.simplecontrol.R;

import ace.jun.simplecontrol.BR;
import androidx.annotation.Nullable;

import android.view.View;

public abstract class SliderItemBindingBase extends androidx.databinding.ViewDataBinding {
    public static final int NONE;
    /**
     * Null until a subclass's setViewModel stores an item, so getViewModel may return null.
     */
    public app.drawer.DrawerItem mViewModel;
    public final androidx.appcompat.widget.AppCompatImageView icon;
    public final androidx.appcompat.widget.AppCompatTextView label;

    static {
        NONE = 0;
    }

    public SliderItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView icon
        , androidx.appcompat.widget.AppCompatTextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label = label;
    }
    public abstract void setViewModel(app.drawer.DrawerItem viewModel);

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts only BR.viewModel. A value of another type throws ClassCastException at the
        // cast, and any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((app.drawer.DrawerItem) variable);
            return true;
        }
        return false;
    }

    public app.drawer.DrawerItem getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static SliderItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.list_app_item, root, attachToRoot);
    }
}

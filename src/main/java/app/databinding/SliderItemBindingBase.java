package app.databinding;

import android.view.View;

public abstract class SliderItemBindingBase extends androidx.databinding.ViewDataBinding {
    public static final int NONE;
    /**
     * mViewModel stays null until a subclass sets it through setViewModel.
     */
    public drawer.drawer_setting.DrawerSlider mViewModel;
    public final androidx.appcompat.widget.AppCompatImageView icon;
    public final androidx.appcompat.widget.AppCompatTextView label;

    static {
        NONE = 0;
    }

    /**
     * Only the icon and label views are stored here. The view model is supplied later.
     */
    public SliderItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView icon
        , androidx.appcompat.widget.AppCompatTextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label = label;
    }
    public abstract void setViewModel(drawer.drawer_setting.DrawerSlider viewModel);
}

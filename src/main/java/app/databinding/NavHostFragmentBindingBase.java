package app.databinding;

import android.view.View;

public abstract class NavHostFragmentBindingBase extends androidx.databinding.ViewDataBinding {

    /**
     * The navHostContainer argument is accepted but not stored. Subclasses keep their own field.
     */
    public NavHostFragmentBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.fragment.app.FragmentContainerView navHostContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

/*
 * Base for the nav host bindings. It forwards construction to ViewDataBinding and rejects every
 * variable id by returning false.
 */
package app.databinding;

import androidx.annotation.Nullable;

import android.view.View;

public abstract class NavHostFragmentBindingBase extends androidx.databinding.ViewDataBinding {

    public NavHostFragmentBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.fragment.app.FragmentContainerView navHostContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}

/*
 * Binding for the option container layout: the constructor keeps the views the layout hands in,
 * and setVariable routes the viewModel variable to the subclass's setViewModel. The two alias
 * fields point at the same view objects as aivOptionExpand and flOptionContainer, so code using
 * either name changes one view.
 */
package app.databinding;

import ace.jun.simplecontrol.BR;
import androidx.annotation.Nullable;

import ace.jun.simplecontrol.viewmodel.MainViewModel;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class OptionContainerBinding extends ViewDataBinding {
    public final AppCompatImageView aivOptionExpand;
    public final AppCompatImageView aivExpand;  // the same view, under the name callers use
    public final ConstraintLayout cl2;
    public final FrameLayout flOptionContainer;
    public final FrameLayout flContainer;  // the same view, under the name callers use
    public MainViewModel mViewModel;

    public abstract void setViewModel(MainViewModel mainViewModel);

    public OptionContainerBinding(Object obj, View view, int layoutId, AppCompatImageView aivOptionExpand, AppCompatImageView aivOptionIcon, ConstraintLayout cl2, FrameLayout flOptionContainer, MaterialTextView tvOptionTitle) {
        super(obj, view, layoutId);
        this.aivOptionExpand = aivOptionExpand;
        this.aivExpand = aivOptionExpand;
        this.cl2 = cl2;
        this.flOptionContainer = flOptionContainer;
        this.flContainer = flOptionContainer;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the viewModel id is handled. Any other id returns false so the caller knows this
        // binding has no such variable, and a value of another class fails the cast with
        // ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((MainViewModel) variable);
            return true;
        }
        return false;
    }
}

/*
 * Base data binding for a button layout. The card, its container, the icon and the root arrive
 * through the constructor and are kept as final fields. The data-binding runtime passes a variable
 * to setVariable by its numeric id, and that call routes the viewModel variable on to the
 * subclass's setViewModel.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Abstract base binding exposing the card, container, icon and root views. Subclasses assign
 * mViewModel in setViewModel.
 */
public abstract class ButtonLayoutBinding extends ViewDataBinding {
    public final MaterialCardView card;
    public final FrameLayout flContainer;
    public final AppCompatImageView iconView;
    public final AppCompatImageView aivExpand;  // the same view, under the name callers use
    public final ConstraintLayout root;
    /**
     * Null until a subclass's setViewModel stores a model; nothing in this class writes it.
     */
    public MainViewModel mViewModel;

    public abstract void setViewModel(MainViewModel mainViewModel);

    public ButtonLayoutBinding(Object obj, View view, int layoutId, AppCompatImageView iconView, AppCompatImageView secondIconView, ConstraintLayout root, MaterialCardView card, FrameLayout flContainer, MaterialTextView titleView) {
        super(obj, view, layoutId);
        this.iconView = iconView;
        this.aivExpand = iconView;
        this.root = root;
        this.card = card;
        this.flContainer = flContainer;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the viewModel id is handled. A value under that id that is not a MainViewModel
        // throws ClassCastException at the cast. Any other id returns false, which tells the
        // caller the variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((MainViewModel) variable);
            return true;
        }
        return false;
    }
}

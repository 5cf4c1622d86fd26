package app.databinding;

import ace.jun.simplecontrol.viewmodel.MainViewModel;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Abstract base binding. Subclasses assign mViewModel in setViewModel. The constructor keeps the
 * expand icon, cl2 and the option container as fields.
 */
public abstract class OptionItemBaseBinding extends ViewDataBinding {
    public final AppCompatImageView aivOptionExpand;
    public final ConstraintLayout cl2;
    public final FrameLayout flOptionContainer;
    public MainViewModel mViewModel;

    public abstract void setViewModel(MainViewModel mainViewModel);

    public OptionItemBaseBinding(Object obj, View view, int layoutId, AppCompatImageView aivOptionExpand, AppCompatImageView aivOptionIcon, ConstraintLayout cl2, FrameLayout flOptionContainer, MaterialTextView tvOptionTitle) {
        super(obj, view, layoutId);
        this.aivOptionExpand = aivOptionExpand;
        this.cl2 = cl2;
        this.flOptionContainer = flOptionContainer;
    }
}

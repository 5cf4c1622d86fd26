/*
 * Abstract base for a panel of fifteen command buttons bound to a CommandButtonVM. A subclass
 * passes in the mapped views. This class keeps the buttons, icon, divider and title, and exposes
 * the icon and title a second time under another name. It routes the viewModel variable to the
 * subclass's setViewModel(). The three container layouts and their three titles are accepted but
 * not stored.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import ace.jun.simplecontrol.BR;
import androidx.annotation.Nullable;

import ace.jun.simplecontrol.viewmodel.CommandButtonVM;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class ButtonPanelBinding extends ViewDataBinding {

    public static final int NONE = 0;

    public final AppCompatImageView icon;
    public final AppCompatImageView aivButtonReset;  // the same view, under the name callers use

    public final MaterialButton button1;

    public final MaterialButton button10;

    public final MaterialButton button11;

    public final MaterialButton button12;

    public final MaterialButton button13;

    public final MaterialButton button14;

    public final MaterialButton button15;

    public final MaterialButton button2;

    public final MaterialButton button3;

    public final MaterialButton button4;

    public final MaterialButton button5;

    public final MaterialButton button6;

    public final MaterialButton button7;

    public final MaterialButton button8;

    public final MaterialButton button9;

    public final View divider;

    public final MaterialTextView title;
    public final MaterialTextView tvButtonReset;  // the same view, under the name callers use

    /**
     * Not final, because a subclass's setViewModel() assigns it. Subclass code reads it during
     * binding and on clicks, and it stays null until it is set.
     */
    public CommandButtonVM viewModel;

    /**
     * The button parameters arrive in name order (1, 10, 11 … 15, 2 … 9), not numeric order, so a
     * subclass must pass its views in that same sequence.
     */
    public ButtonPanelBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView icon, MaterialButton button1, MaterialButton button10, MaterialButton button11, MaterialButton button12, MaterialButton button13, MaterialButton button14, MaterialButton button15, MaterialButton button2, MaterialButton button3, MaterialButton button4, MaterialButton button5, MaterialButton button6, MaterialButton button7, MaterialButton button8, MaterialButton button9, ConstraintLayout longPressContainer, ConstraintLayout pressContainer, ConstraintLayout swipeContainer, View divider, MaterialTextView longPressTitle, MaterialTextView pressTitle, MaterialTextView title, MaterialTextView swipeTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        // icon and aivButtonReset refer to the same view object; likewise title and tvButtonReset
        // below.
        this.aivButtonReset = icon;
        this.button1 = button1;
        this.button10 = button10;
        this.button11 = button11;
        this.button12 = button12;
        this.button13 = button13;
        this.button14 = button14;
        this.button15 = button15;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
        this.button5 = button5;
        this.button6 = button6;
        this.button7 = button7;
        this.button8 = button8;
        this.button9 = button9;
        this.divider = divider;
        this.title = title;
        this.tvButtonReset = title;
    }

    /**
     * setVariable() calls this for BR.viewModel, and the implementation stores the model and
     * schedules a rebind.
     */
    public abstract void setViewModel(CommandButtonVM viewModel);

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.viewModel is accepted. A null value passes through the cast and clears the
        // model, while a non-null value of another type throws ClassCastException. Any other id
        // returns false to report an unknown variable.
        if (BR.viewModel == variableId) {
            setViewModel((CommandButtonVM) variable);
            return true;
        }
        return false;
    }

    /** The binding for an inflated root; the mapper picks the class from the root's layout tag. */
    @NonNull
    public static ButtonPanelBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}

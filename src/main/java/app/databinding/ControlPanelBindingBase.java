/*
 * Declares the typed view fields of the control panel binding and the touch-handler variable that
 * subclasses must accept. The constructor passes the binding component, root and observed-field
 * count to ViewDataBinding, then stores each view reference. setVariable routes the touchHandler
 * variable id to setTouchHandler and reports every other id as unhandled.
 */
package app.databinding;

import ace.jun.simplecontrol.BR;
import androidx.annotation.Nullable;

import android.view.View;

public abstract class ControlPanelBindingBase extends androidx.databinding.ViewDataBinding {
    /**
     * Constant of 0, assigned in the static block below.
     */
    public static final int NONE;
    public final androidx.constraintlayout.widget.ConstraintLayout buttonContainer;
    public final androidx.appcompat.widget.AppCompatImageView controlButton;
    public final android.widget.FrameLayout floatingContainer;
    public final android.widget.FrameLayout clickContainer;
    public final android.widget.FrameLayout longClickContainer;
    public final android.widget.FrameLayout slotContainer;
    public final android.widget.FrameLayout swipeContainer;
    public final androidx.appcompat.widget.AppCompatImageView iconButton1;
    public final androidx.appcompat.widget.AppCompatImageView iconButton2;
    public final androidx.appcompat.widget.AppCompatImageView iconButton3;
    public final androidx.appcompat.widget.AppCompatImageView iconButton4;
    public final androidx.appcompat.widget.AppCompatImageView iconButton5;
    public final android.widget.FrameLayout leftContainer;
    public final android.view.View spaceEnd;
    public final android.view.View spaceStart;
    public final android.widget.FrameLayout rightContainer;
    /**
     * The subclass assigns this in setTouchHandler and reads it in executeBindings. It is not
     * final, so it may be null or replaced at any time.
     */
    public control.ControlViewModel mTouchHandler;

    static {
        NONE = 0;
    }

    /**
     * Views are matched by position. The thirteenth view argument is rightContainer, and
     * leftContainer comes last, so reordering parameters of the same type would swap views without
     * a compile error.
     */
    public ControlPanelBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout buttonContainer
        , androidx.appcompat.widget.AppCompatImageView controlButton
        , android.widget.FrameLayout floatingContainer
        , android.widget.FrameLayout clickContainer
        , android.widget.FrameLayout longClickContainer
        , android.widget.FrameLayout slotContainer
        , android.widget.FrameLayout swipeContainer
        , androidx.appcompat.widget.AppCompatImageView iconButton1
        , androidx.appcompat.widget.AppCompatImageView iconButton2
        , androidx.appcompat.widget.AppCompatImageView iconButton3
        , androidx.appcompat.widget.AppCompatImageView iconButton4
        , androidx.appcompat.widget.AppCompatImageView iconButton5
        , android.widget.FrameLayout rightContainer
        , android.view.View spaceEnd
        , android.view.View spaceStart
        , android.widget.FrameLayout leftContainer
    ) {
        // ViewDataBinding must be set up with the component, root and field count before any field
        // is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonContainer = buttonContainer;
        this.controlButton = controlButton;
        this.floatingContainer = floatingContainer;
        this.clickContainer = clickContainer;
        this.longClickContainer = longClickContainer;
        this.slotContainer = slotContainer;
        this.swipeContainer = swipeContainer;
        this.iconButton1 = iconButton1;
        this.iconButton2 = iconButton2;
        this.iconButton3 = iconButton3;
        this.iconButton4 = iconButton4;
        this.iconButton5 = iconButton5;
        this.rightContainer = rightContainer;
        this.spaceEnd = spaceEnd;
        this.spaceStart = spaceStart;
        this.leftContainer = leftContainer;
    }
    /**
     * The subclass records the handler, sets its dirty bit and requests a rebind.
     */
    public abstract void setTouchHandler(control.ControlViewModel touchHandler);

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.touchHandler == variableId) {
            setTouchHandler((control.ControlViewModel) variable);
            return true;
        }
        return false;
    }
}

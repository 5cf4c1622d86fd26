package app.databinding;

import androidx.databinding.DataBindingUtil;

import ace.jun.simplecontrol.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the control panel. It holds four edge containers, five icons, two divider lines
 * and the inner and outer frames. The subclass's setViewModel fills mViewModel.
 */
public abstract class ControlPanelBinding2 extends ViewDataBinding {
    /**
     * Always 0; it is assigned once in the static block below.
     */
    public static final int DEFAULT_VALUE;
    static {
        DEFAULT_VALUE = 0;
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout buttonContainer;  // the same view, under the name callers use
    @NonNull
    public final android.widget.FrameLayout flControlBottomContainer;
    @NonNull
    public final android.widget.FrameLayout flControlLeftContainer;
    public final android.widget.FrameLayout fifth;  // the same view, under the name callers use
    @NonNull
    public final android.widget.FrameLayout flControlRightContainer;
    public final android.widget.FrameLayout first;  // the same view, under the name callers use
    @NonNull
    public final android.widget.FrameLayout flControlTopContainer;
    public final android.widget.FrameLayout fourth;  // the same view, under the name callers use
    /**
     * The five icons are stored in order, first to fifth.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconFirst;
    public final androidx.appcompat.widget.AppCompatImageView ivButton1;  // the same view, under the name callers use
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconSecond;
    public final androidx.appcompat.widget.AppCompatImageView ivButton2;  // the same view, under the name callers use
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconThird;
    public final androidx.appcompat.widget.AppCompatImageView ivButton3;  // the same view, under the name callers use
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconFourth;
    public final androidx.appcompat.widget.AppCompatImageView ivButton4;  // the same view, under the name callers use
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconFifth;
    public final androidx.appcompat.widget.AppCompatImageView ivButton5;  // the same view, under the name callers use
    @NonNull
    public final android.widget.FrameLayout innerContainer;
    public final android.widget.FrameLayout second;  // the same view, under the name callers use
    @NonNull
    public final android.view.View lineFirst;
    public final android.view.View topDivider;  // the same view, under the name callers use
    @NonNull
    public final android.view.View lineSecond;
    public final android.view.View bottomDivider;  // the same view, under the name callers use
    @NonNull
    public final android.widget.FrameLayout outerContainer;
    /** The six frames under the names ButtonBarBinding2 gives them: the root, then slots 1 to 5. */
    public final android.widget.FrameLayout topFrame, bottomFrame, leftFrame, panelFrame, contentFrame, rightFrame;
    public final android.widget.FrameLayout third;  // the same view, under the name callers use
  // variables
  public control.ControlViewModel mViewModel;


    /**
     * Views arrive by position from the subclass. Many parameters share a type, so a reordering
     * would still compile but attach fields to the wrong views; keep this order in step with the
     * subclass casts.
     */
    public ControlPanelBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.FrameLayout flControlBottomContainer
        , android.widget.FrameLayout flControlLeftContainer
        , android.widget.FrameLayout flControlRightContainer
        , android.widget.FrameLayout flControlTopContainer
        , androidx.appcompat.widget.AppCompatImageView iconFirst
        , androidx.appcompat.widget.AppCompatImageView iconSecond
        , androidx.appcompat.widget.AppCompatImageView iconThird
        , androidx.appcompat.widget.AppCompatImageView iconFourth
        , androidx.appcompat.widget.AppCompatImageView iconFifth
        , android.widget.FrameLayout innerContainer
        , android.view.View lineFirst
        , android.view.View lineSecond
        , android.widget.FrameLayout outerContainer
    ) {
        // _localFieldCount sets how many observed values the subclass may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.buttonContainer = rootLayout;
        this.flControlBottomContainer = flControlBottomContainer;
        this.flControlLeftContainer = flControlLeftContainer;
        this.fifth = flControlLeftContainer;
        this.flControlRightContainer = flControlRightContainer;
        this.first = flControlRightContainer;
        this.flControlTopContainer = flControlTopContainer;
        this.fourth = flControlTopContainer;
        this.iconFirst = iconFirst;
        this.ivButton1 = iconFirst;
        this.iconSecond = iconSecond;
        this.ivButton2 = iconSecond;
        this.iconThird = iconThird;
        this.ivButton3 = iconThird;
        this.iconFourth = iconFourth;
        this.ivButton4 = iconFourth;
        this.iconFifth = iconFifth;
        this.ivButton5 = iconFifth;
        this.innerContainer = innerContainer;
        this.second = innerContainer;
        this.lineFirst = lineFirst;
        this.topDivider = lineFirst;
        this.lineSecond = lineSecond;
        this.bottomDivider = lineSecond;
        this.outerContainer = outerContainer;
        this.third = outerContainer;
        this.topFrame = flControlBottomContainer;
        this.bottomFrame = flControlRightContainer;
        this.leftFrame = innerContainer;
        this.panelFrame = outerContainer;
        this.contentFrame = flControlTopContainer;
        this.rightFrame = flControlLeftContainer;
    }
    //setters
    public abstract void setViewModel(@Nullable control.ControlViewModel ViewModel);

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((control.ControlViewModel) variable);
            return true;
        }
        return false;
    }

    @Nullable
    public control.ControlViewModel getViewModel() {
        return mViewModel;
    }

    /** The binding for an inflated root; the mapper picks the class from the root's layout tag. */
    @NonNull
    public static ControlPanelBinding2 bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}

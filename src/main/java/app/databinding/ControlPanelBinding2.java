package app.databinding;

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
    @NonNull
    public final android.widget.FrameLayout flControlBottomContainer;
    @NonNull
    public final android.widget.FrameLayout flControlLeftContainer;
    @NonNull
    public final android.widget.FrameLayout flControlRightContainer;
    @NonNull
    public final android.widget.FrameLayout flControlTopContainer;
    /**
     * The five icons are stored in order, first to fifth.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconFirst;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconSecond;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconThird;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconFourth;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconFifth;
    @NonNull
    public final android.widget.FrameLayout innerContainer;
    @NonNull
    public final android.view.View lineFirst;
    @NonNull
    public final android.view.View lineSecond;
    @NonNull
    public final android.widget.FrameLayout outerContainer;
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
        this.flControlBottomContainer = flControlBottomContainer;
        this.flControlLeftContainer = flControlLeftContainer;
        this.flControlRightContainer = flControlRightContainer;
        this.flControlTopContainer = flControlTopContainer;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.iconFourth = iconFourth;
        this.iconFifth = iconFifth;
        this.innerContainer = innerContainer;
        this.lineFirst = lineFirst;
        this.lineSecond = lineSecond;
        this.outerContainer = outerContainer;
    }
    //setters
    public abstract void setViewModel(@Nullable control.ControlViewModel ViewModel);

}

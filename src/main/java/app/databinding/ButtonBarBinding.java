package app.databinding;

import androidx.databinding.DataBindingUtil;

import ace.jun.simplecontrol.BR;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import control.ControlViewModel;

/**
 * Abstract base for the button bar. Views are assigned once in the constructor, and subclasses
 * bind them in executeBindings.
 */
public abstract class ButtonBarBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  @NonNull
  public final FrameLayout button1Frame;

  @NonNull
  public final FrameLayout button2Frame;
  public final FrameLayout fifth;  // the same view, under the name callers use

  @NonNull
  public final FrameLayout button3Frame;
  public final FrameLayout first;  // the same view, under the name callers use

  @NonNull
  public final FrameLayout button4Frame;
  public final FrameLayout fourth;  // the same view, under the name callers use

  @NonNull
  public final ConstraintLayout buttonContainer;

  @NonNull
  public final AppCompatImageView icon1;
  public final AppCompatImageView ivButton1;  // the same view, under the name callers use

  @NonNull
  public final AppCompatImageView icon2;
  public final AppCompatImageView ivButton2;  // the same view, under the name callers use

  @NonNull
  public final AppCompatImageView icon3;
  public final AppCompatImageView ivButton3;  // the same view, under the name callers use

  @NonNull
  public final AppCompatImageView icon4;
  public final AppCompatImageView ivButton4;  // the same view, under the name callers use

  @NonNull
  public final AppCompatImageView icon5;
  public final AppCompatImageView ivButton5;  // the same view, under the name callers use

  @NonNull
  public final FrameLayout menuButtonFrame;
  public final FrameLayout second;  // the same view, under the name callers use

  @NonNull
  public final View spaceEnd;

  @NonNull
  public final View spaceStart;

  @NonNull
  public final FrameLayout vibeButtonFrame;
  public final FrameLayout third;  // the same view, under the name callers use

  /**
   * Set through setViewModel. VibeButtonsBinding reads it once per executeBindings pass.
   */
  public ControlViewModel mViewModel;

  /**
   * Argument order must match the subclass call. Many parameters share a type, so swapping two
   * still compiles.
   */
  public ButtonBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout buttonContainer, FrameLayout button1Frame, FrameLayout button2Frame,
      FrameLayout button3Frame, FrameLayout button4Frame, AppCompatImageView icon1,
      AppCompatImageView icon2, AppCompatImageView icon3, AppCompatImageView icon4,
      AppCompatImageView icon5, FrameLayout menuButtonFrame, View spaceEnd, View spaceStart,
      FrameLayout vibeButtonFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonContainer = buttonContainer;
    this.button1Frame = button1Frame;
    this.button2Frame = button2Frame;
    this.fifth = button2Frame;
    this.button3Frame = button3Frame;
    this.first = button3Frame;
    this.button4Frame = button4Frame;
    this.fourth = button4Frame;
    this.icon1 = icon1;
    this.ivButton1 = icon1;
    this.icon2 = icon2;
    this.ivButton2 = icon2;
    this.icon3 = icon3;
    this.ivButton3 = icon3;
    this.icon4 = icon4;
    this.ivButton4 = icon4;
    this.icon5 = icon5;
    this.ivButton5 = icon5;
    this.menuButtonFrame = menuButtonFrame;
    this.second = menuButtonFrame;
    this.spaceEnd = spaceEnd;
    this.spaceStart = spaceStart;
    this.vibeButtonFrame = vibeButtonFrame;
    this.third = vibeButtonFrame;
  }

  public abstract void setViewModel(@Nullable ControlViewModel viewModel);

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((ControlViewModel) variable);
            return true;
        }
        return false;
    }

  @Nullable
  public ControlViewModel getViewModel() {
    return mViewModel;
  }

    /** The binding for an inflated root; the mapper picks the class from the root's layout tag. */
    @NonNull
    public static ButtonBarBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}

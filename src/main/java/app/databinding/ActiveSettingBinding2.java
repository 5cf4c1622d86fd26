/*
 * Stores references to the views of one layout: a container plus three groups (bottom, left,
 * right), each with a SwitchUser and three sliders for height, position and size. The constructor
 * assigns every stored view twice, once to its primary field and once to an alias, so both fields
 * of a pair always point at the same object. All of these fields are final and are set only here.
 * The concrete subclass finds the views and passes them in by position. No layout variables exist,
 * so all state lives in the views themselves.
 */
package app.databinding;

import androidx.annotation.Nullable;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActiveSettingBinding2 extends ViewDataBinding {
    /**
     * The container arrives as the constructor's first view argument and is stored under
     * rootLayout and clActiveCustomContainer.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout clActiveCustomContainer;  // the same view, under the name callers use
    @NonNull
    public final com.google.android.material.slider.Slider slActiveBottomHeight;
    public final com.google.android.material.slider.Slider bottomHeightSlider;  // the same view, under the name callers use
    @NonNull
    public final com.google.android.material.slider.Slider slActiveBottomPosition;
    public final com.google.android.material.slider.Slider bottomPositionSlider;  // the same view, under the name callers use
    @NonNull
    public final com.google.android.material.slider.Slider slActiveBottomSize;
    public final com.google.android.material.slider.Slider bottomSizeSlider;  // the same view, under the name callers use
    /**
     * The left side has the same three sliders as the bottom, under the same naming scheme, with
     * an alias for each.
     */
    @NonNull
    public final com.google.android.material.slider.Slider slActiveLeftHeight;
    public final com.google.android.material.slider.Slider leftHeightSlider;  // the same view, under the name callers use
    @NonNull
    public final com.google.android.material.slider.Slider slActiveLeftPosition;
    public final com.google.android.material.slider.Slider leftPositionSlider;  // the same view, under the name callers use
    @NonNull
    public final com.google.android.material.slider.Slider slActiveLeftSize;
    public final com.google.android.material.slider.Slider leftSizeSlider;  // the same view, under the name callers use
    /**
     * The right side completes the three slider groups. Every group is passed to the constructor
     * in the order height, position, size.
     */
    @NonNull
    public final com.google.android.material.slider.Slider slActiveRightHeight;
    public final com.google.android.material.slider.Slider rightHeightSlider;  // the same view, under the name callers use
    @NonNull
    public final com.google.android.material.slider.Slider slActiveRightPosition;
    public final com.google.android.material.slider.Slider rightPositionSlider;  // the same view, under the name callers use
    @NonNull
    public final com.google.android.material.slider.Slider slActiveRightSize;
    public final com.google.android.material.slider.Slider rightSizeSlider;  // the same view, under the name callers use
    /**
     * There is one switch per side: swActiveBottom/bottomSwitch, swActiveLeft/leftSwitch and
     * swActiveRight/rightSwitch.
     */
    @NonNull
    public final ace.jun.simplecontrol.view.SwitchUser swActiveBottom;
    public final ace.jun.simplecontrol.view.SwitchUser bottomSwitch;  // the same view, under the name callers use
    @NonNull
    public final ace.jun.simplecontrol.view.SwitchUser swActiveLeft;
    public final ace.jun.simplecontrol.view.SwitchUser leftSwitch;  // the same view, under the name callers use
    @NonNull
    public final ace.jun.simplecontrol.view.SwitchUser swActiveRight;
    public final ace.jun.simplecontrol.view.SwitchUser rightSwitch;  // the same view, under the name callers use


    /**
     * The views are received in a fixed positional order that the subclass must match slot by
     * slot. Sliders share one type, so swapping two of them in the subclass call would still
     * compile and silently hand each field the other slider.
     */
    public ActiveSettingBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , com.google.android.material.slider.Slider slActiveBottomHeight
        , com.google.android.material.slider.Slider slActiveBottomPosition
        , com.google.android.material.slider.Slider slActiveBottomSize
        , com.google.android.material.slider.Slider slActiveLeftHeight
        , com.google.android.material.slider.Slider slActiveLeftPosition
        , com.google.android.material.slider.Slider slActiveLeftSize
        , com.google.android.material.slider.Slider slActiveRightHeight
        , com.google.android.material.slider.Slider slActiveRightPosition
        , com.google.android.material.slider.Slider slActiveRightSize
        , ace.jun.simplecontrol.view.SwitchUser swActiveBottom
        , ace.jun.simplecontrol.view.SwitchUser swActiveLeft
        , ace.jun.simplecontrol.view.SwitchUser swActiveRight
        , com.google.android.material.textview.MaterialTextView tvActiveBottomHeight
        , com.google.android.material.textview.MaterialTextView tvActiveBottomPosition
        , com.google.android.material.textview.MaterialTextView tvActiveBottomSize
        , com.google.android.material.textview.MaterialTextView tvActiveLeftHeight
        , com.google.android.material.textview.MaterialTextView tvActiveLeftPosition
        , com.google.android.material.textview.MaterialTextView tvActiveLeftSize
        , com.google.android.material.textview.MaterialTextView tvActiveRightHeight
        , com.google.android.material.textview.MaterialTextView tvActiveRightPosition
        , com.google.android.material.textview.MaterialTextView tvActiveRightSize
    ) {
        // The base class gets the binding component, the root and the number of observable fields
        // before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        // Each view goes to its primary field and then to its alias. Because both fields are
        // final, this constructor is the only place a pair can be set, and the two assignments
        // must stay in step.
        this.rootLayout = rootLayout;
        this.clActiveCustomContainer = rootLayout;
        this.slActiveBottomHeight = slActiveBottomHeight;
        this.bottomHeightSlider = slActiveBottomHeight;
        this.slActiveBottomPosition = slActiveBottomPosition;
        this.bottomPositionSlider = slActiveBottomPosition;
        this.slActiveBottomSize = slActiveBottomSize;
        this.bottomSizeSlider = slActiveBottomSize;
        this.slActiveLeftHeight = slActiveLeftHeight;
        this.leftHeightSlider = slActiveLeftHeight;
        this.slActiveLeftPosition = slActiveLeftPosition;
        this.leftPositionSlider = slActiveLeftPosition;
        this.slActiveLeftSize = slActiveLeftSize;
        this.leftSizeSlider = slActiveLeftSize;
        this.slActiveRightHeight = slActiveRightHeight;
        this.rightHeightSlider = slActiveRightHeight;
        this.slActiveRightPosition = slActiveRightPosition;
        this.rightPositionSlider = slActiveRightPosition;
        this.slActiveRightSize = slActiveRightSize;
        this.rightSizeSlider = slActiveRightSize;
        this.swActiveBottom = swActiveBottom;
        this.bottomSwitch = swActiveBottom;
        this.swActiveLeft = swActiveLeft;
        this.leftSwitch = swActiveLeft;
        this.swActiveRight = swActiveRight;
        this.rightSwitch = swActiveRight;
    }

    /**
     * Always returns false because this class declares no layout variables. Whatever id or object
     * a caller passes, nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}

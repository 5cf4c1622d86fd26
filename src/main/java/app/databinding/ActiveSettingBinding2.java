package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Settings screen for the bottom, left and right sides. Each side has a switch plus a size, height
 * and position slider, and each slider has a text view beside it.
 */
public abstract class ActiveSettingBinding2 extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Nine sliders in total: size, height and position for each of the three sides.
     */
    @NonNull
    public final com.google.android.material.slider.Slider slActiveBottomHeight;
    @NonNull
    public final com.google.android.material.slider.Slider slActiveBottomPosition;
    @NonNull
    public final com.google.android.material.slider.Slider slActiveBottomSize;
    @NonNull
    public final com.google.android.material.slider.Slider slActiveLeftHeight;
    @NonNull
    public final com.google.android.material.slider.Slider slActiveLeftPosition;
    @NonNull
    public final com.google.android.material.slider.Slider slActiveLeftSize;
    @NonNull
    public final com.google.android.material.slider.Slider slActiveRightHeight;
    @NonNull
    public final com.google.android.material.slider.Slider slActiveRightPosition;
    @NonNull
    public final com.google.android.material.slider.Slider slActiveRightSize;
    /**
     * One switch per side; the subclass reads them from slots 1, 8 and 15.
     */
    @NonNull
    public final ace.jun.simplecontrol.view.SwitchUser swActiveBottom;
    @NonNull
    public final ace.jun.simplecontrol.view.SwitchUser swActiveLeft;
    @NonNull
    public final ace.jun.simplecontrol.view.SwitchUser swActiveRight;


    /**
     * Views arrive by position from ActiveSettingBindingImpl2. Two Slider parameters swapped would
     * still compile but attach each field to the wrong slider, so keep this order in step with its
     * casts.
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
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.slActiveBottomHeight = slActiveBottomHeight;
        this.slActiveBottomPosition = slActiveBottomPosition;
        this.slActiveBottomSize = slActiveBottomSize;
        this.slActiveLeftHeight = slActiveLeftHeight;
        this.slActiveLeftPosition = slActiveLeftPosition;
        this.slActiveLeftSize = slActiveLeftSize;
        this.slActiveRightHeight = slActiveRightHeight;
        this.slActiveRightPosition = slActiveRightPosition;
        this.slActiveRightSize = slActiveRightSize;
        this.swActiveBottom = swActiveBottom;
        this.swActiveLeft = swActiveLeft;
        this.swActiveRight = swActiveRight;
    }

}

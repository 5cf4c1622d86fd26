/*
 * Live listener for the custom-area sliders. On each user drag it finds which of nine sliders
 * moved (height, size and position for the left, right and bottom areas), writes the value into
 * the dialog's matching CustomActiveData, and sends that whole object to the service under the
 * area's action. The settings objects belong to the dialog and are changed in place, so the dialog
 * holds the new values without any copy. fromLeft, fixed per instance, decides whether the
 * vertical or the horizontal fields are written. Nothing is stored to a database here; only the
 * service hears the change.
 */
package app.dialog;

import android.content.Context;

import com.google.android.material.slider.Slider;

import app.databinding.ActiveSettingBinding2;
import app.common.CustomActiveData;
import solbetor.ServiceHelper;

public final class AreaSliderListener2 implements Slider.OnChangeListener {
    public final ActiveSettingBinding2 binding;
    public final ActiveDialog fragment;
    /**
     * True writes verticalHeight, verticalSize and verticalPosition; false writes the horizontal
     * trio. A listener therefore serves only one of the two sets.
     */
    public final boolean fromLeft;

    public AreaSliderListener2(ActiveSettingBinding2 activeSettingBinding, ActiveDialog activeDialog, boolean fromLeft) {
        this.binding = activeSettingBinding;
        this.fragment = activeDialog;
        this.fromLeft = fromLeft;
    }

    @Override // Slider.OnChangeListener
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        // Changes made in code report fromUser false, so they neither edit the settings nor
        // message the service.
        if (fromUser) {
            // The moved slider is found by comparing its view id with the binding's nine sliders
            // in turn; a slider matching none of them is ignored.
            if (slider.getId() == this.binding.leftHeightSlider.getId()) {
                CustomActiveData custom = this.fragment.leftSetting;
                if (this.fromLeft) {
                    custom.verticalHeight = value;
                } else {
                    custom.horizontalHeight = value;
                }
                // getContext is null once the fragment is detached; the value is still written
                // into the object, but no message goes out.
                Context context = this.fragment.getContext();
                if (context != null) {
                    // The whole left object is sent, not only the changed field, so the service
                    // always gets all three left values together.
                    ServiceHelper.sendAction(context, "ACTION_CUSTOM_LEFT_AREA_SETTING", this.fragment.leftSetting, null, 4);
                }
            } else if (slider.getId() == this.binding.leftSizeSlider.getId()) {
                CustomActiveData custom = this.fragment.leftSetting;
                if (this.fromLeft) {
                    custom.verticalSize = value;
                } else {
                    custom.horizontalSize = value;
                }
                Context context = this.fragment.getContext();
                if (context != null) {
                    ServiceHelper.sendAction(context, "ACTION_CUSTOM_LEFT_AREA_SETTING", this.fragment.leftSetting, null, 4);
                }
            } else if (slider.getId() == this.binding.leftPositionSlider.getId()) {
                CustomActiveData custom = this.fragment.leftSetting;
                if (this.fromLeft) {
                    custom.verticalPosition = value;
                } else {
                    custom.horizontalPosition = value;
                }
                Context context = this.fragment.getContext();
                if (context != null) {
                    ServiceHelper.sendAction(context, "ACTION_CUSTOM_LEFT_AREA_SETTING", this.fragment.leftSetting, null, 4);
                }
            } else if (slider.getId() == this.binding.rightHeightSlider.getId()) {
                // Example: with fromLeft false and the right size slider dragged to 0.4, the
                // branch below sets rightSetting.horizontalSize to 0.4 and sends rightSetting with
                // ACTION_CUSTOM_RIGHT_AREA_SETTING.
                CustomActiveData custom = this.fragment.rightSetting;
                if (this.fromLeft) {
                    custom.verticalHeight = value;
                } else {
                    custom.horizontalHeight = value;
                }
                Context context = this.fragment.getContext();
                if (context != null) {
                    ServiceHelper.sendAction(context, "ACTION_CUSTOM_RIGHT_AREA_SETTING", this.fragment.rightSetting, null, 4);
                }
            } else if (slider.getId() == this.binding.rightSizeSlider.getId()) {
                CustomActiveData custom = this.fragment.rightSetting;
                if (this.fromLeft) {
                    custom.verticalSize = value;
                } else {
                    custom.horizontalSize = value;
                }
                Context context = this.fragment.getContext();
                if (context != null) {
                    ServiceHelper.sendAction(context, "ACTION_CUSTOM_RIGHT_AREA_SETTING", this.fragment.rightSetting, null, 4);
                }
            } else if (slider.getId() == this.binding.rightPositionSlider.getId()) {
                CustomActiveData custom = this.fragment.rightSetting;
                if (this.fromLeft) {
                    custom.verticalPosition = value;
                } else {
                    custom.horizontalPosition = value;
                }
                Context context = this.fragment.getContext();
                if (context != null) {
                    ServiceHelper.sendAction(context, "ACTION_CUSTOM_RIGHT_AREA_SETTING", this.fragment.rightSetting, null, 4);
                }
            } else if (slider.getId() == this.binding.bottomHeightSlider.getId()) {
                // The bottom sliders follow the same steps, with bottomSetting and
                // ACTION_CUSTOM_BOTTOM_AREA_SETTING.
                CustomActiveData custom = this.fragment.bottomSetting;
                if (this.fromLeft) {
                    custom.verticalHeight = value;
                } else {
                    custom.horizontalHeight = value;
                }
                Context context = this.fragment.getContext();
                if (context != null) {
                    ServiceHelper.sendAction(context, "ACTION_CUSTOM_BOTTOM_AREA_SETTING", this.fragment.bottomSetting, null, 4);
                }
            } else if (slider.getId() == this.binding.bottomSizeSlider.getId()) {
                CustomActiveData custom = this.fragment.bottomSetting;
                if (this.fromLeft) {
                    custom.verticalSize = value;
                } else {
                    custom.horizontalSize = value;
                }
                Context context = this.fragment.getContext();
                if (context != null) {
                    ServiceHelper.sendAction(context, "ACTION_CUSTOM_BOTTOM_AREA_SETTING", this.fragment.bottomSetting, null, 4);
                }
            } else if (slider.getId() == this.binding.bottomPositionSlider.getId()) {
                // The last branch. A slider id that reaches here without a match makes no change.
                CustomActiveData custom = this.fragment.bottomSetting;
                if (this.fromLeft) {
                    custom.verticalPosition = value;
                } else {
                    custom.horizontalPosition = value;
                }
                Context context = this.fragment.getContext();
                if (context != null) {
                    ServiceHelper.sendAction(context, "ACTION_CUSTOM_BOTTOM_AREA_SETTING", this.fragment.bottomSetting, null, 4);
                }
            }
        }
    }
}

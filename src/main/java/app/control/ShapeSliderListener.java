package app.control;

import android.view.View;

import app.common.ShapeOptionState;
import app.databinding.OptionBinding;
import app.util.ViewUtils;

import com.google.android.material.slider.Slider;

import solbetor.ServiceHelper;

import slider.SliderChangeListener;

/**
 * Writes user slider changes into the shared shape option and passes the whole state to
 * sendSetting after each change.
 */
public final class ShapeSliderListener implements SliderChangeListener {

    public final OptionBinding binding;

    public final OptionView owner;

    public ShapeSliderListener(OptionBinding binding, OptionView owner) {
        this.binding = binding;
        this.owner = owner;
    }

    @Override
    public final void onValueChange(Object slider, float value, boolean fromUser) {
        OptionBinding binding = this.binding;
        OptionView owner = this.owner;
        View view = (Slider) slider;
        // Programmatic changes are ignored, so moving a slider in code neither edits state nor
        // sends a setting.
        if (fromUser) {
            int id = view.getId();
            if (id == binding.sizeSlider.getId()) {
                ShapeOptionState shapeOption = owner.shapeOption;
                shapeOption.size = value;
                // Size, position and both color levels use the "setting_common" key; the side
                // sliders use their own keys.
                ServiceHelper.sendSetting(owner.context, "ACTION_CONTROL_SHAPE_SETTING", shapeOption, "setting_common");
            } else if (id == binding.positionSlider.getId()) {
                ShapeOptionState shapeOption = owner.shapeOption;
                shapeOption.position = value;
                ServiceHelper.sendSetting(owner.context, "ACTION_CONTROL_SHAPE_SETTING", shapeOption, "setting_common");
            } else if (id == binding.colorLevelSlider.getId()) {
                ShapeOptionState shapeOption = owner.shapeOption;
                // The level adjusts the color already stored, and the result replaces it, so each
                // move starts from the previous result.
                int color = ViewUtils.adjustColor(shapeOption.color, value);
                // The view model shows the new color before the setting is sent.
                owner.viewModel.setColor(color);
                ShapeOptionState current = owner.shapeOption;
                current.color = color;
                current.colorLevel = value;
                ServiceHelper.sendSetting(owner.context, "ACTION_CONTROL_SHAPE_SETTING", current, "setting_common");
            } else if (id == binding.accentColorLevelSlider.getId()) {
                ShapeOptionState shapeOption = owner.shapeOption;
                // Same as the main color: the stored accent color is adjusted and replaced.
                int color = ViewUtils.adjustColor(shapeOption.accentColor, value);
                owner.viewModel.setAccentColor(color);
                ShapeOptionState current = owner.shapeOption;
                current.accentColor = color;
                current.accentColorLevel = value;
                ServiceHelper.sendSetting(owner.context, "ACTION_CONTROL_SHAPE_SETTING", current, "setting_common");
            } else if (id == binding.sideGroup.slider.getId()) {
                ShapeOptionState shapeOption = owner.shapeOption;
                shapeOption.shortSide = value;
                ServiceHelper.sendSetting(owner.context, "ACTION_CONTROL_SHAPE_SETTING", shapeOption, "setting_short_side");
            } else if (id == binding.sideGroup.extraSlider.getId()) {
                ShapeOptionState shapeOption = owner.shapeOption;
                shapeOption.longSide = value;
                ServiceHelper.sendSetting(owner.context, "ACTION_CONTROL_SHAPE_SETTING", shapeOption, "setting_long_side");
            } else if (id == binding.cornerGroup.slider.getId()) {
                ShapeOptionState shapeOption = owner.shapeOption;
                shapeOption.corner = value;
                // Corner goes through the defaulted overload, with no key argument unlike the
                // other sliders.
                ServiceHelper.sendSetting$default(owner.context, "ACTION_CONTROL_SHAPE_SETTING", shapeOption, null, 4);
            }
        }
    }
}

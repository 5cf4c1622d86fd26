/*
 * Applies user slider changes on the option screen to the owner's shape option. The updated option
 * is then sent through ServiceHelper.sendSetting with the "ACTION_CONTROL_SHAPE_SETTING" action.
 * Each slider id selects one field: icon size, height, color, icon color, short size, long size or
 * floating size. The key passed to sendSetting differs by slider group. Changes made by code are
 * ignored, and an id that matches no slider does nothing.
 */
package app.control;

import android.view.View;

import app.common.ShapeOptionState;
import app.databinding.OptionBinding;
import app.util.ViewUtils;

import com.google.android.material.slider.Slider;

import solbetor.ServiceHelper;

public final class ShapeSliderListener implements Slider.OnChangeListener {

    public final OptionBinding binding;

    public final OptionView owner;

    public ShapeSliderListener(OptionBinding binding, OptionView owner) {
        this.binding = binding;
        this.owner = owner;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        View view = slider;
        if (fromUser) {
            int id = view.getId();
            if (id == binding.sliderFive.getId()) {
                ShapeOptionState shapeOption = owner.shapeOption;
                shapeOption.setIconSize(value);
                // The icon size, height and both color sliders all send with the "setting_common"
                // key.
                ServiceHelper.sendSetting(owner.context, "ACTION_CONTROL_SHAPE_SETTING", shapeOption, "setting_common");
            } else if (id == binding.sliderThree.getId()) {
                ShapeOptionState shapeOption = owner.shapeOption;
                shapeOption.setHeight(value);
                ServiceHelper.sendSetting(owner.context, "ACTION_CONTROL_SHAPE_SETTING", shapeOption, "setting_common");
            } else if (id == binding.sliderTwo.getId()) {
                ShapeOptionState shapeOption = owner.shapeOption;
                // The new color is derived from the stored color and the slider value. It goes to
                // the view model through setActionOption before it is stored in the option. The
                // raw slider value is kept as the clear value.
                int color = ViewUtils.withAlpha(shapeOption.getColor(), value);
                owner.viewModel.setActionOption(color);
                ShapeOptionState current = owner.shapeOption;
                current.setColor(color);
                current.setColorClear(value);
                ServiceHelper.sendSetting(owner.context, "ACTION_CONTROL_SHAPE_SETTING", current, "setting_common");
            } else if (id == binding.sliderFour.getId()) {
                ShapeOptionState shapeOption = owner.shapeOption;
                // Works like the color slider, but for the icon color, and the view model is
                // updated through setShapeOption.
                int color = ViewUtils.withAlpha(shapeOption.getIconColor(), value);
                owner.viewModel.setShapeOption(color);
                ShapeOptionState current = owner.shapeOption;
                current.setIconColor(color);
                current.setIconColorClear(value);
                ServiceHelper.sendSetting(owner.context, "ACTION_CONTROL_SHAPE_SETTING", current, "setting_common");
            } else if (id == binding.includedBinding.sliderShort.getId()) {
                ShapeOptionState shapeOption = owner.shapeOption;
                shapeOption.setShortSize(value);
                // The short and long sliders each send with their own key instead of
                // "setting_common".
                ServiceHelper.sendSetting(owner.context, "ACTION_CONTROL_SHAPE_SETTING", shapeOption, "setting_short_side");
            } else if (id == binding.includedBinding.sliderLong.getId()) {
                ShapeOptionState shapeOption = owner.shapeOption;
                shapeOption.setLongSize(value);
                ServiceHelper.sendSetting(owner.context, "ACTION_CONTROL_SHAPE_SETTING", shapeOption, "setting_long_side");
            } else if (id == binding.includedHeader.sliderFloating.getId()) {
                ShapeOptionState shapeOption = owner.shapeOption;
                shapeOption.setFloatingSize(value);
                // The floating size is sent with no key, unlike the other sliders.
                ServiceHelper.sendSetting(owner.context, "ACTION_CONTROL_SHAPE_SETTING", shapeOption, null);
            }
        }
    }
}

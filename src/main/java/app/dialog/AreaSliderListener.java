/*
 * Applies user changes on three sliders to the dialog's shared AutoActive state and pushes the
 * whole state to a service. The slider is picked by comparing view ids: slider1 sets height,
 * slider2 sets position and slider3 sets size. Each branch first writes the field, then sends only
 * if the fragment still has a context.
 */
package app.dialog;

import android.content.Context;
import android.view.View;

import com.google.android.material.slider.Slider;

import app.common.AutoActive;

import app.databinding.SliderSettingsBinding;

import solbetor.ServiceHelper;

public final class AreaSliderListener implements Slider.OnChangeListener {
   public final SliderSettingsBinding binding;
   public final ActiveDialog fragment;

   public AreaSliderListener(SliderSettingsBinding binding, ActiveDialog fragment) {
      this.binding = binding;
      this.fragment = fragment;
   }

   @Override
   public final void onValueChange(Slider slider, float value, boolean fromUser) {
      View view = (Slider)slider;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "$this_with");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
      // Values set from code arrive with fromUser false and are ignored, so filling the sliders
      // programmatically sends nothing.
      if (fromUser) {
         int id = view.getId();
         AutoActive state;
         Context context;
         // Ids are checked in order; a slider whose id matches none of the three changes nothing.
         if (id == binding.slider1.getId()) {
            state = fragment.autoActive;
            // autoActive is a late-initialised field; reading it before it is assigned throws
            // instead of going on.
            if (state == null) {
               kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("autoActive");
               throw null;
            }

            // The field is updated even when no context is available, so the next successful send
            // still carries this value.
            state.height = value;
            context = fragment.getContext();
            // A detached fragment has no context; the value then stays in the local state and
            // nothing reaches the service.
            if (context != null) {
               state = fragment.autoActive;
               if (state == null) {
                  kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("autoActive");
                  throw null;
               }

               // The whole AutoActive object is sent, not just the changed value, so the service
               // sees height, position and size together.
               ServiceHelper.sendActionToService(context, "ACTION_BASIC_AREA_SETTING", state, null, 4);
            }
         } else if (id == binding.slider2.getId()) {
            state = fragment.autoActive;
            if (state == null) {
               kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("autoActive");
               throw null;
            }

            // Same flow as the height branch, writing position instead.
            state.position = value;
            context = fragment.getContext();
            if (context != null) {
               state = fragment.autoActive;
               if (state == null) {
                  kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("autoActive");
                  throw null;
               }

               ServiceHelper.sendActionToService(context, "ACTION_BASIC_AREA_SETTING", state, null, 4);
            }
         } else if (id == binding.slider3.getId()) {
            state = fragment.autoActive;
            if (state == null) {
               kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("autoActive");
               throw null;
            }

            // Same flow again, writing size.
            state.size = value;
            context = fragment.getContext();
            if (context != null) {
               state = fragment.autoActive;
               if (state == null) {
                  kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("autoActive");
                  throw null;
               }

               ServiceHelper.sendActionToService(context, "ACTION_BASIC_AREA_SETTING", state, null, 4);
            }
         }
      }

   }
}

package app.dialog;

import app.databinding.ActiveSettingBinding;

import app.util.dg0;

import solbetor.ServiceHelper;

/**
 * Each observed area value starts the matching job in the view model scope.
 */
public final class AreaTypeObserver implements androidx.lifecycle.z_2 {
   public final ActiveDialog fragment;
   public final ActiveSettingBinding binding;

   public AreaTypeObserver(ActiveDialog fragment, ActiveSettingBinding binding) {
      this.fragment = fragment;
      this.binding = binding;
   }

   @Override
   public final void d(Object value) {
      ActiveDialog fragment = this.fragment;
      ActiveSettingBinding binding = this.binding;
      String area = (String)value;
      int mode = ActiveDialog.DEFAULT_MODE;
      x7.i_2.d(fragment, "this$0");
      x7.i_2.d(binding, "$this_with");
      // Null or unrecognized values start nothing. Each hash case is confirmed with equals, so a
      // string with a colliding hash never starts the wrong job.
      if (area != null) {
         switch(area.hashCode()) {
         case -1744521352:
            if (area.equals("area_floating")) {
               dg0.a(ServiceHelper.getViewModelScope(fragment.getViewModel()), null, 0, new ActiveDialogFloatingJob(binding, fragment, null), 3, null);
            }
            break;
         case 1158654460:
            if (area.equals("area_basic")) {
               dg0.a(ServiceHelper.getViewModelScope(fragment.getViewModel()), null, 0, new ActiveDialogCollectJob(binding, fragment, null), 3, null);
            }
            break;
         case 1605660515:
            if (area.equals("area_custom")) {
               dg0.a(ServiceHelper.getViewModelScope(fragment.getViewModel()), null, 0, new ActiveDialogCustomJob(binding, fragment, null), 3, null);
            }
         }
      }

   }
}

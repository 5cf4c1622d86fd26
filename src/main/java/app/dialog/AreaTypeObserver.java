/*
 * Reacts to a new area type by launching, in the view model's coroutine scope, the job that fills
 * the settings binding for that type. Only area_floating, area_basic and area_custom start a job;
 * null or any other string starts nothing.
 */
package app.dialog;

import app.databinding.ActiveSettingBinding;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import solbetor.ServiceHelper;

public final class AreaTypeObserver implements androidx.lifecycle.Observer<String> {
   public final ActiveDialog fragment;
   public final ActiveSettingBinding binding;

   public AreaTypeObserver(ActiveDialog fragment, ActiveSettingBinding binding) {
      this.fragment = fragment;
      this.binding = binding;
   }

   @Override
   public final void onChanged(String area) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "$this_with");
      if (area != null) {
         // The hash picks a case and equals then confirms it, so a different string that happens
         // to share one of these hashes still starts nothing.
         switch(area.hashCode()) {
         case -1744521352:
            if (area.equals("area_floating")) {
               // A new job is launched on every change, so a repeated value launches another job
               // of the same kind.
               BuildersKt.launch(ServiceHelper.getViewModelScope(fragment.getViewModel()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ActiveDialogFloatingJob(binding, fragment, null));
            }
            break;
         case 1158654460:
            if (area.equals("area_basic")) {
               BuildersKt.launch(ServiceHelper.getViewModelScope(fragment.getViewModel()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ActiveDialogCollectJob(binding, fragment, null));
            }
            break;
         case 1605660515:
            if (area.equals("area_custom")) {
               BuildersKt.launch(ServiceHelper.getViewModelScope(fragment.getViewModel()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ActiveDialogCustomJob(binding, fragment, null));
            }
         }
      }

   }
}

/*
 * On click, launches a RemoveMemoCoroutine for the captured memo in the view model's coroutine
 * scope on the IO dispatcher. The click returns at once, and the work runs off the main thread.
 * Because the job belongs to viewModelScope, it is cancelled if the view model is cleared before
 * it finishes.
 */
package solbetor;

import ace.jun.simplecontrol.solbetor.SolbeTorVM;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.internal.Intrinsics;

public final class SendMemoClickListener implements View.OnClickListener {

  public final SolbeTorAdapter.SolbeTorViewHolder holder;
  public final SolbeTor item;
  public SendMemoClickListener(SolbeTorAdapter.SolbeTorViewHolder solbeTorViewHolder, SolbeTor solbeTor) {
    holder = solbeTorViewHolder;
    item = solbeTor;
  }
  @Override
  public final void onClick(View view) {

    SolbeTorAdapter.SolbeTorViewHolder solbeTorViewHolder = holder;
    SolbeTor solbeTor = item;
    Intrinsics.checkNotNullParameter(solbeTorViewHolder, "this$0");
    Intrinsics.checkNotNullParameter(solbeTor, "$item");
    // The view model is read once, so the same instance supplies both the scope and the
    // coroutine's target.
    final SolbeTorVM vm = solbeTorViewHolder.viewModel;
    // runs the memo job on the view model's scope
    BuildersKt.launch(
            ViewModelKt.getViewModelScope(vm),
            Dispatchers.getIO(),
            CoroutineStart.DEFAULT,
            new RemoveMemoCoroutine(vm, solbeTor));
  }
}

package solbetor;

import ace.jun.simplecontrol.solbetor.SolbeTorVM;

import android.view.View;

import f8.l0_2;

import solbetor.t_2;

import app.util.dg0;

/**
 * Despite the name, the job launched for its item is RemoveMemoCoroutine. Holder and item are
 * fixed at construction.
 */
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
    x7.i_2.d(solbeTorViewHolder, "this$0");
    x7.i_2.d(solbeTor, "$item");
    // The same view model instance is used for the scope and the job.
    final SolbeTorVM vm = solbeTorViewHolder.viewModel;
    // runs the memo job on the view model's scope
    dg0.a(
            t_2.p(vm),
            l0_2.c,
            0,
            new RemoveMemoCoroutine(vm, solbeTor, null),
            2,
            null);
  }
}

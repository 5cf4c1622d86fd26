/*
 * On click, puts the captured memo's contents into the view model's notLiveMessage. It changes no
 * stored data itself, and the holder and item are fixed at construction and read on every click.
 */
package solbetor;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class DeleteMemoClickListener implements View.OnClickListener {

  public final SolbeTorAdapter.SolbeTorViewHolder holder;
  public final SolbeTor item;

  public DeleteMemoClickListener(SolbeTorAdapter.SolbeTorViewHolder solbeTorViewHolder, SolbeTor solbeTor) {
    holder = solbeTorViewHolder;
    item = solbeTor;
  }

  @Override
  public final void onClick(View view) {

    SolbeTorAdapter.SolbeTorViewHolder solbeTorViewHolder = holder;
    SolbeTor solbeTor = item;
    Intrinsics.checkNotNullParameter(solbeTorViewHolder, "this$0");
    Intrinsics.checkNotNullParameter(solbeTor, "$item");
    // Contents can be null, since the DAO builds SolbeTor rows with null contents; that null is
    // passed on unchanged.
    solbeTorViewHolder.viewModel.notLiveMessage.setValue(solbeTor.contents);

  }
}

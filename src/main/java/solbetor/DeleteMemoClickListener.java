package solbetor;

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
    // Both captured values must be non-null.
    x7.i_2.d(solbeTorViewHolder, "this$0");
    x7.i_2.d(solbeTor, "$item");
    // Only posts the memo's contents to notLiveMessage; this listener removes nothing from storage
    // itself.
    solbeTorViewHolder.viewModel.notLiveMessage.l(solbeTor.contents);

  }
}

/*
 * Receives each new memo list and hands it to the service's list adapter. When the list is empty,
 * it posts a FocusRunnable to the input field with a 250 ms delay. A null adapter skips the
 * submit, but the empty check still runs.
 */
package solbetor;

import kotlin.jvm.internal.Intrinsics;

import ace.jun.simplecontrol.solbetor.SolbeTorService;

import android.view.View;

import androidx.lifecycle.Observer;

import app.databinding.SolbeTorBinding;

import support.FocusRunnable;

import java.util.List;

public final class MemoListObserver implements Observer {
	public final SolbeTorService service;


	public MemoListObserver(SolbeTorService solbeTorService) {
		service = solbeTorService;
	}

	@Override
	public final void onChanged(Object obj) {


		SolbeTorService solbeTorService = service;
		// The value must be a non-null List: the cast lets null through, but isEmpty below would
		// then throw.
		List list = (List) obj;
		Intrinsics.checkNotNullParameter(solbeTorService, "this$0");
		androidx.recyclerview.widget.ListAdapter listAdapter = solbeTorService.adapter;
		if (listAdapter != null) {
			listAdapter.submitList(list);
		}
		// with no memos, focus the input field shortly after
		if (list.isEmpty()) {
			SolbeTorBinding solbeTorBinding = solbeTorService.binding;
			if (solbeTorBinding == null) {
				Intrinsics.throwUninitializedPropertyAccessException("binding");
				throw null;
			}
			View view = solbeTorBinding.tieSolbeTor;
			Intrinsics.checkNotNullExpressionValue(view, "binding.tieSolbeTor");
			// Posting to the view's queue runs the focus request on the UI thread after the delay,
			// not inside this observer callback.
			view.postDelayed(new FocusRunnable(view), 250L);
		}


	}
}

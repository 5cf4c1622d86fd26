package solbetor;

import ace.jun.simplecontrol.solbetor.SolbeTorService;

import android.view.View;

import androidx.lifecycle.z_2;

import app.databinding.SolbeTorBinding;

import support.FocusRunnable;

import java.util.List;

public final class MemoListObserver implements z_2 {
	public final SolbeTorService service;


	public MemoListObserver(SolbeTorService solbeTorService) {
		service = solbeTorService;
	}

	@Override
	public final void d(Object obj) {


		SolbeTorService solbeTorService = service;
		// A null list throws at isEmpty below, so emissions must be lists, possibly empty.
		List list = (List) obj;
		x7.i_2.d(solbeTorService, "this$0");
		androidx.recyclerview.widget.w_2 listAdapter = solbeTorService.adapter;
		// With no adapter this list is not shown and is not kept for later.
		if (listAdapter != null) {
			listAdapter.e(list);
		}
		// with no memos, focus the input field shortly after
		if (list.isEmpty()) {
			SolbeTorBinding solbeTorBinding = solbeTorService.binding;
			if (solbeTorBinding == null) {
				x7.i_2.i("binding");
				throw null;
			}
			View view = solbeTorBinding.tieSolbeTor;
			x7.i_2.c(view, "binding.tieSolbeTor");
			// Each empty emission posts another focus request 250 ms later.
			view.postDelayed(new FocusRunnable(view), 250L);
		}


	}
}

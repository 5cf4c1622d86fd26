package solbetor;

import ace.jun.simplecontrol.solbetor.SolbeTorService;

import android.view.View;

import app.databinding.SolbeTorBinding;

public final class ClearTextClickListener implements View.OnClickListener {

	public final SolbeTorService service;


	public ClearTextClickListener(SolbeTorService solbeTorService) {
		service = solbeTorService;
	}

	@Override
	public final void onClick(View view) {


		SolbeTorService solbeTorService = service;
		x7.i_2.d(solbeTorService, "this$0");
		SolbeTorBinding solbeTorBinding = solbeTorService.binding;
		// Without a binding the click throws rather than being ignored.
		if (solbeTorBinding == null) {
			x7.i_2.i("binding");
			throw null;
		}
		// Clears only the input field; stored memos are not touched.
		solbeTorBinding.tieSolbeTor.setText("");

	}
}

package solbetor;

import ace.jun.simplecontrol.solbetor.SolbeTorService;

import app.databinding.SolbeTorBinding;

public final class RequestFocusRunnable implements Runnable {
	public final SolbeTorService service;


	public RequestFocusRunnable(SolbeTorService solbeTorService) {
		service = solbeTorService;
	}

	@Override
	public final void run() {

		SolbeTorService solbeTorService = service;
		x7.i_2.d(solbeTorService, "this$0");
		SolbeTorBinding solbeTorBinding = solbeTorService.binding;
		// Running before the binding is set throws.
		if (solbeTorBinding == null) {
			x7.i_2.i("binding");
			throw null;
		}
		// Only moves focus to the memo input field.
		solbeTorBinding.tieSolbeTor.requestFocus();

	}
}

/*
 * Requests focus for the service's tieSolbeTor input field when run. The binding is read at run
 * time rather than at construction, so the runnable can be created before the binding exists. An
 * unset binding at run time throws Kotlin's uninitialized-property exception.
 */
package solbetor;

import kotlin.jvm.internal.Intrinsics;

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
		Intrinsics.checkNotNullParameter(solbeTorService, "this$0");
		SolbeTorBinding solbeTorBinding = solbeTorService.binding;
		if (solbeTorBinding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		solbeTorBinding.tieSolbeTor.requestFocus();

	}
}

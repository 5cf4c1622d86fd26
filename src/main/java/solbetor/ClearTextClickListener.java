/*
 * Clears the service's tieSolbeTor input field on click. If the binding has not been set yet, the
 * click throws Kotlin's uninitialized-property exception instead of clearing anything.
 */
package solbetor;

import kotlin.jvm.internal.Intrinsics;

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
		Intrinsics.checkNotNullParameter(solbeTorService, "this$0");
		SolbeTorBinding solbeTorBinding = solbeTorService.binding;
		if (solbeTorBinding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		solbeTorBinding.tieSolbeTor.setText("");

	}
}

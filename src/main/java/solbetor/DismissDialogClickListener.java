/*
 * Dismisses the service's current dialog when the view is clicked.
 */
package solbetor;

import kotlin.jvm.internal.Intrinsics;

import ace.jun.simplecontrol.solbetor.SolbeTorService;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogClickListener implements View.OnClickListener {
	public final SolbeTorService service;


	public DismissDialogClickListener(SolbeTorService solbeTorService) {
		service = solbeTorService;
	}

	@Override
	public final void onClick(View view) {

		SolbeTorService solbeTorService = service;
		Intrinsics.checkNotNullParameter(solbeTorService, "this$0");
		Dialog dialog = solbeTorService.dialog;
		// With no dialog assigned, the click does nothing instead of throwing.
		if (dialog != null) {
			dialog.dismiss();
		}

	}
}

/*
 * Calls stopSelf on the captured service when the dialog is dismissed. Which dialog was dismissed
 * is ignored, so any dismissal it is attached to ends the service.
 */
package solbetor;

import kotlin.jvm.internal.Intrinsics;

import ace.jun.simplecontrol.solbetor.SolbeTorService;

import android.content.DialogInterface;

public final class StopServiceOnDismissListener implements DialogInterface.OnDismissListener {

  public final SolbeTorService service;

  public StopServiceOnDismissListener(SolbeTorService solbeTorService) {
    service = solbeTorService;
  }

  @Override
  public final void onDismiss(DialogInterface dialogInterface) {


    SolbeTorService solbeTorService = service;

    Intrinsics.checkNotNullParameter(solbeTorService, "this$0");
    solbeTorService.stopSelf();

  }
}

/*
 * Click handler with two modes, chosen by kind. Kind 0 treats the target as the main activity: it
 * starts the overlay guide service, opens the system overlay-permission screen for this package in
 * a new task, and finishes the activity. Any other kind treats the target as a drawer service and
 * dismisses that service's dialog if it has one.
 */
package app.control;

import ace.jun.simplecontrol.MainActivity;
import ace.jun.simplecontrol.drawer.DrawerService;
import ace.jun.simplecontrol.service.OverlayGuideService;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

public final class OverlayPermissionClickListener implements View.OnClickListener {

    public final int kind;

    public final Object target;

    public OverlayPermissionClickListener(ContextWrapper target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0 -> {
                MainActivity activity = (MainActivity) this.target;
                activity.startService(new Intent(activity, OverlayGuideService.class));
                Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION",
                        Uri.parse("package:" + activity.getApplicationContext().getPackageName()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, "The device does not support this feature.", Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "The device does not support this feature.", Toast.LENGTH_LONG).show();
                }
                activity.finish();
            }
            default -> {
                DrawerService service = (DrawerService) this.target;
                Dialog dialog = service.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }
    }



}

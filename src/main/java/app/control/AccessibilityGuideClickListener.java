/*
 * Click handler that starts the guide service and then sends the user to the system accessibility
 * settings screen. The calling activity is finished afterwards in every case.
 */
package app.control;

import ace.jun.simplecontrol.MainActivity;
import ace.jun.simplecontrol.service.GuideService;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

public final class AccessibilityGuideClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public AccessibilityGuideClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startService(new Intent(activity, GuideService.class));
        // New task, clear top and clear task.
        Intent intent = new Intent("android.settings.ACCESSIBILITY_SETTINGS").setFlags(335577088);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // If no activity handles the settings action, a long toast is shown instead, and
            // execution still falls through to finish.
            Toast.makeText(activity, "The device does not support this feature.", Toast.LENGTH_LONG).show();
        }
        activity.finish();
    }
}

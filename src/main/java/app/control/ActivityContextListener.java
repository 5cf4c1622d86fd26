/*
 * Injects a BaseComponentActivity's dependencies by passing it to the activity component's
 * bindActivity once its context becomes available.
 */
package app.control;

import ace.jun.simplecontrol.MainActivity;

import android.content.Context;

public class ActivityContextListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final BaseComponentActivity activity;

    public ActivityContextListener(BaseComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The flag makes later context callbacks skip injection. The cast to MainActivity throws
        // for any other subclass.
        if (activity.injected) return;
        activity.injected = true;
        ((ActivityBinder) activity.generatedComponent()).bindActivity((MainActivity) activity);
    }
}

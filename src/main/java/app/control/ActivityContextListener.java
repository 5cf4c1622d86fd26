package app.control;

import ace.jun.simplecontrol.MainActivity;

import android.content.Context;

public class ActivityContextListener implements s.b_2 {
    public final BaseComponentActivity activity;

    public ActivityContextListener(BaseComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Context context) {
        // The flag makes binding happen once, even if this callback fires again.
        if (activity.injected) return;
        activity.injected = true;
        ((ActivityBinder) activity.e()).bindActivity((MainActivity) activity);
    }
}

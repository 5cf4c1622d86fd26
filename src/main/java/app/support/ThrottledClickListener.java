package app.support;

import android.view.View;

/**
 * Runs the action at most once per 750 ms. The flag object is shared with ResetEnabledRunnable.
 */
public final class ThrottledClickListener implements View.OnClickListener {
    public final w7.a_2 $action;
    public final x7.o_2 $isEnabled;
    public final View $this_onClickThrottled;

    public ThrottledClickListener(x7.o_2 $isEnabled, w7.a_2 $action, View $this_onClickThrottled) {
        this.$isEnabled = $isEnabled;
        this.$action = $action;
        this.$this_onClickThrottled = $this_onClickThrottled;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        x7.o_2 $isEnabled = this.$isEnabled;
        w7.a_2 $action = this.$action;
        View $this_onClickThrottled = this.$this_onClickThrottled;
        // Ignore further clicks until the 750 ms delay re-enables them
        if ($isEnabled.h) {
            // The flag is cleared before the action runs, so clicks made during the action are
            // dropped. The reset is posted only after the action returns.
            $isEnabled.h = false;
            $action.b();
            $this_onClickThrottled.postDelayed(new ResetEnabledRunnable($isEnabled), 750L);
        }
    }
}

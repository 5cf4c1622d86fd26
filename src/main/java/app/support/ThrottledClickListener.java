/*
 * Click listener that runs an action at most once per 750 ms window. A click while the shared
 * BooleanRef is true clears it, runs the action and posts a ResetEnabledRunnable on the view to
 * set it back; clicks in between do nothing. Listeners built with the same BooleanRef share one
 * gate.
 */
package app.support;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

public final class ThrottledClickListener implements View.OnClickListener {
    public final Function0<Unit> $action;
    public final Ref.BooleanRef $isEnabled;
    public final View $this_onClickThrottled;

    public ThrottledClickListener(Ref.BooleanRef $isEnabled, Function0<Unit> $action, View $this_onClickThrottled) {
        this.$isEnabled = $isEnabled;
        this.$action = $action;
        this.$this_onClickThrottled = $this_onClickThrottled;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        Ref.BooleanRef $isEnabled = this.$isEnabled;
        Function0<Unit> $action = this.$action;
        View $this_onClickThrottled = this.$this_onClickThrottled;
        // Ignore further clicks until the 750 ms delay re-enables them
        if ($isEnabled.element) {
            // The gate closes before the action runs, so a click dispatched from inside the action
            // is ignored too.
            $isEnabled.element = false;
            $action.invoke();
            $this_onClickThrottled.postDelayed(new ResetEnabledRunnable($isEnabled), 750L);
        }
    }
}

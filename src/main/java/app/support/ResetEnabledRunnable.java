/*
 * When run, sets the shared BooleanRef back to true. This reopens the click gate that
 * ThrottledClickListener closes before it posts this runnable with a 750 ms delay.
 */
package app.support;

import kotlin.jvm.internal.Ref;

public final class ResetEnabledRunnable implements Runnable {
    public final Ref.BooleanRef $isEnabled;

    public ResetEnabledRunnable(Ref.BooleanRef $isEnabled) {
        this.$isEnabled = $isEnabled;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Ref.BooleanRef $isEnabled = this.$isEnabled;
        $isEnabled.element = true;
    }
}

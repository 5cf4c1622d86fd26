package app.support;

/**
 * Re-enables clicks for the ThrottledClickListener that shares this flag.
 */
public final class ResetEnabledRunnable implements Runnable {
    public final x7.o_2 $isEnabled;

    public ResetEnabledRunnable(x7.o_2 $isEnabled) {
        this.$isEnabled = $isEnabled;
    }

    @Override // java.lang.Runnable
    public final void run() {
        x7.o_2 $isEnabled = this.$isEnabled;
        $isEnabled.h = true;
    }
}

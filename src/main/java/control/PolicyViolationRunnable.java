/*
 * Runnable whose behavior is picked by kind. Kind 0 applies a CustomActiveData's vertical width,
 * height and alpha to a CustomActive's view and then pushes the layout params through
 * OverlayUtils. Any other kind logs a strict-mode violation for the named fragment and throws it.
 * Both objects are cast by kind, so a mismatched pair throws ClassCastException.
 */
package control;

import android.util.Log;

import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;

import app.common.CustomActiveData;

import app.overlay.OverlayUtils;

public final class PolicyViolationRunnable implements Runnable {
    public final Object tag;
    public final Object violation;

    public PolicyViolationRunnable(Object tag, Object violation, int kind) {
        this.kind = kind;
        this.tag = tag;
        this.violation = violation;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                CustomActive owner = (CustomActive) this.tag;
                CustomActiveData data = (CustomActiveData) this.violation;
                // Mirrors LayoutPolicyRunnable's kind 0 but reads the vertical fields. The int
                // cast drops any fraction, for example 64.9 becomes 64.
                owner.setWidth(owner.getView(), (int) data.verticalWidth);
                owner.setHeight(owner.getView(), (int) data.verticalHeight);
                owner.setAlpha(owner.getView(), data.verticalAlpha);
                OverlayUtils.updateViewLayout(owner.service, owner.getView(), owner.getLayoutParams());
                break;
            }
            default: {
                String fragmentName = (String) this.tag;
                Violation violation = (Violation) this.violation;
                FragmentStrictMode instance = FragmentStrictMode.INSTANCE;
                // The violation is logged before it is thrown, so the message is written even
                // though run then exits with that exception instead of returning.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + fragmentName, violation);
                throw violation;
            }
        }
    }

    public final int kind;
}

/*
 * Runnable whose behavior is picked by kind, with both objects cast to the types that kind
 * expects. Kind 0 applies a CustomActiveData's horizontal width, height and alpha to a
 * CustomActive's view and then pushes the layout params through OverlayUtils. Any other kind
 * passes a fragment strict-mode Violation to the policy's listener. A mismatched pair throws
 * ClassCastException at the casts.
 */
package control;

import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;

import app.common.CustomActiveData;

import app.overlay.OverlayUtils;

public final class LayoutPolicyRunnable implements Runnable {
    public final Object first;
    public final Object second;

    public LayoutPolicyRunnable(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                CustomActive owner = (CustomActive) this.first;
                CustomActiveData data = (CustomActiveData) this.second;
                // The int cast drops any fraction, for example 120.7 becomes 120.
                owner.setWidth(owner.getView(), (int) data.horizontalWidth);
                owner.setHeight(owner.getView(), (int) data.horizontalHeight);
                owner.setAlpha(owner.getView(), data.horizontalAlpha);
                // The layout update comes last, after all three setters have run.
                OverlayUtils.updateViewLayout(owner.service, owner.getView(), owner.getLayoutParams());
                break;
            }
            default: {
                FragmentStrictMode.Policy policy = (FragmentStrictMode.Policy) this.first;
                Violation violation = (Violation) this.second;
                FragmentStrictMode instance = FragmentStrictMode.INSTANCE;
                policy.getListener$fragment_release().onViolation(violation);
            }
        }
    }

    public final int kind;
}

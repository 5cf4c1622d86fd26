/*
 * Computes an elevation-dependent overlay for surface colors. The constructor reads once, from
 * theme attributes and the display metrics, the enable flag, the overlay, accent and surface
 * colors, and the density. applyElevationOverlay uses them only when the flag is set and
 * w0.a_2.e(i, 255) equals the surface color; otherwise it returns i unchanged. The overlay amount
 * grows with elevation, and the input's alpha is reapplied at the end.
 */
package ui.overlay;

import ace.jun.simplecontrol.R;

import android.content.Context;
import android.graphics.Color;

import k3.q_2;

import s6.b_2;

public class ElevationOverlayProvider {
    // Alpha applied to the accent color before it is composited over the overlay
    public static final int OVERLAY_OFFSET = (int) Math.round(5.1000000000000005d);
    public final int accentColor;
    public final boolean overlayEnabled;
    public final int overlayColor;
    public final int surfaceColor;
    public final float density;

    public ElevationOverlayProvider(Context context) {
        this.overlayEnabled = b_2.b(context, R.attr.elevationOverlayEnabled, false);
        this.overlayColor = q_2.f(context, R.attr.elevationOverlayColor, 0);
        this.accentColor = q_2.f(context, R.attr.elevationOverlayAccentColor, 0);
        this.surfaceColor = q_2.f(context, R.attr.colorSurface, 0);
        this.density = context.getResources().getDisplayMetrics().density;
    }

    public int applyElevationOverlay(int i, float f) {
        if (this.overlayEnabled && (w0.a_2.e(i, 255) == this.surfaceColor)) {
            float calculateOverlayAlpha;
            if (!(this.density <= 0.0f) && !(f <= 0.0f)) {
                // The amount grows logarithmically with elevation divided by density and is capped
                // at 1. For f = 8 and density 2: 4.5 × ln(5) ≈ 7.24, plus 2 gives 9.24, divided by
                // 100 gives about 0.092. A zero or negative elevation or density gives 0.
                calculateOverlayAlpha = Math.min(((4.5f * ((float) Math.log1p(f / this.density))) + 2.0f) / 100.0f, 1.0f);
            } else {
                calculateOverlayAlpha = 0.0f;
            }
            // The input's own alpha is saved and passed with the result to w0.a_2.e, so the
            // caller's alpha is carried over.
            int alpha = Color.alpha(i);
            int e = w0.a_2.e(i, 255);
            int blendColor = q_2.o(e, this.overlayColor, calculateOverlayAlpha);
            // The accent step runs only when a positive amount was computed and the accent color
            // is non-zero.
            if (calculateOverlayAlpha > 0.0f && this.accentColor != 0) {
                blendColor = w0.a_2.b(w0.a_2.e(this.accentColor, OVERLAY_OFFSET), blendColor);
            }
            i = w0.a_2.e(blendColor, alpha);
        }
        return i;
    }
}

/*
 * Builds and maintains a MaterialButton's layered background from the shape appearance, tints,
 * stroke, ripple colour, shadow size and insets held in its public fields. updateBackground
 * assembles the layers, installs them with setInternalBackground and keeps their container in
 * layerDrawable. The getters pull layers back out of that container by fixed index, so they depend
 * on the order chosen there. The other update methods change state, then either rebuild or patch
 * those layers; before the first build the getters return null.
 */
package app.button;

import ace.jun.simplecontrol.R;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;

import e1.z_2;

import k3.q_2;

import t6.b_2;

import v6.g_2;
import v6.k_2;
import v6.o_2;

public class MaterialButtonHelper {

    public static final boolean isLollipop;
    public static final boolean isLollipopOnly;
    public int cornerRadius;
    public int insetLeft;
    public int insetTop;
    public int insetRight;
    public int insetBottom;
    @Nullable public ColorStateList backgroundTint;
    @Nullable public PorterDuff.Mode backgroundTintMode;
    @Nullable public ColorStateList rippleColor;
    @Nullable public Drawable maskDrawable;
    public int strokeWidth;
    @Nullable public ColorStateList strokeTint;
    @NonNull public k_2 shapeAppearance;
    public int shadowSize;
    public boolean useSurfaceColor = false;
    public boolean isBuilt = false;
    public boolean needsRefresh = false;
    public final MaterialButton button;
    public boolean checked;
    /**
     * On API 21 and up this is the RippleDrawable itself, with the inset content at index 0 and
     * the mask at 1; below that it is the plain list of sticky, shape and mask layers.
     */
    @Nullable public LayerDrawable layerDrawable;

    static {
        isLollipop = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
        // True only on API 21 and 22, the versions where updateShapeAppearance rebuilds the whole
        // background while isBuilt is false.
        isLollipopOnly =
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                        && Build.VERSION.SDK_INT <= 22;
    }

    public MaterialButtonHelper(@NonNull MaterialButton button,
                                @NonNull k_2 shapeAppearance) {
        this.button = button;
        this.shapeAppearance = shapeAppearance;
    }

    // The mask is the last layer: index 2 in the plain layer list, index 1 in the ripple.
    @Nullable
    public o_2 getStrokeLayer() {
        LayerDrawable layerDrawable = this.layerDrawable;
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 1) {

            if (this.layerDrawable.getNumberOfLayers() > 2) {
                return (o_2) layerDrawable.getDrawable(2);
            } else {
                return (o_2) layerDrawable.getDrawable(1);
            }
        }
        return null;
    }

    @Nullable
    public g_2 getShapeLayer() {
        return findShapeLayer(false);
    }

    @Nullable
    public final g_2 findShapeLayer(boolean sticky) {
        LayerDrawable layerDrawable = this.layerDrawable;
        if (layerDrawable == null || layerDrawable.getNumberOfLayers() <= 0) {
            return null;
        }
        // Layer 0 of the ripple is an InsetDrawable around the two-layer list of sticky and shape
        // layers, so both wrappers are unwrapped. In either layout, index 0 is the sticky layer
        // and index 1 is the shape layer.
        if (isLollipop) {
            return (g_2)
                    ((LayerDrawable) ((InsetDrawable) this.layerDrawable.getDrawable(0)).getDrawable())
                            .getDrawable(sticky ? 0 : 1);
        } else {
            return (g_2) this.layerDrawable.getDrawable(sticky ? 0 : 1);
        }
    }

    @Nullable
    public final g_2 getStickyBackgroundLayer() {
        return findShapeLayer(true);
    }

    public void updateShapeAppearance(@NonNull k_2 shapeAppearance) {
        this.shapeAppearance = shapeAppearance;
        // Otherwise the current layers are patched in place, which leaves the padding alone.
        // Before any background exists every getter returns null, so that branch does nothing.
        if (isLollipopOnly && !isBuilt) {
            // Rebuilding the background changes the padding, so it is restored afterwards.
            int paddingStart = z_2.e_2.f(button);
            int paddingTop = button.getPaddingTop();
            int paddingEnd = z_2.e_2.e(button);
            int paddingBottom = button.getPaddingBottom();
            updateBackground();
            z_2.e_2.k(button, paddingStart, paddingTop, paddingEnd, paddingBottom);
        } else {
            if (getShapeLayer() != null) {
                g_2 shapeLayer = getShapeLayer();
                shapeLayer.h.a = shapeAppearance;
                shapeLayer.invalidateSelf();
            }
            if (getStickyBackgroundLayer() != null) {
                g_2 stickyBackgroundLayer = getStickyBackgroundLayer();
                stickyBackgroundLayer.h.a = shapeAppearance;
                stickyBackgroundLayer.invalidateSelf();
            }
            if (getStrokeLayer() != null) {
                getStrokeLayer().setShapeAppearanceModel(shapeAppearance);
            }
        }
    }

    /**
     * Moves top and bottom padding by exactly each inset's change: a top padding of 10, an old
     * inset of 6 and a new inset of 4 give 10 + 4 - 6 = 8. Start and end values read through
     * z_2.e_2 are written back unchanged.
     */
    public final void updateInsets(int newInsetTop, int newInsetBottom) {

        int elementBeginSizeDp = z_2.e_2.f(button);
        int buttonPaddingBd = button.getPaddingTop();
        int elementEndSizeDp = z_2.e_2.e(button);
        int buttonPaddingTd = button.getPaddingBottom();
        int oldInsetTop = insetTop;
        int oldInsetBottom = insetBottom;
        insetBottom = newInsetBottom;
        insetTop = newInsetTop;
        if (!isBuilt) {
            updateBackground();
        }
        z_2.e_2.k(
                button,
                elementBeginSizeDp,
                buttonPaddingBd + newInsetTop - oldInsetTop,
                elementEndSizeDp,
                buttonPaddingTd + newInsetBottom - oldInsetBottom);
    }

    public final void updateBackground() {
        g_2 materialShapeDrawable = new g_2(shapeAppearance);
        materialShapeDrawable.o(button.getContext());
        // The main layer takes the background tint, then the tint mode only when one is set, then
        // the stroke width and tint.
        x0.a_2.k(materialShapeDrawable, backgroundTint);
        if (backgroundTintMode != null) {
            x0.a_2.l(materialShapeDrawable, backgroundTintMode);
        }
        materialShapeDrawable.w(strokeWidth, strokeTint);

        g_2 stickyBackgroundDrawable = new g_2(shapeAppearance);
        // A transparent copy sits under the main layer; its v call gets the colorSurface attribute
        // only when useSurfaceColor is set.
        stickyBackgroundDrawable.setTint(Color.TRANSPARENT);
        stickyBackgroundDrawable.v(strokeWidth, useSurfaceColor
                ? q_2.h(button, R.attr.colorSurface)
                : Color.TRANSPARENT);

        Drawable contentDrawable;
        if (isLollipop) {

            maskDrawable = new g_2(shapeAppearance);
            // The ripple only shows where its mask draws, so the mask is an opaque white g_2 built
            // from the same shape appearance.
            x0.a_2.j(maskDrawable, Color.WHITE);

            contentDrawable =
                    new RippleDrawable(
                            b_2.a(rippleColor),
                            new InsetDrawable(
                                    new LayerDrawable(
                                            new Drawable[] {stickyBackgroundDrawable, materialShapeDrawable}),
                                    insetLeft, insetTop, insetRight, insetBottom),
                            maskDrawable);

            layerDrawable = (RippleDrawable) contentDrawable;
        } else {

            // Below API 21 there is no RippleDrawable, so the mask, tinted from rippleColor, is
            // stacked as a third plain layer and the whole list goes inside the InsetDrawable.
            maskDrawable = new t6.a_2(shapeAppearance);
            x0.a_2.k(maskDrawable, b_2.a(rippleColor));

            layerDrawable =
                    new LayerDrawable(
                            new Drawable[] {stickyBackgroundDrawable, materialShapeDrawable, maskDrawable});

            contentDrawable =
                    new InsetDrawable(
                            layerDrawable, insetLeft, insetTop, insetRight, insetBottom);
        }
        button.setInternalBackground(contentDrawable);

        // This runs after layerDrawable has been replaced, so shadowSize reaches the new shape
        // layer rather than the old one.
        if (getShapeLayer() != null) {
            getShapeLayer().q(shadowSize);
        }
    }

    /**
     * Re-applies the stroke settings to the existing layers without rebuilding. Nothing happens
     * before updateBackground, and the sticky layer is updated only when the shape layer is found.
     */
    public final void updateTintColors() {
        g_2 buttonShapeDrawable = getShapeLayer();
        g_2 buttonStickyBackgroundShapeDrawable = getStickyBackgroundLayer();
        if (buttonShapeDrawable != null) {
            buttonShapeDrawable.w(strokeWidth, strokeTint);
            if (buttonStickyBackgroundShapeDrawable != null) {
                buttonStickyBackgroundShapeDrawable.v(strokeWidth, useSurfaceColor
                        ? q_2.h(button, R.attr.colorSurface)
                        : Color.TRANSPARENT);
            }
        }
    }
}

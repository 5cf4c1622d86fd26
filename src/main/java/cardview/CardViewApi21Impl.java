/*
 * Card behaviour that relies on platform elevation and outline clipping. The background is a
 * RoundRectDrawable reached through the delegate. The drawable's mPadding field carries the
 * maximum elevation, mRadius the corner radius, and two inset flags mirror the card's
 * compat-padding and corner-overlap settings. Most setters change the drawable only when a value
 * differs, then recompute the shadow padding through updatePadding. The current elevation is read
 * from and written to the CardView itself, not the drawable.
 */
package cardview;

import android.content.Context;
import android.content.res.ColorStateList;

public class CardViewApi21Impl implements CardViewImpl {
    @Override
    public float getElevation(CardViewDelegate cardViewDelegate) {
        // The elevation lives on the view, so the drawable holds no copy of it.
        return ((CardView.CardViewDelegateImpl) cardViewDelegate).cardView.getElevation();
    }

    @Override
    public void initStatic() {
    }

    @Override
    public void onPreventCornerOverlapChanged(CardViewDelegate cardViewDelegate) {
        // Reapplies the current max elevation so that setMaxElevation refreshes the drawable's
        // inset flags from the delegate and recomputes padding.
        setMaxElevation(cardViewDelegate, getCardBackground(cardViewDelegate).mPadding);
    }

    @Override
    public void updatePadding(CardViewDelegate cardViewDelegate) {
        CardView.CardViewDelegateImpl cardViewDelegateImpl = (CardView.CardViewDelegateImpl) cardViewDelegate;
        // Without compat padding the platform draws the shadow outside the view, so no shadow
        // padding is reserved.
        if (!cardViewDelegateImpl.cardView.getUseCompatPadding()) {
            cardViewDelegateImpl.setShadowPadding(0, 0, 0, 0);
            return;
        }
        float elevation = getCardBackground(cardViewDelegate).mPadding;
        float radius = getCardBackground(cardViewDelegate).mRadius;
        // Both paddings are rounded up. For example, a computed 3.2 becomes 4, so the reserved
        // space is never smaller than the shadow.
        int horizontalPadding = (int) Math.ceil((double) RoundRectDrawableWithShadow.calculateHorizontalPadding(elevation, radius, cardViewDelegateImpl.getPreventCornerOverlap()));
        int verticalPadding = (int) Math.ceil((double) RoundRectDrawableWithShadow.calculateVerticalPadding(elevation, radius, cardViewDelegateImpl.getPreventCornerOverlap()));
        cardViewDelegateImpl.setShadowPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
    }

    @Override
    public float getMaxElevation(CardViewDelegate cardViewDelegate) {
        // mPadding holds the last value given to setMaxElevation, so it is returned as the maximum
        // elevation.
        return getCardBackground(cardViewDelegate).mPadding;
    }

    @Override
    public float getMinHeight(CardViewDelegate cardViewDelegate) {
        // The smallest size that fits both rounded corners, for example radius 8 gives 16. The
        // same value is used for width.
        return getCardBackground(cardViewDelegate).mRadius * 2.0f;
    }

    @Override
    public float getMinWidth(CardViewDelegate cardViewDelegate) {
        return getCardBackground(cardViewDelegate).mRadius * 2.0f;
    }

    @Override
    public void onCompatPaddingChanged(CardViewDelegate cardViewDelegate) {
        setMaxElevation(cardViewDelegate, getCardBackground(cardViewDelegate).mPadding);
    }

    @Override
    public void setMaxElevation(CardViewDelegate cardViewDelegate, float maxElevation) {
        RoundRectDrawable cardBackground = getCardBackground(cardViewDelegate);
        CardView.CardViewDelegateImpl cardViewDelegateImpl = (CardView.CardViewDelegateImpl) cardViewDelegate;
        boolean useCompatPadding = cardViewDelegateImpl.cardView.getUseCompatPadding();
        boolean preventCornerOverlap = cardViewDelegateImpl.getPreventCornerOverlap();
        // The drawable's bounds are recomputed and it is redrawn only when the elevation or either
        // inset flag changed. updatePadding below runs every time.
        if (!(maxElevation == cardBackground.mPadding && cardBackground.mInsetForPadding == useCompatPadding && cardBackground.mInsetForRadius == preventCornerOverlap)) {
            cardBackground.mPadding = maxElevation;
            cardBackground.mInsetForPadding = useCompatPadding;
            cardBackground.mInsetForRadius = preventCornerOverlap;
            cardBackground.updateBounds(null);
            cardBackground.invalidateSelf();
        }
        // Padding follows even when the drawable was unchanged, because compat padding or corner
        // overlap may have changed on the view.
        updatePadding(cardViewDelegate);
    }

    @Override
    public void setRadius(CardViewDelegate cardViewDelegate, float radius) {
        RoundRectDrawable cardBackground = getCardBackground(cardViewDelegate);
        if (radius != cardBackground.mRadius) {
            cardBackground.mRadius = radius;
            cardBackground.updateBounds(null);
            cardBackground.invalidateSelf();
        }
    }

    @Override
    public void setBackgroundColor(CardViewDelegate cardViewDelegate, ColorStateList colorStateList) {
        RoundRectDrawable cardBackground = getCardBackground(cardViewDelegate);
        cardBackground.setBackground(colorStateList);
        cardBackground.invalidateSelf();
    }

    @Override
    public void setElevation(CardViewDelegate cardViewDelegate, float elevation) {
        ((CardView.CardViewDelegateImpl) cardViewDelegate).cardView.setElevation(elevation);
    }

    @Override
    public void initialize(CardViewDelegate cardViewDelegate, Context context, ColorStateList colorStateList, float radius, float elevation, float maxElevation) {
        // The drawable is stored on the delegate before setMaxElevation runs, because every getter
        // here reads it back through the delegate.
        RoundRectDrawable roundRectDrawable = new RoundRectDrawable(colorStateList, radius);
        CardView.CardViewDelegateImpl cardViewDelegateImpl = (CardView.CardViewDelegateImpl) cardViewDelegate;
        cardViewDelegateImpl.cardBackground = roundRectDrawable;
        cardViewDelegateImpl.cardView.setBackgroundDrawable(roundRectDrawable);
        CardView cardView = cardViewDelegateImpl.cardView;
        // Outline clipping makes the view's content follow the rounded background shape.
        cardView.setClipToOutline(true);
        cardView.setElevation(elevation);
        // Sets the drawable's max elevation and inset flags, then the shadow padding, in one step.
        setMaxElevation(cardViewDelegate, maxElevation);
    }

    @Override
    public ColorStateList getBackgroundColor(CardViewDelegate cardViewDelegate) {
        return getCardBackground(cardViewDelegate).mBackground;
    }

    @Override
    public float getRadius(CardViewDelegate cardViewDelegate) {
        return getCardBackground(cardViewDelegate).mRadius;
    }

    public final RoundRectDrawable getCardBackground(CardViewDelegate cardViewDelegate) {
        return (RoundRectDrawable) ((CardView.CardViewDelegateImpl) cardViewDelegate).cardBackground;
    }
}

/*
 * Card behaviour that draws its own shadow, through a RoundRectDrawableWithShadow stored on the
 * delegate. Radius and elevations are kept as fields of that drawable. Minimum width and height
 * are derived from the shadow size, corner radius and shadow inset. updatePadding turns them into
 * the view's shadow padding and minimum sizes. Setters change the drawable first and then call
 * updatePadding, so padding always reflects the newest shadow and radius.
 */
package cardview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.RectF;

public class CardViewBaseImpl implements CardViewImpl {
    public final RectF bounds = new RectF();

    /**
     * Works only on delegates whose cardBackground was set by initialize below. Any other drawable
     * type makes the cast throw.
     */
    public final RoundRectDrawableWithShadow getCardBackground(CardViewDelegate cardViewDelegate) {
        return (RoundRectDrawableWithShadow) ((CardView.CardViewDelegateImpl) cardViewDelegate).cardBackground;
    }

    @Override
    public ColorStateList getBackgroundColor(CardViewDelegate cardViewDelegate) {
        return getCardBackground(cardViewDelegate).mBackground;
    }

    @Override
    public float getElevation(CardViewDelegate cardViewDelegate) {
        // Elevation is the drawable's raw shadow size, not a view property as on newer platforms.
        return getCardBackground(cardViewDelegate).mRawShadowSize;
    }

    @Override
    public float getMaxElevation(CardViewDelegate cardViewDelegate) {
        return getCardBackground(cardViewDelegate).mRawMaxShadowSize;
    }

    @Override
    public float getMinHeight(CardViewDelegate cardViewDelegate) {
        RoundRectDrawableWithShadow cardBackground = getCardBackground(cardViewDelegate);
        float maxShadowSize = cardBackground.mRawMaxShadowSize;
        float cornerRadius = cardBackground.mCornerRadius;
        // Twice the larger of the shadow and the corner-plus-half-shadow, plus the shadow and
        // inset on both sides. With shadow 4, radius 8 and inset 1: max(4, 11) * 2 = 22, plus (4 +
        // 1) * 2 = 10, giving 32.
        return ((Math.max(maxShadowSize, cardBackground.mInsetShadow + cornerRadius + (maxShadowSize / 2.0f)) * 2.0f) + ((maxShadowSize + cardBackground.mInsetShadow) * 2.0f));
    }

    @Override
    public float getMinWidth(CardViewDelegate cardViewDelegate) {
        RoundRectDrawableWithShadow cardBackground = getCardBackground(cardViewDelegate);
        float maxShadowSize = cardBackground.mRawMaxShadowSize;
        // Width uses 1.5 times the shadow. With shadow 4, radius 8 and inset 1: max(4, 3 + 9) * 2
        // = 24, plus (6 + 1) * 2 = 14, giving 38.
        float content = Math.max(maxShadowSize, maxShadowSize * 1.5f / 2.0f + (cardBackground.mCornerRadius + cardBackground.mInsetShadow)) * 2.0f;
        return (cardBackground.mRawMaxShadowSize * 1.5f + cardBackground.mInsetShadow) * 2.0f + content;
    }

    @Override
    public float getRadius(CardViewDelegate cardViewDelegate) {
        return getCardBackground(cardViewDelegate).mCornerRadius;
    }

    @Override
    public void initStatic() {
    }

    /**
     * Left empty here, because the drawable's own padding already accounts for the shadow.
     */
    @Override
    public void onCompatPaddingChanged(CardViewDelegate cardViewDelegate) {
    }

    @Override
    public void onPreventCornerOverlapChanged(CardViewDelegate cardViewDelegate) {
        RoundRectDrawableWithShadow cardBackground = getCardBackground(cardViewDelegate);
        CardView.CardViewDelegateImpl cardViewDelegateImpl = (CardView.CardViewDelegateImpl) cardViewDelegate;
        // The flag is copied from the delegate, then the drawable is redrawn and padding
        // recomputed to fit the new corner insets.
        cardBackground.mAddPaddingForCorners = cardViewDelegateImpl.getPreventCornerOverlap();
        cardBackground.invalidateSelf();
        updatePadding(cardViewDelegateImpl);
    }

    @Override
    public void setBackgroundColor(CardViewDelegate cardViewDelegate, ColorStateList colorStateList) {
        RoundRectDrawableWithShadow cardBackground = getCardBackground(cardViewDelegate);
        cardBackground.setBackground(colorStateList);
        cardBackground.invalidateSelf();
    }

    @Override
    public void setElevation(CardViewDelegate cardViewDelegate, float elevation) {
        RoundRectDrawableWithShadow cardBackground = getCardBackground(cardViewDelegate);
        // Keeps the current max shadow, so only the visible shadow size changes.
        cardBackground.setShadowSize(elevation, cardBackground.mRawMaxShadowSize);
    }

    @Override
    public void setMaxElevation(CardViewDelegate cardViewDelegate, float maxElevation) {
        RoundRectDrawableWithShadow cardBackground = getCardBackground(cardViewDelegate);
        // Keeps the current shadow size while changing the maximum. Padding is recomputed because
        // it depends on the maximum.
        cardBackground.setShadowSize(cardBackground.mRawShadowSize, maxElevation);
        updatePadding(cardViewDelegate);
    }

    @Override
    public void setRadius(CardViewDelegate cardViewDelegate, float radius) {
        RoundRectDrawableWithShadow cardBackground = getCardBackground(cardViewDelegate);
        // Negative radii are rejected before any state changes.
        if (radius < 0.0f) {
            throw new IllegalArgumentException("Invalid radius " + radius + ". Must be >= 0");
        }
        // Rounds half up to a whole pixel by adding 0.5 and truncating. For example, 7.6 becomes 8
        // and 7.4 becomes 7.
        float roundedRadius = (float) ((int) (radius + 0.5f));
        // The drawable is marked dirty and redrawn only when the rounded radius differs from the
        // current one. Padding is recomputed either way.
        if (cardBackground.mCornerRadius != roundedRadius) {
            cardBackground.mCornerRadius = roundedRadius;
            cardBackground.mDirty = true;
            cardBackground.invalidateSelf();
        }
        updatePadding(cardViewDelegate);
    }

    @Override
    public void updatePadding(CardViewDelegate cardViewDelegate) {
        Rect rect = new Rect();
        // The drawable reports the space its shadow needs, which becomes the shadow padding below.
        getCardBackground(cardViewDelegate).getPadding(rect);
        CardView.CardViewDelegateImpl cardViewDelegateImpl = (CardView.CardViewDelegateImpl) cardViewDelegate;
        // Both minimums are rounded up to whole pixels, for example 37.2 becomes 38. Each is
        // passed on only when larger than the view's current field it is compared against.
        int minHeight = (int) Math.ceil((double) getMinHeight(cardViewDelegate));
        int minWidth = (int) Math.ceil((double) getMinWidth(cardViewDelegate));
        CardView cardView = cardViewDelegateImpl.cardView;
        if (minHeight > cardView.j) {
            CardView.d(cardView, minHeight);
        }
        CardView cardView2 = cardViewDelegateImpl.cardView;
        if (minWidth > cardView2.k) {
            CardView.e(cardView2, minWidth);
        }
        // Shadow padding is applied after the minimum sizes, using the drawable's padding on all
        // four sides.
        cardViewDelegateImpl.setShadowPadding(rect.left, rect.top, rect.right, rect.bottom);
    }

    @Override
    public void initialize(CardViewDelegate cardViewDelegate, Context context, ColorStateList colorStateList, float radius, float elevation, float maxElevation) {
        RoundRectDrawableWithShadow roundRectDrawableWithShadow = new RoundRectDrawableWithShadow(context.getResources(), colorStateList, radius, elevation, maxElevation);
        CardView.CardViewDelegateImpl cardViewDelegateImpl = (CardView.CardViewDelegateImpl) cardViewDelegate;
        // The corner-overlap flag is set before the drawable is attached, so its first padding
        // reflects the card's setting.
        roundRectDrawableWithShadow.mAddPaddingForCorners = cardViewDelegateImpl.getPreventCornerOverlap();
        roundRectDrawableWithShadow.invalidateSelf();
        // The delegate must hold the drawable before updatePadding, which reads it back through
        // getCardBackground.
        cardViewDelegateImpl.cardBackground = roundRectDrawableWithShadow;
        cardViewDelegateImpl.cardView.setBackgroundDrawable(roundRectDrawableWithShadow);
        updatePadding(cardViewDelegateImpl);
    }
}

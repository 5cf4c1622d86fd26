/*
 * Operations that a card delegates to a platform-specific strategy, each acting on the card
 * through its CardViewDelegate. Two classes in this code implement it: one draws its own shadow,
 * the other uses platform elevation. Callers run initialize to create the background drawable
 * before any getter or setter, since those read that drawable back from the delegate.
 */
package cardview;

import android.content.Context;
import android.content.res.ColorStateList;

public interface CardViewImpl {
    ColorStateList getBackgroundColor(CardViewDelegate cardViewDelegate);

    float getElevation(CardViewDelegate cardViewDelegate);

    float getMaxElevation(CardViewDelegate cardViewDelegate);

    float getMinHeight(CardViewDelegate cardViewDelegate);

    float getMinWidth(CardViewDelegate cardViewDelegate);

    float getRadius(CardViewDelegate cardViewDelegate);

    /**
     * One-time setup shared by all cards, called apart from any single card.
     */
    void initStatic();

    /**
     * Creates and attaches the card's background drawable; it must run before the other per-card
     * methods.
     */
    void initialize(CardViewDelegate cardViewDelegate, Context context, ColorStateList colorStateList, float radius, float elevation, float maxElevation);

    void onCompatPaddingChanged(CardViewDelegate cardViewDelegate);

    void onPreventCornerOverlapChanged(CardViewDelegate cardViewDelegate);

    void setBackgroundColor(CardViewDelegate cardViewDelegate, ColorStateList colorStateList);

    void setElevation(CardViewDelegate cardViewDelegate, float elevation);

    void setMaxElevation(CardViewDelegate cardViewDelegate, float maxElevation);

    void setRadius(CardViewDelegate cardViewDelegate, float radius);

    /**
     * Recomputes the card's shadow padding after a size, radius or padding setting changes.
     */
    void updatePadding(CardViewDelegate cardViewDelegate);
}

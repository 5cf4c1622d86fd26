/*
 * Sends each animated float from a ValueAnimator to s(value) on sheetBehavior.i, and does nothing
 * while that field is null.
 */
package sheet;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import v6.g_2;

/**
 * Listener for ValueAnimator updates in BottomSheetBehavior.
 * Handles updating the animated value for the sheet.
 */
public class BottomSheetAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final BottomSheetBehavior sheetBehavior;

    public BottomSheetAnimatorListener(BottomSheetBehavior sheetBehavior) {
        this.sheetBehavior = sheetBehavior;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator updatedAnimation) {
        // Unboxes the animated value as a float; an animator with any other value type throws
        // ClassCastException.
        float value = (float) updatedAnimation.getAnimatedValue();
        g_2 materialShapeDrawable = sheetBehavior.i;
        if (materialShapeDrawable != null) {
            materialShapeDrawable.s(value);
        }
    }
}

/*
 * Pre-Lollipop card behaviour that differs from the base only in installing a shared
 * rounded-rectangle painter. That painter draws with Canvas.drawRoundRect, using the same radius
 * on both axes.
 */
package cardview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class CardViewApi17Impl extends CardViewBaseImpl {
    @Override
    public void initStatic() {
        // The helper is static and shared by every RoundRectDrawableWithShadow, so this runs once
        // per process rather than per card.
        RoundRectDrawableWithShadow.sRoundRectHelper = new RoundRectDrawableWithShadow.RoundRectHelper() {
            @Override
            public void drawRoundRect(Canvas canvas, RectF rectF, float cornerRadius, Paint paint) {
                canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
            }
        };
    }
}

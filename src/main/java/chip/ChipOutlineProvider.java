/*
 * Supplies a Chip's outline by copying it from the chip's background drawable, so shadows and
 * clipping follow that drawable's shape.
 */
package chip;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

public class ChipOutlineProvider extends ViewOutlineProvider {

    public final Chip chip;

    public ChipOutlineProvider(Chip chip) {
        this.chip = chip;
    }

    @TargetApi(21)
    @Override
    public void getOutline(View view, Outline outline) {
        // The cast expects a ChipDrawable; any other drawable type makes it throw.
        ChipDrawable background = (ChipDrawable) chip.getChipDrawable();
        if (background != null) {
            background.getOutline(outline);
        } else {
            // With no drawable, the outline's alpha is set to zero, making it fully transparent.
            outline.setAlpha(0.0f);
        }
    }
}

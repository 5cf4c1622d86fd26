/*
 * Calls behavior.B(index) each time a(...) runs, ignoring the view and arguments, and returns true
 * afterwards.
 */
package sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import f1.d_2;

public class SheetClickListener implements d_2 {
    public final BottomSheetBehavior behavior;
    public final int index;

    public SheetClickListener(BottomSheetBehavior behavior, int index) {
        this.behavior = behavior;
        this.index = index;
    }

    @Override
    public boolean a(View child, d_2.a_2 arguments) {
        behavior.B(index);
        return true;
    }
}

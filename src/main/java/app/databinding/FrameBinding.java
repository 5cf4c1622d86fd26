/*
 * Base binding for a layout whose one field is a FrameLayout, exposed under two names; the card
 * view argument is accepted but kept in no field.
 */
package app.databinding;

import androidx.annotation.Nullable;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class FrameBinding extends ViewDataBinding {
    public final FrameLayout flContainer;
    public final FrameLayout frame;  // the same view, under the name DrawerAdBinding uses

    public FrameBinding(Object obj, View view, int layoutId, MaterialCardView cardView, FrameLayout flContainer) {
        super(obj, view, layoutId);
        this.flContainer = flContainer;
        this.frame = flContainer;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist here, so every id is reported as not handled.
        return false;
    }
}

package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Abstract base binding that exposes flContainer to callers. Concrete subclasses implement the
 * binding passes.
 */
public abstract class FrameBinding extends ViewDataBinding {
    public final FrameLayout flContainer;

    public FrameBinding(Object obj, View view, int layoutId, MaterialCardView cardView, FrameLayout flContainer) {
        super(obj, view, layoutId);
        this.flContainer = flContainer;
    }
}

/*
 * Abstract binding base for an exit layout with an ad frame, an outer container, and cancel and OK
 * text views. The constructor keeps the two frames and stores the cancel and OK views under two
 * names each. setVariable() handles no variable id and always returns false.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class ExitLayoutBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final FrameLayout exitContainer;

    @NonNull
    public final MaterialTextView tvExitCancel;
    public final MaterialTextView cancelButton;  // the same view, under the name callers use

    @NonNull
    public final MaterialTextView tvExitOk;
    public final MaterialTextView okButton;  // the same view, under the name callers use

    /**
     * Order is the only thing that tells the two FrameLayouts apart, ad container before exit
     * container, and likewise the three text views.
     */
    public ExitLayoutBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull androidx.constraintlayout.widget.ConstraintLayout clRateContainer
        , @NonNull com.google.android.material.card.MaterialCardView cvVibrateContainer
        , @NonNull FrameLayout adContainer
        , @NonNull FrameLayout exitContainer
        , @NonNull MaterialTextView tvExitCancel
        , @NonNull MaterialTextView tvExitOk
        , @NonNull MaterialTextView tvExitTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.adContainer = adContainer;
        this.exitContainer = exitContainer;
        this.tvExitCancel = tvExitCancel;
        this.cancelButton = tvExitCancel;
        this.tvExitOk = tvExitOk;
        this.okButton = tvExitOk;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is handled, so every call returns false and stores nothing.
        return false;
    }
}

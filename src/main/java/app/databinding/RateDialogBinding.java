/*
 * Keeps references to the layout's outer FrameLayout, an inner ConstraintLayout, a middle line and
 * two plain View elements. The last two each have an alias. No variables are declared, so
 * setVariable refuses every id, and the concrete subclass supplies the views by position.
 */
package app.databinding;

import androidx.annotation.Nullable;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RateDialogBinding extends ViewDataBinding {
    /**
     * rootLayout is passed fourth, after three icons. RateDialogBindingImpl passes slot 3 here and
     * the root view, slot 0, as containerLayout.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.FrameLayout containerLayout;
    @NonNull
    public final android.view.View lineMid;
    @NonNull
    public final android.view.View vRateProblem;
    /**
     * problemDivider and vRateProblem are final and assigned the same argument, so neither can
     * diverge after construction.
     */
    public final android.view.View problemDivider;  // the same view, under the name callers use
    @NonNull
    public final android.view.View vRateUseful;
    public final android.view.View usefulDivider;  // the same view, under the name callers use


    /**
     * vRateProblem and vRateUseful share a type, as do the five text views. A swap in the subclass
     * call would compile and assign the wrong view.
     */
    public RateDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView aivRateEmail
        , androidx.appcompat.widget.AppCompatImageView aivRateStar
        , androidx.appcompat.widget.AppCompatImageView aivVibrateClose
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , com.google.android.material.card.MaterialCardView cvVibrateContainer
        , android.widget.FrameLayout containerLayout
        , android.view.View lineMid
        , com.google.android.material.textview.MaterialTextView tvRatePlay
        , com.google.android.material.textview.MaterialTextView tvRateProblem
        , com.google.android.material.textview.MaterialTextView tvRateReportEmail
        , com.google.android.material.textview.MaterialTextView tvRateTitle
        , com.google.android.material.textview.MaterialTextView tvRateUseful
        , android.view.View vRateProblem
        , android.view.View vRateUseful
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.containerLayout = containerLayout;
        this.lineMid = lineMid;
        this.vRateProblem = vRateProblem;
        this.problemDivider = vRateProblem;
        this.vRateUseful = vRateUseful;
        this.usefulDivider = vRateUseful;
    }

    /**
     * Always returns false because no layout variables exist. Nothing is stored for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}

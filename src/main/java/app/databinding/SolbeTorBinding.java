/*
 * Abstract binding for a screen with a text input, two buttons, a card, an ad container and a
 * list. The constructor keeps some of the views it receives in final fields. The solbeTor variable
 * is routed to the abstract setSolbeTor, and getSolbeTor returns the viewModel field. A static
 * bind helper returns the binding for a root view that is already inflated.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import ace.jun.simplecontrol.BR;

import ace.jun.simplecontrol.solbetor.SolbeTorVM;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class SolbeTorBinding extends ViewDataBinding {

    public final static int DEFAULT_FLAG = 0;

    @NonNull
    public final MaterialButton leftButton , rightButton;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextInputEditText inputEdit;
    public final TextInputEditText tieSolbeTor;  // the same view, under the name callers use

    @NonNull
    public final MaterialTextView titleText;

    /**
     * Assigned by setSolbeTor implementations.
     */
    protected SolbeTorVM viewModel;  // protected as in generated bindings: SolbeTorService's own viewModel is meant inside binding.apply

    /**
     * Only the views named by fields are kept. The app bar, coordinator, constraint layout, second
     * card, text input layout and collapsing toolbar are accepted but not stored. inputEdit and
     * tieSolbeTor are both set from textInputEditText, so they always refer to one view.
     */
    public SolbeTorBinding(Object obj, View rootView, int localFieldCount, AppBarLayout appBarLayout, MaterialButton button1, MaterialButton button2, CoordinatorLayout coordinatorLayout, ConstraintLayout constraintLayout, MaterialCardView cardView1, MaterialCardView cardView2, FrameLayout frameLayout, AppCompatImageView aiv, RecyclerView recycler, TextInputEditText textInputEditText, TextInputLayout textInputLayout, CollapsingToolbarLayout collapsingToolbarLayout, MaterialTextView tv) {
        super(obj, rootView, localFieldCount);
        leftButton = button1;
        rightButton = button2;
        this.cardView = cardView1;
        adContainer = frameLayout;
        iconView = aiv;
        recyclerView = recycler;
        inputEdit = textInputEditText;
        tieSolbeTor = textInputEditText;
        titleText = tv;

    }

    public abstract void setSolbeTor(@Nullable SolbeTorVM vm);

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.solbeTor is taken. A value of another type throws ClassCastException, null is
        // passed on unchanged, and other ids return false.
        if (BR.solbeTor == variableId) {
            setSolbeTor((SolbeTorVM) variable);
            return true;
        }
        return false;
    }

    /** The binding for an inflated root; the mapper picks the class from the root's layout tag. */
    @NonNull
    public static SolbeTorBinding bind(@NonNull View view) {
        // The type argument is inferred from the return type, so the cast to SolbeTorBinding
        // happens on return here and throws ClassCastException if the root belongs to another
        // binding class.
        return DataBindingUtil.bind(view);
    }

    @Nullable
    public SolbeTorVM getSolbeTor() {
        return viewModel;
    }
}

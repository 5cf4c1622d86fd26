package app.databinding;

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

/**
 * Base binding for the memo screen. It stores eight of the passed views; the app bar, coordinator,
 * constraint layout, second card, input layout and collapsing toolbar are not kept.
 */
public abstract class SolbeTorBinding extends ViewDataBinding {

    public final static int DEFAULT_FLAG = 0;

    @Nullable
    public final MaterialButton leftButton , rightButton;

    @Nullable
    public final MaterialCardView cardView;

    @Nullable
    public final FrameLayout adContainer;

    @Nullable
    public final AppCompatImageView iconView;

    @Nullable
    public final RecyclerView recyclerView;

    @Nullable
    public final TextInputEditText inputEdit;

    @Nullable
    public final MaterialTextView titleText;

    /**
     * Assigned by setSolbeTor implementations.
     */
    public SolbeTorVM viewModel;

    /**
     * cardView1 becomes cardView and cardView2 is dropped, so argument order decides which card
     * the field holds.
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
        titleText = tv;

    }

    public abstract void setSolbeTor(@Nullable SolbeTorVM vm);
}

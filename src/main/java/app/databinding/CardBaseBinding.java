package app.databinding;

import androidx.annotation.Nullable;

import androidx.databinding.DataBindingUtil;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Base for a card layout. Of the five views it receives, only the ad container and the title are
 * kept.
 */
public abstract class CardBaseBinding extends ViewDataBinding {

    // views
    @NonNull
    public final FrameLayout cardAdContainer;
    public final FrameLayout adContainer;  // the same view, under the name callers use
    @NonNull
    public final MaterialTextView title;
    public final MaterialTextView guideText;  // the same view, under the name callers use
    public static final int defaultId = 0;

    public CardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView aivSetIcon
        , ConstraintLayout clSetContainer
        , MaterialCardView mcvSetCard
        , FrameLayout cardAdContainer
        , MaterialTextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardAdContainer = cardAdContainer;
        this.adContainer = cardAdContainer;
        this.title = title;
        this.guideText = title;
    }

    /** The binding for an inflated root; the mapper picks the class from the root's layout tag. */
    @NonNull
    public static CardBaseBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}

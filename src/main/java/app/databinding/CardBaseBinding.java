package app.databinding;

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
    @NonNull
    public final MaterialTextView title;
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
        this.title = title;
    }
}

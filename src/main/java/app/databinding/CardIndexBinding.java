package app.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Base binding for a card that shows a selected index. cardView is always set from the
 * constructor.
 */
@SuppressLint({"UnknownNullness"})
public abstract class CardIndexBinding extends ViewDataBinding {

    public final static int DEFAULT_INDEX = 0;
    @NonNull
    public final MaterialCardView cardView;

    // Null until setIndex is called, and null may also be passed to setIndex.
    @Nullable
    public Integer selectedIndex;

    public CardIndexBinding(Object obj, View rootView, int localFieldCount, MaterialCardView cv) {
        super(obj, rootView, localFieldCount);
        cardView = cv;
    }



    public abstract void setIndex(@Nullable Integer index);
}

/*
 * Abstract binding for a single card. The card is exposed as both cardView and cvColor, the index
 * variable is routed to the abstract setIndex, and getIndex returns selectedIndex.
 */
package app.databinding;

import ace.jun.simplecontrol.BR;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

@SuppressLint({"UnknownNullness"})
public abstract class CardIndexBinding extends ViewDataBinding {

    public final static int DEFAULT_INDEX = 0;
    @NonNull
    public final MaterialCardView cardView;
    public final MaterialCardView cvColor;  // the same view, under the name callers use

    // Backs getIndex. Nothing in this class assigns it, so it is null until set elsewhere.
    @Nullable
    public Integer selectedIndex;

    public CardIndexBinding(Object obj, View rootView, int localFieldCount, MaterialCardView cv) {
        super(obj, rootView, localFieldCount);
        cardView = cv;
        cvColor = cv;
    }



    public abstract void setIndex(@Nullable Integer index);

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.index is taken. The value is cast to Integer, so null passes through and any
        // other type throws ClassCastException.
        if (BR.index == variableId) {
            setIndex((Integer) variable);
            return true;
        }
        return false;
    }

    @Nullable
    public Integer getIndex() {
        return selectedIndex;
    }
}

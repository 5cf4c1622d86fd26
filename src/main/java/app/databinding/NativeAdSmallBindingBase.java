/*
 * Exposes the small native ad's views as typed final fields for ViewDataBinding subclasses. The
 * constructor forwards the component, root and observed-field count to the parent, then stores the
 * views. setVariable returns false for every id, because the binding accepts no variables.
 */
package app.databinding;

import androidx.annotation.Nullable;

import android.view.View;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class NativeAdSmallBindingBase extends ViewDataBinding {
    public static final int NONE;
    public final AppCompatImageView adIcon;
    public final MaterialCardView adContainer;
    public final MaterialTextView adHeadline;
    public final MaterialButton adCallToAction;
    public final MaterialTextView adBody;
    public final MediaView adMedia;
    public final NativeAdView adView;
    public final RatingBar adRating;

    static {
        NONE = 0;
    }

    /**
     * Parameters are positional. adBody and adHeadline are both MaterialTextView, so swapping them
     * at the call site still compiles but puts each view in the other's field.
     */
    public NativeAdSmallBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView adIcon
        , MaterialCardView adContainer
        , MaterialTextView adBody
        , MaterialButton adCallToAction
        , MaterialTextView adHeadline
        , MaterialTextView adMark
        , MediaView adMedia
        , NativeAdView adView
        , RatingBar adRating
        , ConstraintLayout titleContainer
    ) {
        // The parent constructor runs before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.adIcon = adIcon;
        this.adContainer = adContainer;
        this.adBody = adBody;
        this.adCallToAction = adCallToAction;
        this.adHeadline = adHeadline;
        this.adMedia = adMedia;
        this.adView = adView;
        this.adRating = adRating;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}

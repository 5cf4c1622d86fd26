/*
 * Abstract data-binding base for a native ad detail layout that exposes nine of its views as final
 * fields and declares no variables. bind returns the instance for a root that is already inflated.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import androidx.annotation.Nullable;

import android.view.View;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class NativeAdDetailBinding extends ViewDataBinding {

	public static final int DEFAULT_VALUE;

	static {
		DEFAULT_VALUE = 0;
	}

	@SuppressWarnings("unused")
	public final AppCompatImageView appIcon;

	@SuppressWarnings("unused")
	public final MaterialCardView cardContainer;

	@SuppressWarnings("unused")
	public final MaterialTextView headline;

	@SuppressWarnings("unused")
	public final MaterialButton callToAction;

	@SuppressWarnings("unused")
	public final MaterialTextView body;

	@SuppressWarnings("unused")
	public final MediaView mediaView;

	@SuppressWarnings("unused")
	public final MaterialTextView adMark;

	@SuppressWarnings("unused")
	public final RatingBar ratingBar;

	@SuppressWarnings("unused")
	public final MaterialTextView storeText;

	/**
	 * Stores nine of the views as given, with no null checks, so a subclass must pass the views
	 * from this layout in this parameter order.
	 */
	public NativeAdDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
		AppCompatImageView appIcon, MaterialCardView cardContainer, MaterialTextView headline,
		MaterialButton callToAction, MaterialTextView body, MaterialTextView advertiser,
		MediaView mediaView, MaterialTextView adMark, RatingBar ratingBar,
		MaterialTextView storeText, ConstraintLayout root) {
		super(_bindingComponent, _root, _localFieldCount);
		this.appIcon = appIcon;
		this.cardContainer = cardContainer;
		this.headline = headline;
		this.callToAction = callToAction;
		this.body = body;
		this.mediaView = mediaView;
		this.adMark = adMark;
		this.ratingBar = ratingBar;
		this.storeText = storeText;
	}

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so every id is refused with false and nothing is stored.
        return false;
    }

    /** The binding for an inflated root; the mapper picks the class from the root's layout tag. */
    @NonNull
    public static NativeAdDetailBinding bind(@NonNull View view) {
        // The generic result is inferred as NativeAdDetailBinding, so a root whose binding belongs
        // to another layout fails here with a ClassCastException.
        return DataBindingUtil.bind(view);
    }
}

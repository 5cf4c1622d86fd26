/*
 * Abstract binding for a native ad stub. Its two constructors take either a FragmentContainerView
 * or the full set of ad views, but both pass only the binding component, root and local field
 * count on to ViewDataBinding.
 */
package app.databinding;

import androidx.annotation.Nullable;

import android.view.View;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class NativeAdStubBinding extends ViewDataBinding {

	public NativeAdStubBinding(Object _bindingComponent, View _root, int _localFieldCount,
		FragmentContainerView containerView) {
		super(_bindingComponent, _root, _localFieldCount);
	}

	public NativeAdStubBinding(Object _bindingComponent, View _root, int _localFieldCount,
		AppCompatImageView appIcon, MaterialCardView cardContainer, MaterialTextView headline,
		MaterialButton callToAction, MaterialTextView body, MaterialTextView advertiser,
		MediaView mediaView, MaterialTextView adMark, RatingBar ratingBar,
		MaterialTextView storeText, ConstraintLayout root) {
		super(_bindingComponent, _root, _localFieldCount);
	}

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared for this binding, so every variable id is refused with false.
        return false;
    }
}

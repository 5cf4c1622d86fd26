/*
 * Shows the quit dialog's ad when a Boolean update turns true. It takes the lazily created AdView
 * from the host, puts it in the binding's ad container, makes the container visible and starts the
 * host's lazily created ad animation on it.
 */
package app.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.lifecycle.Observer;

import com.google.android.gms.ads.AdView;
import app.databinding.ExitLayoutBinding;

public final class AdVisibilityObserver implements Observer {
    public final QuitDialogFragment host;

    public AdVisibilityObserver(QuitDialogFragment hostFragment) {
        this.host = hostFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        QuitDialogFragment hostFragment = this.host;
        Boolean visible = (Boolean) obj;
        int flag = QuitDialogFragment.DEFAULT_FLAG;
        // The update only has an effect when it is true and the fragment still has a context; a
        // null value would throw when it is unboxed.
        if (visible.booleanValue() && hostFragment.getContext() != null) {
            ViewGroup value = (AdView) hostFragment.adsRepoLazy.getValue();
            if (value != null) {
                ((ExitLayoutBinding) hostFragment.getBinding()).adContainer.removeAllViews();
                // removeAllViews above detaches the ad if it sat in this container, so repeated
                // true updates re-add it; if the ad is attached to some other parent, the
                // container is left empty.
                if (value.getParent() == null) {
                    ((ExitLayoutBinding) hostFragment.getBinding()).adContainer.addView(value);
                    ((ExitLayoutBinding) hostFragment.getBinding()).adContainer.setVisibility(View.VISIBLE);
                    FrameLayout frameLayout = ((ExitLayoutBinding) hostFragment.getBinding()).adContainer;
                    Object animation = hostFragment.adAnimationLazy.getValue();
                    frameLayout.startAnimation((Animation) animation);
                }
            }
        }
    }
}

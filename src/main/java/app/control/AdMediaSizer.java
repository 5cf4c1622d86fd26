package app.control;

import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import databinding.AdBinding;
import app.util.sp;

/**
 * Sets the height of the ad media view so that it keeps the media's aspect ratio at the current
 * width.
 */
public final class AdMediaSizer implements Runnable {

    public final View adMediaView;

    public final AdBinding binding;

    public final j4.l_2 mediaContent;

    public AdMediaSizer(View adMediaView, AdBinding adBinding, j4.l_2 mediaContent) {
        this.adMediaView = adMediaView;
        this.binding = adBinding;
        this.mediaContent = mediaContent;
    }

    @Override
    public final void run() {
        View adMediaView = this.adMediaView;
        AdBinding binding = this.binding;
        sp mediaContent = (sp) this.mediaContent;

        // The view must be an ImageView, and the media content must be an sp, or the casts throw.
        ViewGroup.LayoutParams layoutParams = ((ImageView) adMediaView).getLayoutParams();
        float width = binding.mediaView.getWidth();
        float aspectRatio = 0.0f;
        try {
            aspectRatio = mediaContent.a.a();
        } catch (RemoteException e) {
            p4.g1_2.h("", e);
        }

        // For example, a width of 600 with a ratio of 1.5 gives a height of 400.
        layoutParams.height = (int) (width / aspectRatio);
        adMediaView.requestLayout();
    }
}

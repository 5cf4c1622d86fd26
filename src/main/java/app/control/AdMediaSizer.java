/*
 * Resizes an ad's media view so that its height follows the media content's aspect ratio at the
 * current width, as a Runnable that can be posted to run later.
 */
package app.control;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.databinding.NativeAdDetailBinding;

import com.google.android.gms.ads.MediaContent;

public final class AdMediaSizer implements Runnable {

    public final View adMediaView;

    public final NativeAdDetailBinding binding;

    public final MediaContent mediaContent;

    public AdMediaSizer(View adMediaView, NativeAdDetailBinding adBinding, MediaContent mediaContent) {
        this.adMediaView = adMediaView;
        this.binding = adBinding;
        this.mediaContent = mediaContent;
    }

    @Override
    public final void run() {
        // The view must be an ImageView, or the cast throws.
        ViewGroup.LayoutParams layoutParams = ((ImageView) adMediaView).getLayoutParams();
        // The width is read from binding.mediaView, not from adMediaView. It is 0 before that view
        // is laid out, which gives a height of 0.
        float width = binding.mediaView.getWidth();
        float aspectRatio = mediaContent.getAspectRatio();

        // Height is width divided by ratio: a 320-pixel width with ratio 1.6 gives 200. A ratio of
        // 0 gives Infinity, which the int cast turns into Integer.MAX_VALUE.
        layoutParams.height = (int) (width / aspectRatio);
        // Changing the layout params alone does not re-measure the view, so a new layout pass is
        // requested.
        adMediaView.requestLayout();
    }
}

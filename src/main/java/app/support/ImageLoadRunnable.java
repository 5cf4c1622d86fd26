package app.support;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Loads iconUri into the image view, choosing a transformation from its scale type and a target
 * type from the transcode class.
 */
public final class ImageLoadRunnable implements Runnable {
    public final AppCompatImageView imageView;
    public final String iconUri;

    public ImageLoadRunnable(AppCompatImageView $this_bindImageFromUri, String $iconUri) {
        this.imageView = $this_bindImageFromUri;
        this.iconUri = $iconUri;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ImageView $this_bindImageFromUri = this.imageView;
        String $iconUri = this.iconUri;
        com.bumptech.glide.h_2 glideRequestManager = com.bumptech.glide.b_2.d($this_bindImageFromUri.getContext());
        // iconUri is parsed as a Uri, so a plain file path needs a scheme to resolve.
        Uri parse = Uri.parse($iconUri);
        a4.a_2 loadOptions = (com.bumptech.glide.g_2) new com.bumptech.glide.g_2<>(glideRequestManager.h,
                glideRequestManager, Drawable.class, glideRequestManager.i).v(parse).d(k3.l_2.c);
        // RGB_565 stores 2 bytes per pixel and has no alpha channel. A 100×100 image takes 20,000
        // bytes instead of 40,000 for ARGB_8888.
        i3.b_2 decodeFormat = i3.b_2.PREFER_RGB_565;
        com.bumptech.glide.g_2 glideRequest =
                (com.bumptech.glide.g_2) loadOptions.j(r3.l_2.f, decodeFormat).j(v3.h_2.a, decodeFormat);
        e4.j_2.a();
        a4.a_2 scaledOptions;
        // Add a transformation that matches the view's scale type
        if (!a4.a_2.e(glideRequest.h, 2048) && glideRequest.u && $this_bindImageFromUri.getScaleType() != null) {
            switch ($this_bindImageFromUri.getScaleType()) {
                case CENTER_CROP:
                    scaledOptions = glideRequest.clone().f(r3.k_2.c, new r3.i_2());
                    break;
                case CENTER_INSIDE:
                    scaledOptions = glideRequest.clone().f(r3.k_2.b, new r3.j_2());
                    scaledOptions.F = true;
                    break;
                case FIT_CENTER:
                case FIT_START:
                case FIT_END:
                    scaledOptions = glideRequest.clone().f(r3.k_2.a, new r3.p_2());
                    scaledOptions.F = true;
                    break;
                case FIT_XY:
                    scaledOptions = glideRequest.clone().f(r3.k_2.b, new r3.j_2());
                    scaledOptions.F = true;
                    break;
                default:
                    scaledOptions = glideRequest;
                    break;
            }
        } else {
            scaledOptions = glideRequest;
        }
        Class transcodeClass = glideRequest.J;
        b4.e_2 target;
        // A Bitmap transcode gets a bitmap target, and any Drawable subtype gets a drawable
        // target. Any other class throws IllegalArgumentException.
        if (Bitmap.class.equals(transcodeClass)) {
            target = new b4.b_2($this_bindImageFromUri);
        } else {
            if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                        + ", try .as*(Class).transcode(ResourceTranscoder)");
            }
            target = new b4.d_2($this_bindImageFromUri);
        }
        glideRequest.u(target, null, scaledOptions, e4.e_2.a);
    }
}

package app.support;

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
        // iconUri is parsed as a Uri, so a plain file path needs a scheme to resolve.
        Uri parse = Uri.parse($iconUri);
        // RGB_565 stores 2 bytes per pixel and has no alpha channel. A 100×100 image takes 20,000
        // bytes instead of 40,000 for ARGB_8888.
        // Glide picks the transformation from the view's scale type and the target from the view.
        com.bumptech.glide.Glide.with($this_bindImageFromUri).load(parse)
                .format(com.bumptech.glide.load.DecodeFormat.PREFER_RGB_565).into($this_bindImageFromUri);
    }
}

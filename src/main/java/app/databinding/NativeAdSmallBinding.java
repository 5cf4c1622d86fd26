/*
 * Binds the small native ad layout. mapBindings gathers ten views, and the constructor passes all
 * of them except the root's slot number to NativeAdSmallBindingBase, including the root
 * NativeAdView itself as adView. The binding then records itself on the root. With no variables,
 * invalidateAll just sets a flag and schedules a pass, and executeBindings clears it.
 */
package app.databinding;

import ace.jun.simplecontrol.R;

import android.view.View;

public class NativeAdSmallBinding extends NativeAdSmallBindingBase {

    /**
     * Nine ids fill slots 1 to 9. The numbering differs from the large ad layout; for example,
     * ad_stars is slot 1 here but slot 6 there.
     */
    public static final android.util.SparseIntArray VIEWS_WITH_IDS = new android.util.SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(ace.jun.simplecontrol.R.id.ad_stars, 1);
        VIEWS_WITH_IDS.put(ace.jun.simplecontrol.R.id.ad_media, 2);
        VIEWS_WITH_IDS.put(ace.jun.simplecontrol.R.id.ad_mark, 3);
        VIEWS_WITH_IDS.put(ace.jun.simplecontrol.R.id.cl_app_titleContainer, 4);
        VIEWS_WITH_IDS.put(ace.jun.simplecontrol.R.id.ad_app_iconContainer, 5);
        VIEWS_WITH_IDS.put(ace.jun.simplecontrol.R.id.ad_app_icon, 6);
        VIEWS_WITH_IDS.put(ace.jun.simplecontrol.R.id.ad_headline, 7);
        VIEWS_WITH_IDS.put(ace.jun.simplecontrol.R.id.ad_body, 8);
        VIEWS_WITH_IDS.put(ace.jun.simplecontrol.R.id.ad_call_to_action, 9);
    }

    public NativeAdSmallBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, VIEWS_WITH_IDS));
    }
    private NativeAdSmallBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike the large binding, the root NativeAdView in slot 0 is passed to the base as
        // adView, then its tag is cleared. The other arguments follow the base's parameter order:
        // slot 6, 5, 8, 9 and so on.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.gms.ads.nativead.MediaView) bindings[2]
            , (com.google.android.gms.ads.nativead.NativeAdView) bindings[0]
            , (android.widget.RatingBar) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        ((com.google.android.gms.ads.nativead.NativeAdView) bindings[0]).setTag(null);
        // Records this binding on the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Single flag, which marks a pass as pending until executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags ends the pass, because no view takes a bound value.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

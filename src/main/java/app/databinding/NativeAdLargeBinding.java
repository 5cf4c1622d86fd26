/*
 * Binds a large native ad layout whose root is a NativeAdView. mapBindings collects twelve views
 * by slot, the private constructor passes eleven of them to NativeAdDetailBinding as typed fields,
 * and the binding then tags the root with itself. The layout has no data variables, so the dirty
 * flag only records that a pass is due and executeBindings simply clears it.
 */
package app.databinding;

import ace.jun.simplecontrol.R;

import android.view.View;

public class NativeAdLargeBinding extends NativeAdDetailBinding {

    /**
     * Eleven ids fill slots 1 to 11. Slot 0, the root, is not looked up by id, which gives the
     * array length 12.
     */
    public static final android.util.SparseIntArray VIEWS_WITH_IDS = new android.util.SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(ace.jun.simplecontrol.R.id.ad_mark, 1);
        VIEWS_WITH_IDS.put(ace.jun.simplecontrol.R.id.cl_app_titleContainer, 2);
        VIEWS_WITH_IDS.put(ace.jun.simplecontrol.R.id.ad_app_iconContainer, 3);
        VIEWS_WITH_IDS.put(ace.jun.simplecontrol.R.id.ad_app_icon, 4);
        VIEWS_WITH_IDS.put(ace.jun.simplecontrol.R.id.ad_headline, 5);
        VIEWS_WITH_IDS.put(ace.jun.simplecontrol.R.id.ad_stars, 6);
        VIEWS_WITH_IDS.put(ace.jun.simplecontrol.R.id.ad_body, 7);
        VIEWS_WITH_IDS.put(ace.jun.simplecontrol.R.id.ad_media, 8);
        VIEWS_WITH_IDS.put(ace.jun.simplecontrol.R.id.ad_call_to_action, 9);
        VIEWS_WITH_IDS.put(ace.jun.simplecontrol.R.id.ad_price, 10);
        VIEWS_WITH_IDS.put(ace.jun.simplecontrol.R.id.ad_store, 11);
    }

    public NativeAdLargeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, VIEWS_WITH_IDS));
    }
    private NativeAdLargeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor, not slot numbers: icon is slot 4, card
        // slot 3, body slot 7, call-to-action slot 9. The NativeAdView root in slot 0 is not
        // passed and only has its tag cleared.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.gms.ads.nativead.MediaView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (android.widget.RatingBar) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        ((com.google.android.gms.ads.nativead.NativeAdView) bindings[0]).setTag(null);
        // Attaches this binding to the root so it can be retrieved from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is this binding's only flag. It keeps hasPendingBindings true until
                // executeBindings runs.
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
        // Resets the flags and updates no views, since nothing in the layout is bound to data.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds a native ad layout whose root is a NativeAdView. The public constructor maps the root and
 * eleven ad views into twelve slots, and the private one casts each slot to its view type and
 * passes them to NativeAdStubBinding. The binding has no variables or observed fields, so its
 * dirty flags only mark whether the first, empty pass has run.
 */
package app.databinding;

import ace.jun.simplecontrol.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public class NativeAdBinding3 extends NativeAdStubBinding {


    /**
     * Each ad view id gets one slot from 1 to 11. The count 12 passed to mapBindings() must stay
     * one above the highest slot.
     */
    public static final SparseIntArray idToIndex;

    static {
        idToIndex = new SparseIntArray();
        idToIndex.put(R.id.ad_mark, 1);
        idToIndex.put(R.id.cl_app_titleContainer, 2);
        idToIndex.put(R.id.ad_app_iconContainer, 3);
        idToIndex.put(R.id.ad_app_icon, 4);
        idToIndex.put(R.id.ad_headline, 5);
        idToIndex.put(R.id.ad_stars, 6);
        idToIndex.put(R.id.ad_body, 7);
        idToIndex.put(R.id.ad_media, 8);
        idToIndex.put(R.id.ad_call_to_action, 9);
        idToIndex.put(R.id.ad_price, 10);
        idToIndex.put(R.id.ad_store, 11);
    }

    /**
     * -1 sets every bit, so work counts as pending from the start; the constructor's
     * invalidateAll() then narrows it to 1.
     */
    public long dirtyFlags = -1;

    public NativeAdBinding3(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 12, null, idToIndex));
    }

    private NativeAdBinding3(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // The arguments follow NativeAdStubBinding's parameter order, not slot order, starting
        // with the icon at slot 4. A cast throws ClassCastException if the view type behind that
        // id changes in the layout.
        super(_bindingComponent, _root, 0
                , (AppCompatImageView) bindings[4]
                , (MaterialCardView) bindings[3]
                , (MaterialTextView) bindings[7]
                , (MaterialButton) bindings[9]
                , (MaterialTextView) bindings[5]
                , (MaterialTextView) bindings[1]
                , (MediaView) bindings[8]
                , (MaterialTextView) bindings[10]
                , (RatingBar) bindings[6]
                , (MaterialTextView) bindings[11]
                , (ConstraintLayout) bindings[2]
        );
        ((NativeAdView) bindings[0]).setTag(null);
        // Registers this binding on the root so it can be retrieved from the view.
        _root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions, so a pass only clears the flags.
            this.dirtyFlags = 0;
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


}

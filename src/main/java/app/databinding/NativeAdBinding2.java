/*
 * Binds a native-ad layout that has no data expressions. The constructor locates the root and nine
 * views through viewIdMap and hands them to NativeAdSmallBindingBase. The dirty-flag methods only
 * record whether a rebind was requested, and executeBindings clears that record without touching
 * any view.
 */
package app.databinding;

import ace.jun.simplecontrol.R;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

@SuppressLint({"UnknownNullness"})
public class NativeAdBinding2 extends NativeAdSmallBindingBase {

    // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is left for the
    // root, which is why the public constructor asks for 10 slots for nine ids.
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    // A nonzero value means a rebind is pending. The constructor sets -1, and invalidateAll
    // replaces it with 1 before the constructor returns.
    public long mDirtyFlags;

    static {
        viewIdMap.put(R.id.ad_media, 1);
        viewIdMap.put(R.id.ad_mark, 2);
        viewIdMap.put(R.id.cl_app_titleContainer, 3);
        viewIdMap.put(R.id.ad_app_iconContainer, 4);
        viewIdMap.put(R.id.ad_app_icon, 5);
        viewIdMap.put(R.id.ad_headline, 6);
        viewIdMap.put(R.id.ad_stars, 7);
        viewIdMap.put(R.id.ad_body, 8);
        viewIdMap.put(R.id.ad_call_to_action, 9);
    }


    public NativeAdBinding2(DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 10, null, viewIdMap));
    }

    // buttons[0] is the root, cast to NativeAdView, and slots 1 to 9 match the ids put in the
    // static block. The localFieldCount of 0 means no observable fields are tracked.
    private NativeAdBinding2(DataBindingComponent component, View view , Object[] buttons) {
        super(component, view, 0
                , (AppCompatImageView) buttons[5]
                , (MaterialCardView) buttons[4]
                , (MaterialTextView) buttons[8]
                , (MaterialButton) buttons[9]
                , (MaterialTextView) buttons[6]
                , (MaterialTextView) buttons[2]
                , (MediaView) buttons[1]
                , (NativeAdView) buttons[0]
                , (RatingBar) buttons[7]
                , (ConstraintLayout) buttons[3]
        );
        mDirtyFlags = -1;

        adView.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, so a later lookup through the
        // view finds this instance.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view depends on data here, so running the bindings only clears the pending mark
            // that hasPendingBindings reports.
            mDirtyFlags = 0;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object obj, int fieldId) {
        // With no observed fields, no change can mark this binding dirty, so this always reports
        // false.
        return false;
    }

}

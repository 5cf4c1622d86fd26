/*
 * Binds a compact native-ad layout with no data expressions. Six mapped views plus the
 * NativeAdView root are handed to BaseContentBinding. The only state is a dirty flag that
 * invalidateAll raises and executeBindings clears.
 */
package app.databinding;

import ace.jun.simplecontrol.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public class NativeAdCompactBinding extends BaseContentBinding {

    @Nullable
    public static final SparseIntArray viewIdMap;

    /**
     * The initializer runs before the constructor body, so the flag is -1 until invalidateAll in
     * the constructor sets it to 1.
     */
    public long mDirtyFlags = -1;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ad_app_iconContainer, 1);
        viewIdMap.put(R.id.ad_app_icon, 2);
        viewIdMap.put(R.id.ad_headline, 3);
        viewIdMap.put(R.id.ad_body, 4);
        viewIdMap.put(R.id.ad_call_to_action, 5);
        viewIdMap.put(R.id.ad_mark, 6);
    }


    public NativeAdCompactBinding(DataBindingComponent component, @NonNull View view) {
        // Seven slots are requested: index 0 for the root and 1 to 6 for the ids in viewIdMap.
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, null, viewIdMap));
    }


    private NativeAdCompactBinding(DataBindingComponent component, View view, Object[] buttons) {
        super(component, view, 0
                , (AppCompatImageView) buttons[2]
                , (FrameLayout) buttons[1]
                , (MaterialTextView) buttons[4]
                , (MaterialButton) buttons[5]
                , (MaterialTextView) buttons[3]
                , (MaterialTextView) buttons[6]
        );
        ((NativeAdView) buttons[0]).setTag(null);

        // Storing the binding under R.id.dataBinding ties this instance to the root view, so
        // lookups through the view return it.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound to data, so this only drops the pending mark.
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
        // No fields are observed (localFieldCount 0), so no field change ever marks this binding
        // dirty.
        return false;
    }

}

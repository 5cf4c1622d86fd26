/*
 * Binds the main screen's root layout, which holds content_main as a child binding, to a
 * MainViewModel. setViewModel() stores the model and marks bit 2; executeBindings() passes the
 * model to contentMain when bit 2 or 4 is set, then runs contentMain's own pending bindings in the
 * same pass. Pending state, lifecycle owner and invalidation are all forwarded to the child, and
 * local field id 0 stands for the child in onFieldChange().
 */
package app.databinding;

import ace.jun.simplecontrol.R;
import ace.jun.simplecontrol.viewmodel.MainViewModel;

import databinding.FragmentMainBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Bits of mDirtyFlags: 1 contentMain changed, 2 view model, 4 full rebind set by invalidateAll().
 */
public class MainActivityBinding2 extends FragmentMainBinding {
    /**
     * Declares one include under the root view: content_main goes into slot 1 of the 10-slot
     * array.
     */
    public static final IncludedLayouts includes;
    public static final SparseIntArray viewIds;
    public long mDirtyFlags;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen counts as pending while the child still has unbound changes, even if this
        // binding's own flags are clear.
        if (this.contentMain.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Bit 4 is in the mask of executeBindings(), so the next pass hands the model to contentMain again.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        // The child is invalidated too, so a full rebind also refreshes every view inside
        // content_main.
        this.contentMain.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner so its observers follow this screen's lifecycle.
        this.contentMain.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included contentMain, is handled; any other id is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeContentMain((BaseMainBinding) object, fieldId);
    }

    // A fieldId of 0 means the whole included binding changed.
    private boolean onChangeContentMain(BaseMainBinding baseMainBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setViewModel(MainViewModel mainViewModel) {
        this.mViewModel = mainViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MainViewModel mainViewModel = this.mViewModel;
        // 6 is 2|4. Bit 1 is in no mask and only keeps hasPendingBindings() true until this pass clears it.
        if ((dirtyFlags & 6) != 0) {
            this.contentMain.setViewModel(mainViewModel);
        }
        // Runs after the child receives the model, so the child binds it in this same pass.
        executeBindingsOn(this.contentMain);
    }

    static {
        includes = new IncludedLayouts(10);
        includes.setIncludes(0, new String[]{"content_main"}, new int[]{1}, new int[]{R.layout.content_main});
        viewIds = new SparseIntArray();
        // Views with ids but no bindings get slots 2 to 9.
        viewIds.put(R.id.app_bar, 2);
        viewIds.put(R.id.toolbar_layout, 3);
        viewIds.put(R.id.fl_main_adContainer, 4);
        viewIds.put(R.id.aiv_main_logoBack, 5);
        viewIds.put(R.id.aiv_main_logoHome, 6);
        viewIds.put(R.id.aiv_main_logoRecent, 7);
        viewIds.put(R.id.tv_main_logoTitle, 8);
        viewIds.put(R.id.fl_top_native_ad_container, 9);
    }

    public MainActivityBinding2(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, includes, viewIds));
    }

    private MainActivityBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
        // The third argument reserves 1 observed local field, id 0 in onFieldChange(); slots 1 to
        // 9 fill the base class fields.
        super(dataBindingComponent, view, 1, (AppCompatImageView) objects[5], (AppCompatImageView) objects[6], (AppCompatImageView) objects[7], (AppBarLayout) objects[2], (CoordinatorLayout) objects[0], (FrameLayout) objects[4], (FrameLayout) objects[9], (BaseMainBinding) objects[1], (CollapsingToolbarLayout) objects[3], (MaterialTextView) objects[8]);
        // -1 marks every bit, and invalidateAll() replaces it with 4.
        this.mDirtyFlags = -1;
        this.coordinator.setTag(null);
        ViewDataBinding viewDataBinding = this.contentMain;
        if (viewDataBinding != null) {
            // Makes the child report rebind requests through this binding, so one pass covers
            // both.
            setContainedBinding(viewDataBinding);
        }
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
}

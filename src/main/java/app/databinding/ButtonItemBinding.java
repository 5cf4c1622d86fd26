/*
 * Binds an expandable button row: it finds the row's views in an inflated layout, keeps a main
 * view model, and turns taps on the row into an expand/collapse toggle. The constructor places
 * views into slots, hands them to the superclass and schedules a full bind, after which
 * executeBindings attaches the click listener. The listener reads the view model only at tap time,
 * so replacing the model needs no new listener. Setters and executeBindings share the dirty bits
 * in mDirtyFlags and change them under the binding's own lock.
 */
package app.databinding;

import ace.jun.simplecontrol.R;
import ace.jun.simplecontrol.viewmodel.MainViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import event.MainEvent;
import callback.ButtonClickListener;

public class ButtonItemBinding extends ButtonLayoutBinding implements ButtonClickListener.ClickHandler {

    /**
     * Maps layout view ids to slots 2 to 5 of the binding array; slots 0 and 1 are absent because
     * those views are found through their layout tags.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.aiv_button_icon, 2);
        viewIds.put(R.id.tv_button_title, 3);
        viewIds.put(R.id.aiv_button_expand, 4);
        viewIds.put(R.id.fl_button_container, 5);
    }
    /**
     * Bit 0x1 marks a new view model and bit 0x2 a full rebind; the starting all-ones value is
     * replaced by invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;
    // listeners
    public final View.OnClickListener mCallback1;

    public ButtonItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are needed so that the highest index used, 5, fits.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private ButtonItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[4]
                , (AppCompatImageView) bindings[2]
                , (ConstraintLayout) bindings[1]
                , (MaterialCardView) bindings[0]
                , (FrameLayout) bindings[5]
                , (MaterialTextView) bindings[3]
        );
        // Clears the lookup tags on the two tag-found views once their slots are filled.
        this.root.setTag(null);
        this.card.setTag(null);
        // Stores this binding on the root so a later lookup from the view returns this instance.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback1 = new ButtonClickListener(this, 1);
        // Sets the full-rebind bit so the first executeBindings attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since a full rebind covers every other bit.
                mDirtyFlags = 0x2L;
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
    public void setViewModel(@Nullable MainViewModel ViewModel) {
        // Stores the model, sets bit 0x1 and requests a rebind; the listener itself is untouched
        // because onClick reads the model on each tap.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step, so a setter that runs while views are
            // updated sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // the click listener is only attached on the initial full bind
        if ((dirtyFlags & 0x2L) != 0) {
            this.root.setOnClickListener(mCallback1);
        }
    }

    /**
     * The source id is not checked, since this binding creates only one click callback.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        MainViewModel androidxDatabindingViewDataBindingSafeUnboxViewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelJavaLangObjectNull = false;



        // A tap with no view model, or with expanded holding no value, does nothing.
        androidxDatabindingViewDataBindingSafeUnboxViewModelJavaLangObjectNull = (androidxDatabindingViewDataBindingSafeUnboxViewModel) != (null);
        if (androidxDatabindingViewDataBindingSafeUnboxViewModelJavaLangObjectNull) {
            Boolean expanded = androidxDatabindingViewDataBindingSafeUnboxViewModel.expanded.getValue();
            if (expanded != null) {
                // report the current state, then flip it
                androidxDatabindingViewDataBindingSafeUnboxViewModel.event.setValue(new MainEvent.ExpandChanged(expanded));
                // For example, with expanded true the event carries true and expanded becomes
                // false; a second tap sends false and sets it back to true.
                androidxDatabindingViewDataBindingSafeUnboxViewModel.expanded.setValue(!expanded);
            }
        }
    }
}

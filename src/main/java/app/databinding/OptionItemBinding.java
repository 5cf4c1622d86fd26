/*
 * Binds an expandable option row to a MainViewModel. The model is only stored; it is read when the
 * row is clicked, not during binding. A full rebind attaches one ButtonClickListener to cl2, and
 * that listener calls onClick(), which acts on the model's adsState and eventChannel.
 */
package app.databinding;

import ace.jun.simplecontrol.R;
import ace.jun.simplecontrol.viewmodel.MainViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.simplecontrol.job.Event;
import callback.ButtonClickListener;
import callback.ButtonClickListener.ClickHandler;

/**
 * Bits: 1 view model, 2 full rebind from invalidateAll().
 */
public class OptionItemBinding extends OptionContainerBinding implements ClickHandler {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public final View.OnClickListener mCallback1;
    public long mDirtyFlags;

    static {
        // Views with ids but no bindings get slots 2 to 5; slot 1 is cl2 and slot 0 the card root.
        viewIds.put(R.id.aiv_option_icon, 2);
        viewIds.put(R.id.tv_option_title, 3);
        viewIds.put(R.id.aiv_option_expand, 4);
        viewIds.put(R.id.fl_option_container, 5);
    }

    public OptionItemBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, viewIds));
    }

    private OptionItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
        // The third argument reserves 0 observed local fields, so onFieldChange() has nothing to
        // handle.
        super(dataBindingComponent, view, 0, (AppCompatImageView) objects[4], (AppCompatImageView) objects[2], (ConstraintLayout) objects[1], (FrameLayout) objects[5], (MaterialTextView) objects[3]);
        this.mDirtyFlags = -1;
        this.cl2.setTag(null);
        ((MaterialCardView) objects[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Source id 1 is passed back to onClick. The listener is created before invalidateAll() marks the
        // rebind bit that attaches it.
        this.mCallback1 = new ButtonClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setViewModel(MainViewModel mainViewModel) {
        this.mViewModel = mainViewModel;
        synchronized (this) {
            // Bit 1 is in no mask of executeBindings(); it only keeps hasPendingBindings() true
            // until the next pass, because onClick() reads the model directly.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only the full-rebind bit attaches the listener; a new model needs no reattachment.
        if ((dirtyFlags & 2) != 0) {
            this.cl2.setOnClickListener(this.mCallback1);
        }
    }

    // Toggles the expanded state and reports the previous one.
    @Override
    public final void onClick(int sourceId, View view) {
        // The model is read at click time, so the one set last is used; with none set the click
        // does nothing.
        MainViewModel mainViewModel = this.mViewModel;
        boolean hasViewModel = false;
        if (mainViewModel != null) {
            hasViewModel = true;
        }
        if (hasViewModel) {
            Boolean bool = mainViewModel.adsState.getValue();
            // A null adsState value also makes the click do nothing: no event is posted and the
            // state stays null.
            if (bool != null) {
                // Example: with adsState true, the event carries true and adsState becomes false;
                // a second click posts false and sets it back to true.
                mainViewModel.eventChannel.setValue(new Event.BooleanEvent(bool));
                mainViewModel.adsState.setValue(!bool);
            }
        }
    }
}

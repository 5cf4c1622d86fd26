/*
 * Concrete binding for a memo row. The constructor maps four slots: the card root in 0, the
 * contents text in 1, and the item container and remove icon in 2 and 3 by id. It hands them to
 * the TitleBinding constructor and schedules a first rebind. setPresenter() stores the SolbeTor
 * and sets bit 0x1, and invalidateAll() sets 0x2. executeBindings() clears the bits under the lock
 * and writes the presenter's contents into tvMemoContents when either bit was set.
 */
package app.databinding;

import ace.jun.simplecontrol.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import solbetor.SolbeTor;

/**
 * Binds a memo's contents into tvMemoContents. Bit 0x1 marks a new presenter and bit 0x2 a full
 * rebind from invalidateAll().
 */
public class SolbeTorItemBindingImpl extends TitleBinding {

    /**
     * Two ids are mapped to slots 2 and 3. The contents text in slot 1 and the root in slot 0
     * bring the size to 4.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_noti_memo_itemContainer, 2);
        sViewsWithIds.put(R.id.aiv_noti_memo_remove, 3);
    }

    public SolbeTorItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private SolbeTorItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 matches onFieldChange() returning false. The slots go in as 3, 2, 1 in
        // the base parameter order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            );
        ((com.google.android.material.card.MaterialCardView) bindings[0]).setTag(null);
        // The contents view's tag is cleared like the root card's, before root gets its
        // R.id.dataBinding tag.
        this.tvMemoContents.setTag(null);
        root.setTag(R.id.dataBinding, this);
    invalidateAll();
    }

    @Override
    public void setPresenter(@Nullable SolbeTor Presenter) {
        // Stored before the bit is set, so the rebind sees the new presenter. Null is allowed, and
        // the text is then written as null on the next pass.
        this.mPresenter = Presenter;
        synchronized(this) {
            // ORed so that a pending full-rebind bit 0x2 survives.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No field is observed, so a change to contents inside the presenter is not shown until
        // setPresenter() or invalidateAll() runs again.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The copy and the reset happen together under the lock, so no bit set meanwhile is lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String presenterContents = null;

        SolbeTor solbeTor = this.mPresenter;

        // The mask 0x3 covers both bits. For example, flags 0x1 give 0x1 & 0x3 = 0x1, flags 0x2
        // give 0x2, and either one leads to a write below.
        long dirtyFlags2 = dirtyFlags & 0x3L;
        if (dirtyFlags2 != 0) {
            // A null presenter leaves presenterContents null, which is still written to the view.
            if(solbeTor != null) {
                presenterContents = solbeTor.contents;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvMemoContents, presenterContents);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flag counts, since there are no includes to ask.
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // After invalidateAll(), 0x2 & 0x3 = 0x2, so the next executeBindings() sets the text even if no presenter was
            // ever given.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Presenter
        flag 1 (0x2L): null
    flag mapping end*/
}

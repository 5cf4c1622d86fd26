/*
 * Concrete binding for a search history row. The constructor maps four slots, with the title in
 * slot 1 and the two icons in slots 2 and 3 by id, and schedules a first rebind. setItem() stores
 * the entry and sets bit 0x1, and invalidateAll() sets 0x2. executeBindings() takes and clears the
 * bits under the lock and writes the keyword into the title whenever either bit was set.
 */
package app.databinding;

import ace.jun.simplecontrol.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds an entry's keyword into titleText. Bit 0x1 marks a new item and bit 0x2 a full rebind from
 * invalidateAll().
 */
public class SearchHistoryItemBindingImpl extends SearchHistoryItemBinding {

    /**
     * The title in slot 1 is not in this map. The size 4 passed below covers the root, the title
     * and both icons.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.aiv_searchHistory_leftIcon, 2);
        sViewsWithIds.put(R.id.aiv_searchHistory_rightIcon, 3);
    }

    public SearchHistoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private SearchHistoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 matches onFieldChange() returning false. Slots 2, 3 and 1 go in as
        // left icon, right icon and title.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // The title's tag is cleared like the root's, before root gets its own R.id.dataBinding
        // tag.
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
    invalidateAll();
    }

    @Override
    public boolean onFieldChange(
        int localFieldId, @Nullable Object variable, int variableId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and zeroed together under the lock, so a setItem() call during the
        // rest of this method marks a fresh pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        search.SearchHistory item = this.item;

        // A null item leaves itemTitle null, and the title is still written. For example, with
        // flags 0x2 and no item, 0x2 & 0x3 = 0x2 and the text is set to null.
        if ((dirtyFlags & 0x3L) != 0) {
            if(item != null) {
                itemTitle = item.keyword;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, itemTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // With no includes or observed fields, the flag is the only source of pending work.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // After invalidateAll(), 0x2 & 0x3 = 0x2, so the next executeBindings() sets the title even if no item was ever
            // given.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setItem(@Nullable search.SearchHistory item) {
        this.item = item;
        synchronized(this) {
            // ORed rather than assigned, so a pending 0x2 from invalidateAll() survives.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Item
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binds a search bar layout: it finds the input field, side icons, history list and ad container,
 * and passes them to the superclass. The only bound value is the view model's editor action
 * listener, which executeBindings copies onto the input field when the view model changes or a
 * full rebind is due. Setters record dirty bits under the binding's lock and request a rebind;
 * executeBindings takes and clears those bits before touching views.
 */
package app.databinding;

import ace.jun.simplecontrol.R;
import ace.jun.simplecontrol.search.SearchViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

public class SearchBinding2 extends SearchBinding {

    /**
     * Ids fill slots 2 to 7; the root container at slot 0 and the input field at slot 1 are found
     * through layout tags.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.aiv_search_leftText, 2);
        viewIds.put(R.id.aiv_search_rightIcon, 3);
        viewIds.put(R.id.aiv_search_rightSearch, 4);
        viewIds.put(R.id.aiv_search_rightRemove, 5);
        viewIds.put(R.id.rv_search_history, 6);
        viewIds.put(R.id.fl_search_adContainer, 7);
    }
    public long mDirtyFlags = -1L;

    public SearchBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots hold indices 0 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIds));
    }

    private SearchBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1, the input field, is passed fifth and becomes searchInput, used in
        // executeBindings.
        super(bindingComponent, root, 0
                , (MaterialTextView) bindings[2]
                , (AppCompatImageView) bindings[3]
                , (AppCompatImageView) bindings[5]
                , (AppCompatImageView) bindings[4]
                , (AppCompatEditText) bindings[1]
                , (FrameLayout) bindings[7]
                , (RecyclerView) bindings[6]
        );
        // Both tag-found views have their lookup tags cleared.
        this.searchInput.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full rebind sets bit 0x2 alone.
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
    public void setViewModel(@Nullable SearchViewModel ViewModel) {
        // Stores the model in the inherited field, sets bit 0x1 and asks for a rebind; null is
        // accepted.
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
            // Takes and clears the flags in one locked step so changes made during the bind are
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;
        boolean viewModelJavaLangObjectNull1 = false;
        TextView.OnEditorActionListener viewModelEditorActionListener = null;


        // With no view model the listener stays null, so passing null later removes any listener
        // set before.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModelJavaLangObjectNull1 = true;
        }
        if (viewModelJavaLangObjectNull1) {
                viewModelEditorActionListener = viewModel.editorActionListener;
        }
        // flag 0x1 is the view model, flag 0x2 the initial full bind
        if ((dirtyFlags & 0x3L) != 0) {
            // For example, after setViewModel(vm) the flags are 0x1, 0x1 & 0x3 is nonzero, and the
            // field gets vm's listener; the first pass after construction has flags 0x2 and does
            // the same.
            this.searchInput.setOnEditorActionListener(viewModelEditorActionListener);
        }
    }
}

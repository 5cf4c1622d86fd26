/*
 * Abstract data-binding base for a search history row with two icons and a title, bound to a
 * SearchHistory item. setVariable() sends BR.item to setItem(), which subclasses implement, and
 * inflate() creates the row through DataBindingUtil.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import ace.jun.simplecontrol.R;

import ace.jun.simplecontrol.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import search.SearchHistory;

public abstract class SearchHistoryItemBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Stored by the setItem() implementation. The subclass in this package reads its keyword into
     * titleText.
     */
    public SearchHistory item;

    @NonNull
    public final AppCompatImageView rightIcon;

    @NonNull
    public final MaterialTextView titleText;

    /**
     * The two icons share a type, so their position alone decides which view becomes rightIcon.
     */
    public SearchHistoryItemBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull androidx.appcompat.widget.AppCompatImageView leftIcon
        , @NonNull AppCompatImageView rightIcon
        , @NonNull MaterialTextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rightIcon = rightIcon;
        this.titleText = titleText;
    }

    public abstract void setItem(@Nullable SearchHistory Item);

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false. A non-null value of the wrong type under BR.item throws on
        // the cast.
        if (BR.item == variableId) {
            setItem((SearchHistory) variable);
            return true;
        }
        return false;
    }

    @NonNull
    public static SearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates list_search_history. With attachToRoot false, the parent only supplies layout
        // parameters and the row is not added to it.
        return DataBindingUtil.inflate(inflater, R.layout.list_search_history, root, attachToRoot);
    }
}

package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import search.SearchHistory;

/**
 * Row binding for a search history entry, whose keyword goes to titleText.
 */
public abstract class SearchHistoryItemBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Set through setItem. In the implementation shown, writing it directly skips the dirty bit,
     * so the title is not refreshed on the next pass.
     */
    public SearchHistory item;

    @NonNull
    public final AppCompatImageView rightIcon;

    @NonNull
    public final MaterialTextView titleText;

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
}

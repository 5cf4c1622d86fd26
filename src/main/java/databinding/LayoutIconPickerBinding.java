package databinding;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import androidx.annotation.Nullable;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

/**
 * Base binding holding a header icon, an item card and a RecyclerView, each assigned once.
 */
public abstract class LayoutIconPickerBinding extends ViewDataBinding {

	public static final int DEFAULT_VALUE;

	static {
		DEFAULT_VALUE = 0;
	}

	@SuppressWarnings("unused")
	public final AppCompatImageView headerIcon;
	public final AppCompatImageView aivIconClose;  // the same view, under the name callers use

	@SuppressWarnings("unused")
	public final MaterialCardView itemCard;
	public final MaterialCardView cvIconContainer;  // the same view, under the name callers use

	@SuppressWarnings("unused")
	public final RecyclerView listView;
	public final RecyclerView rvIcon;  // the same view, under the name callers use

	public LayoutIconPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
		AppCompatImageView headerIcon, MaterialCardView itemCard, RecyclerView listView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.headerIcon = headerIcon;
		this.aivIconClose = headerIcon;
		this.itemCard = itemCard;
		this.cvIconContainer = itemCard;
		this.listView = listView;
		this.rvIcon = listView;
	}

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /** The binding for an inflated root; the mapper picks the class from the root's layout tag. */
    @NonNull
    public static LayoutIconPickerBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}

/*
 * Abstract data-binding base for a list layout that keeps its header icon, item card and
 * RecyclerView as final fields for the generated subclass to supply.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public abstract class RecyclerBinding extends ViewDataBinding {

	public static final int DEFAULT_VALUE;

	static {
		DEFAULT_VALUE = 0;
	}

	@SuppressWarnings("unused")
	public final AppCompatImageView headerIcon;

	@SuppressWarnings("unused")
	public final MaterialCardView itemCard;

	@SuppressWarnings("unused")
	public final RecyclerView listView;

	/**
	 * The three views are stored exactly as passed, so the subclass must keep this parameter
	 * order.
	 */
	public RecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
		AppCompatImageView headerIcon, MaterialCardView itemCard, RecyclerView listView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.headerIcon = headerIcon;
		this.itemCard = itemCard;
		this.listView = listView;
	}

}

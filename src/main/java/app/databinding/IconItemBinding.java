/*
 * Holds the views of an inflated icon item layout so callers reach the root ConstraintLayout and
 * the icon image through fields rather than lookups.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for an icon item. getRoot() returns the root ConstraintLayout.
 */
public final class IconItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView icon;

    public IconItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView icon,
            @NonNull MaterialTextView name) {
        // Only stores references, so the caller must pass views taken from the same inflated
        // layout.
        this.rootView = rootView;
        this.icon = icon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}

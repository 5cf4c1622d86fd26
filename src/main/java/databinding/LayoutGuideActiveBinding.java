/*
 * Wraps one inflated layout_guide_active tree. inflate builds the tree without a parent and hands
 * it to bind, which looks up the arrow image and the guide text under the root and passes them to
 * the constructor. The constructor keeps the arrow image under both icon and aivMainGuideArrow, so
 * the two names refer to one view.
 */
package databinding;

import ace.jun.simplecontrol.R;

import android.view.LayoutInflater;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for an icon item. getRoot() returns the root ConstraintLayout.
 */
public final class LayoutGuideActiveBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatImageView aivMainGuideArrow;  // the same view, under the name callers use

    public LayoutGuideActiveBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView icon,
            @NonNull MaterialTextView name) {
        this.rootView = rootView;
        this.icon = icon;
        this.aivMainGuideArrow = icon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutGuideActiveBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the inflated root is attached nowhere and
        // gets no layout params from a parent before bind wraps it.
        return bind(inflater.inflate(R.layout.layout_guide_active, null, false));
    }

    /** Finds the views by id, naming the first missing one in the exception. */
    @NonNull
    public static LayoutGuideActiveBinding bind(@NonNull View rootView) {
        int id = R.id.aiv_main_guideArrow;
        AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
        if (arrow != null) {
            // id is reassigned before each lookup, so after a failure it holds the id that was
            // just searched. For example, if the arrow is found and the text is missing, the
            // message names tv_main_guideText.
            id = R.id.tv_main_guideText;
            MaterialTextView text = ViewBindings.findChildViewById(rootView, id);
            if (text != null) {
                return new LayoutGuideActiveBinding((ConstraintLayout) rootView, arrow, text);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

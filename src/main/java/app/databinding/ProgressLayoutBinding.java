/*
 * View binding for the progress layout, created through inflate(). inflate() loads the layout
 * without a parent, checks that the reset card and the progress bar are present, and wraps the
 * root. Only the root view is kept, and getRoot() returns it.
 */
package app.databinding;

import ace.jun.simplecontrol.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProgressLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ProgressLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvResetContainer, @NonNull ProgressBar progressCircular) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the caller must add the view to a hierarchy.
    View view = inflater.inflate(R.layout.layout_progress, null, false);
      int id;
      // The lookups run in order and stop at the first missing view, whose id is then named in the
      // exception. For example, with no card the progress bar is never looked up.
      MaterialCardView cvResetContainer = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.cv_reset_container);
      if (cvResetContainer == null) {
          id = R.id.cv_reset_container;
      }
      else {
          ProgressBar progressCircular = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress_circular);
          if (progressCircular == null) {
              id = R.id.progress_circular;
          }
          else {
              // The root is cast to ConstraintLayout, so a different root type in the layout
              // throws ClassCastException.
              return new ProgressLayoutBinding((ConstraintLayout) view, cvResetContainer, progressCircular);
          }
      }
      // getResourceName() turns the missing numeric id into its full resource name for the
      // message.
      String missingId = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View binding for the reset-data layout. inflate builds the view tree without a parent and looks
 * up each required child by id in a fixed order. It then either constructs the binding or throws,
 * naming the first id it could not find. The cancel button, the OK button and the container card
 * are each exposed under two field names that point to the same view.
 */
package app.databinding;

import ace.jun.simplecontrol.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBindings;

public final class ResetDataBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton cancelButton;
    public final MaterialButton btCancel;  // the same view, under the name callers use

    @NonNull
    public final MaterialButton okButton;
    public final MaterialButton btOk;  // the same view, under the name callers use

    @NonNull
    public final MaterialCardView resetContainer;
    public final MaterialCardView cvResetContainer;  // the same view, under the name callers use

    @NonNull
    public final MaterialTextView titleText;

    /**
     * Does no lookups or checks of its own; inflate is the path that guarantees every argument
     * came from the same layout and is non-null.
     */
    public ResetDataBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView resetIcon,
            @NonNull MaterialButton cancelButton,
            @NonNull MaterialButton okButton,
            @NonNull MaterialCardView resetContainer,
            @NonNull Guideline verticalCenter,
            @NonNull MaterialTextView contentsText,
            @NonNull MaterialTextView titleText) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.btCancel = cancelButton;
        this.okButton = okButton;
        this.btOk = okButton;
        this.resetContainer = resetContainer;
        this.cvResetContainer = resetContainer;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ResetDataBinding inflate(@NonNull LayoutInflater inflater) {
        ViewGroup root = null;
        // A null parent with attachToRoot false returns the inflated root detached, so the caller
        // must add it to a container itself.
        View view = inflater.inflate(R.layout.layout_reset_data, root, false);

        // Holds the id currently being looked up, so a failed lookup can still name the view that
        // was missing.
        int id;
        // Any break out of this labeled block skips the constructor call and falls through to the
        // error path below.
        missingId: {
            id = R.id.aiv_reset_icon;
            AppCompatImageView resetIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.aiv_reset_icon);
            if (resetIcon == null) {
                break missingId;
            }

            id = R.id.bt_cancel;
            MaterialButton cancelBt = (MaterialButton) ViewBindings.findChildViewById(view, R.id.bt_cancel);
            if (cancelBt == null) {
                break missingId;
            }

            id = R.id.bt_ok;
            MaterialButton okBt = (MaterialButton) ViewBindings.findChildViewById(view, R.id.bt_ok);
            if (okBt == null) {
                break missingId;
            }

            id = R.id.cv_reset_container;
            MaterialCardView resetContainer = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.cv_reset_container);
            if (resetContainer == null) {
                break missingId;
            }

            id = R.id.gl_reset_verticalCenter;
            Guideline verticalCenter = (Guideline) ViewBindings.findChildViewById(view, R.id.gl_reset_verticalCenter);
            if (verticalCenter == null) {
                break missingId;
            }

            id = R.id.tv_reset_contents;
            MaterialTextView contentsText = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tv_reset_contents);
            if (contentsText == null) {
                break missingId;
            }

            id = R.id.tv_reset_title;
            MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tv_reset_title);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so a layout whose root is another type fails
            // here with a ClassCastException.
            return new ResetDataBinding((ConstraintLayout) view, resetIcon, cancelBt, okBt,
                    resetContainer, verticalCenter, contentsText, titleText);
        }
        // getResourceName turns the numeric id into its full resource name, so the message shows
        // the id as declared in the layout.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

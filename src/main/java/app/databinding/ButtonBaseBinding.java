/*
 * Base for button card bindings: of all the views a subclass passes in, it stores only the set
 * button, and it accepts the image, layout and text views without storing them.
 */
package app.databinding;

import androidx.annotation.Nullable;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class ButtonBaseBinding extends ViewDataBinding {


    public final MaterialButton button;

    public ButtonBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView avi2, AppCompatImageView avi3, AppCompatImageView avi4, AppCompatImageView aviImage, ConstraintLayout clMain, MaterialButton mbtSet, MaterialTextView mtvContents1, MaterialTextView mtvContents2, MaterialTextView mtvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        // button is final and set once here, so callers can read it without waiting for a binding
        // pass.
        this.button = mbtSet;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No layout variables are declared, so every variable id is rejected.
        return false;
    }
}

/*
 * Base for bindings of a main guide screen: it receives nine views from a subclass but keeps only
 * the set button, named button, and takes no variables.
 */
package app.databinding;

import androidx.annotation.Nullable;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class MainBaseBinding extends ViewDataBinding {

    // views
    @NonNull
    public final MaterialButton button;

    public MainBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView aivMainLogoBack
        , AppCompatImageView aivMainLogoHome
        , AppCompatImageView aivMainLogoRecent
        , ConstraintLayout clAccGuideLogoContainer
        , MaterialButton mbtSet
        , MaterialTextView mtContents1
        , MaterialTextView mtContents2
        , MaterialTextView mtTitle
        , MaterialTextView mtTitle2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The other eight views are received but not stored, so this class exposes only this
        // button.
        this.button = mbtSet;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so any variable passed in is reported as not handled.
        return false;
    }
}

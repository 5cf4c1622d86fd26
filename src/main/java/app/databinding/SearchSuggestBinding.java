/*
 * Binds one String variable, text, to a MaterialTextView in list_search_suggest. setVariable maps
 * BR.text to the abstract setText, and getText returns whatever was last stored in mText. inflate
 * creates the binding through DataBindingUtil for that layout, and SearchSuggestBindingImpl then
 * writes mText into suggestText on each pass.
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
import androidx.databinding.ViewDataBinding;

public abstract class SearchSuggestBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    static {
        DEFAULT_VALUE = 0;
    }
    @NonNull
    public final com.google.android.material.textview.MaterialTextView suggestText;
  // variables
  public String mText;


    /**
     * The icon comes first and the text view second. SearchSuggestBindingImpl passes slots 2 and 1
     * in that order.
     */
    public SearchSuggestBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView aivSearchSuggestLeftIcon
        , com.google.android.material.textview.MaterialTextView suggestText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.suggestText = suggestText;
    }
    //setters
    public abstract void setText(@Nullable String Text);

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.text is accepted. Null is passed on to setText, while a non-String value under
        // that id throws ClassCastException.
        if (BR.text == variableId) {
            setText((String) variable);
            return true;
        }
        return false;
    }

    @Nullable
    public String getText() {
        // Returns null until setText has run.
        return mText;
    }

    @NonNull
    public static SearchSuggestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater: with true the new view is added to root, and with
        // false root only supplies layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.list_search_suggest, root, attachToRoot);
    }
}

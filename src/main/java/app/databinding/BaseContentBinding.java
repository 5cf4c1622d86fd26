/*
 * Abstract data-binding base that keeps references to an icon, a container, a title and subtitle
 * text and an action button, and holds an optional SearchViewModel. Views arrive through the
 * constructor. The model arrives through setVariable or setViewModel, and bind() obtains an
 * instance from DataBindingUtil.
 */
package app.databinding;

import ace.jun.simplecontrol.BR;

import androidx.databinding.DataBindingUtil;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class BaseContentBinding extends ViewDataBinding {

    // views for binding
    public final AppCompatImageView icon;
    public final @NonNull
    FrameLayout container;
    public final MaterialTextView titleText;

    public final MaterialButton actionButton;

    public final MaterialTextView subtitleText;
    public static final int LAYOUT_ID = 0;

    /**
     * Passes the binding component, root and local field count to ViewDataBinding, then stores the
     * given views in the final fields.
     */
    public BaseContentBinding(@Nullable Object bindingComponent, View root, int localFieldCount, AppCompatImageView icon, FrameLayout container, MaterialTextView titleText, MaterialButton actionButton, MaterialTextView subtitleText, MaterialTextView descriptionText) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.container = container;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.subtitleText = subtitleText;
    }

    /** The binding for an inflated root; the mapper picks the class from the root's layout tag. */
    @NonNull
    public static BaseContentBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }

    /** The layout declares a viewModel variable but binds no expression to it. */
    @Nullable
    public ace.jun.simplecontrol.search.SearchViewModel mViewModel;

    @Nullable
    public ace.jun.simplecontrol.search.SearchViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Stores the reference without setting any flag or requesting a rebind.
     */
    public void setViewModel(@Nullable ace.jun.simplecontrol.search.SearchViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    /**
     * Returns true only for BR.viewModel, after casting the value to SearchViewModel; a value of
     * another type throws ClassCastException. Any other id returns false, telling the caller the
     * variable was not handled here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((ace.jun.simplecontrol.search.SearchViewModel) variable);
            return true;
        }
        return false;
    }
}

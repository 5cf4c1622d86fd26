/*
 * Holds typed references to the views of an action item layout for ViewDataBinding subclasses. The
 * constructor forwards the binding component, root and observed-field count to the parent, then
 * stores the views in final fields.
 */
package app.databinding;

import android.view.View;

public abstract class ItemActionBindingBase extends androidx.databinding.ViewDataBinding {
    public static final int NONE;
    public final androidx.appcompat.widget.AppCompatImageView closeIcon;
    public final android.widget.FrameLayout container;
    public final com.google.android.material.textview.MaterialTextView title;
    public final com.google.android.material.button.MaterialButton actionButton;
    public final com.google.android.material.textview.MaterialTextView subtitle;

    static {
        NONE = 0;
    }

    /**
     * Views are matched by position, so title and subtitle, both MaterialTextView, can be swapped
     * at the call site without a compile error.
     */
    public ItemActionBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView closeIcon
        , android.widget.FrameLayout container
        , com.google.android.material.textview.MaterialTextView title
        , com.google.android.material.button.MaterialButton actionButton
        , com.google.android.material.textview.MaterialTextView subtitle
        , com.google.android.material.textview.MaterialTextView description
    ) {
        // The parent must be initialised before the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIcon = closeIcon;
        this.container = container;
        this.title = title;
        this.actionButton = actionButton;
        this.subtitle = subtitle;
    }
}

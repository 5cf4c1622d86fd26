/*
 * Base for a shortcut row binding that keeps three icon views, each also under a short alias, plus
 * their container, and holds a user icon variable. setVariable sends the iconItem id to an
 * abstract setter that subclasses implement.
 */
package app.databinding;

import ace.jun.simplecontrol.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.common.UserIcon;

public abstract class ShortcutBaseBinding extends ViewDataBinding {

    // views
    @NonNull
    public final AppCompatImageView aivMainFirstIcon;
    @NonNull
    public final AppCompatImageView aivMainSecondIcon;
    @NonNull
    public final AppCompatImageView aivMainThirdIcon;
    public final AppCompatImageView firstIcon, secondIcon, thirdIcon;  // the same views, under the names callers use
    @NonNull
    public final ConstraintLayout containerLayout;
    // variables
    public UserIcon mIconItem;
    public static final int defaultId = 0;

    /**
     * Each icon is stored twice, so both names refer to the same view.
     */
    public ShortcutBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView aivMainFirstIcon
        , AppCompatImageView aivMainSecondIcon
        , AppCompatImageView aivMainThirdIcon
        , ConstraintLayout containerLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aivMainFirstIcon = aivMainFirstIcon;
        this.aivMainSecondIcon = aivMainSecondIcon;
        this.aivMainThirdIcon = aivMainThirdIcon;
        this.firstIcon = aivMainFirstIcon;
        this.secondIcon = aivMainSecondIcon;
        this.thirdIcon = aivMainThirdIcon;
        this.containerLayout = containerLayout;
    }


    /**
     * Receives the value passed through setVariable; subclasses decide how it reaches the views.
     */
    public abstract void setIconItem(@Nullable UserIcon iconItem);

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the iconItem id is accepted and other ids return false; a non-null value that is
        // not a UserIcon throws at the cast.
        if (BR.iconItem == variableId) {
            setIconItem((UserIcon) variable);
            return true;
        }
        return false;
    }
}

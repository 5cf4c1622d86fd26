package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import solbetor.SolbeTor;

public abstract class TitleBinding extends ViewDataBinding {

    public static final int NONE = 0;

    public final AppCompatImageView icon;

    public final ConstraintLayout container;

    public final MaterialTextView title;

    /**
     * Null until set. Setting it is left to subclasses through setPresenter.
     */
    public SolbeTor presenter;

    /**
     * Keeps the icon, the container and the title text under shorter names. _localFieldCount goes
     * to the base unchanged.
     */
    public TitleBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView aivMainTitleIcon, ConstraintLayout clMainTitleContainer, MaterialTextView mtvMainTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = aivMainTitleIcon;
        this.container = clMainTitleContainer;
        this.title = mtvMainTitle;
    }

    public abstract void setPresenter(SolbeTor presenter);
}

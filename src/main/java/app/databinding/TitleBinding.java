/*
 * Abstract base for a title row with an icon, a container and a text. Its only variable is a
 * SolbeTor presenter, routed through setVariable() to the subclass's setPresenter(). inflate()
 * creates it from the list_noti_memo layout.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import ace.jun.simplecontrol.R;

import ace.jun.simplecontrol.BR;
import androidx.annotation.Nullable;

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
    public final MaterialTextView tvMemoContents;  // the same view, under the name callers use

    /**
     * Nothing in this class assigns it, so it stays null until a subclass's setPresenter() or
     * another caller sets it.
     */
    public SolbeTor mPresenter;

    public TitleBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView aivMainTitleIcon, ConstraintLayout clMainTitleContainer, MaterialTextView mtvMainTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = aivMainTitleIcon;
        this.container = clMainTitleContainer;
        this.title = mtvMainTitle;
        this.tvMemoContents = mtvMainTitle;
    }

    public abstract void setPresenter(SolbeTor presenter);

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.presenter is accepted. Any other id returns false and leaves mPresenter
        // unchanged.
        if (BR.presenter == variableId) {
            setPresenter((SolbeTor) variable);
            return true;
        }
        return false;
    }

    public SolbeTor getPresenter() {
        // Returns whatever mPresenter holds, which may be null.
        return mPresenter;
    }

    @NonNull
    public static TitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil picks the binding class registered for this layout, and the result is
        // cast to TitleBinding.
        return DataBindingUtil.inflate(inflater, R.layout.list_noti_memo, root, attachToRoot);
    }
}

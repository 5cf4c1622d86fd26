/*
 * Declares the view fields and the viewModel plumbing of the fragment_main binding, leaving the
 * view lookups and the viewModel wiring to the subclass. The constructor copies each view it
 * receives into a final field. It fills the alias fields from the same arguments, so every name of
 * a view refers to one object. setVariable is the generic entry the data-binding runtime calls,
 * and it forwards to the abstract setViewModel. inflate lets DataBindingUtil pick the concrete
 * binding class from the layout id.
 */
package databinding;

import ace.jun.simplecontrol.BR;
import ace.jun.simplecontrol.R;
import ace.jun.simplecontrol.viewmodel.MainViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textview.MaterialTextView;

import app.databinding.BaseMainBinding;

/**
 * Base binding for fragment_main, implemented by app.databinding.MainActivityBinding2: the
 * collapsing header with the logo and ad containers, and content_main included as
 * layoutMainContainer.
 */
public abstract class FragmentMainBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView aivMainLogoBack;
    @NonNull
    public final AppCompatImageView aivMainLogoHome;
    @NonNull
    public final AppCompatImageView aivMainLogoRecent;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final FrameLayout flMainAdContainer;
    @NonNull
    public final FrameLayout flTopNativeAdContainer;
    @NonNull
    public final BaseMainBinding layoutMainContainer;
    /** The same include, under the name MainActivityBinding2 uses. */
    @NonNull
    public final BaseMainBinding contentMain;
    /** The include and the top ad frame under the names the native-ad binders use. */
    @NonNull
    public final BaseMainBinding mainContentId;
    @NonNull
    public final FrameLayout top_null_container;
    @NonNull
    public final CollapsingToolbarLayout toolbarLayout;
    @NonNull
    public final MaterialTextView tvMainLogoTitle;

    /**
     * Only this class and its subclasses can assign it, and getViewModel returns it as it is, null
     * included.
     */
    @Nullable
    protected MainViewModel mViewModel;

    /**
     * _bindingComponent and _localFieldCount go unchanged to ViewDataBinding. The alias fields
     * have no parameters of their own, so a caller passes each view only once.
     */
    protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView aivMainLogoBack, AppCompatImageView aivMainLogoHome
        , AppCompatImageView aivMainLogoRecent, AppBarLayout appBar, CoordinatorLayout coordinator
        , FrameLayout flMainAdContainer, FrameLayout flTopNativeAdContainer
        , BaseMainBinding layoutMainContainer, CollapsingToolbarLayout toolbarLayout
        , MaterialTextView tvMainLogoTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aivMainLogoBack = aivMainLogoBack;
        this.aivMainLogoHome = aivMainLogoHome;
        this.aivMainLogoRecent = aivMainLogoRecent;
        this.appBar = appBar;
        this.coordinator = coordinator;
        this.flMainAdContainer = flMainAdContainer;
        this.flTopNativeAdContainer = flTopNativeAdContainer;
        this.layoutMainContainer = layoutMainContainer;
        this.contentMain = layoutMainContainer;
        this.mainContentId = layoutMainContainer;
        // top_null_container gets the same argument as flTopNativeAdContainer, so a change made
        // through either name affects the one frame.
        this.top_null_container = flTopNativeAdContainer;
        this.toolbarLayout = toolbarLayout;
        this.tvMainLogoTitle = tvMainLogoTitle;
    }

    public abstract void setViewModel(@Nullable MainViewModel viewModel);

    @Nullable
    public MainViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.viewModel is accepted. The value is cast to MainViewModel, so a value of another
        // type throws ClassCastException, while null passes the cast. Any other id returns false,
        // which tells the caller that this layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((MainViewModel) variable);
            return true;
        }
        return false;
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout id decides which generated binding DataBindingUtil creates, and the result is
        // returned as this base type.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_main, root, attachToRoot);
    }
}

/*
 * Abstract base for the main-screen binding. Its constructor takes the views and the two included
 * bindings found in the layout and stores them in final fields, several under two or three names.
 * setVariable sends the MainViewModel variable to the abstract setViewModel. Subclasses such as
 * SettingsBinding supply the views in constructor order and implement setViewModel, and their
 * executeBindings reads mViewModel.
 */
package app.databinding;

import ace.jun.simplecontrol.BR;

import ace.jun.simplecontrol.viewmodel.MainViewModel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class BaseMainBinding extends ViewDataBinding {

    @NonNull
    public final ButtonLayoutBinding buttonLayout;

    @NonNull
    public final MaterialCardView contactCard;
    public final MaterialCardView cvNativeAdContainer;  // the same view, under the name callers use

    @NonNull
    public final ConstraintLayout contentContainer;
    public final ConstraintLayout clPauseContainer;  // the same view, under the name callers use

    /**
     * The model that subclass bindings read when they rebind. setViewModel implementations assign
     * it, and it is null until then.
     */
    public MainViewModel mViewModel;

    @NonNull
    public final MaterialCardView activeCard, iconCard, rateCard, removeAdCard;
    public final MaterialCardView cvActiveButtonContainer, cvBatteryContainer, cvContactUsContainer, cvIconContainer;  // the same views, under the names callers use

    @NonNull
    public final MaterialCardView batteryCard, pauseCard, smartAdCard;
    public final MaterialCardView cvRateContainer, cvRemoveAdContainer, flBannerContainer;  // the same views, under the names callers use

    @NonNull
    public final OptionContainerBinding optionLayout;
    /** The two includes again, under the names the main screen reads them by. */
    @NonNull
    public final ButtonLayoutBinding layoutButtonExpand;
    @NonNull
    public final OptionContainerBinding layoutCommandExpand;
    /** The native-ad card, as the native-ad binder names it. */
    @NonNull
    public final MaterialCardView adContainer;

    @NonNull
    public final ConstraintLayout headerContainer;
    public final ConstraintLayout clMainContainer;  // the same view, under the name callers use

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Parameter order is the contract with subclasses: each one must pass its views in exactly
     * this order, since the fields are filled by position. The image views and text views are
     * accepted but are not stored in any field here.
     */
    public BaseMainBinding(Object obj, View view, int localFieldCount, AppCompatImageView activeIcon, AppCompatImageView aiv_ad, AppCompatImageView contactUsIcon, AppCompatImageView iconIcon, AppCompatImageView rateIcon, ConstraintLayout clContainer, ConstraintLayout clHeaderContainer, ConstraintLayout clContentContainer, MaterialCardView activeCardView, MaterialCardView iconCardView, MaterialCardView rateCardView, MaterialCardView removeAdCardView, MaterialCardView contactCardView, MaterialCardView pauseContainer, MaterialCardView batteryCardView, MaterialCardView pauseCardView, MaterialCardView smartAdCardView, ButtonLayoutBinding buttonLayoutBinding, OptionContainerBinding optionContainerBinding, NestedScrollView nestedScroller, MaterialTextView activeTitle, MaterialTextView materialTextView, MaterialTextView materialTextView1, MaterialTextView materialTextView2, MaterialTextView materialTextView3, MaterialTextView materialTextView4, MaterialTextView materialTextView5, MaterialTextView materialTextView6, MaterialTextView materialTextView7, MaterialTextView materialTextView8) {
        super(obj, view, localFieldCount);
        headerContainer = clHeaderContainer;
        // clMainContainer takes clHeaderContainer, the same parameter as headerContainer. The two
        // fields therefore always refer to one object and cannot drift apart.
        clMainContainer = clHeaderContainer;
        contentContainer = clContentContainer;
        clPauseContainer = clContentContainer;
        activeCard = activeCardView;
        // Each alias here is assigned from the same parameter as the field set just before it.
        // Replacing a view through one name is impossible because all the fields are final.
        cvActiveButtonContainer = activeCardView;
        iconCard = iconCardView;
        cvBatteryContainer = iconCardView;
        rateCard = rateCardView;
        cvContactUsContainer = rateCardView;
        removeAdCard = removeAdCardView;
        cvIconContainer = removeAdCardView;
        contactCard = contactCardView;
        cvNativeAdContainer = contactCardView;
        batteryCard = batteryCardView;
        cvRateContainer = batteryCardView;
        pauseCard=pauseCardView;
        cvRemoveAdContainer = pauseCardView;
        smartAdCard = smartAdCardView;
        flBannerContainer = smartAdCardView;
        buttonLayout = buttonLayoutBinding;
        optionLayout = optionContainerBinding;
        // The includes are stored twice: layoutButtonExpand is buttonLayout and
        // layoutCommandExpand is optionLayout. Invalidating, rebinding or setting a lifecycle
        // owner through either name acts on the same child binding.
        layoutButtonExpand = buttonLayoutBinding;
        layoutCommandExpand = optionContainerBinding;
        // adContainer is a third name for contactCardView, next to contactCard and
        // cvNativeAdContainer. Code that uses any of the three touches the same card.
        adContainer = contactCardView;
        scrollView = nestedScroller;
    }

    public abstract void setViewModel(@Nullable MainViewModel vm);

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.viewModel is taken. A value that is not a MainViewModel throws
        // ClassCastException, null is passed on to setViewModel, and any other id returns false
        // without side effects.
        if (BR.viewModel == variableId) {
            setViewModel((MainViewModel) variable);
            return true;
        }
        return false;
    }
}

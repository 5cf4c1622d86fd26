package app.databinding;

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

/**
 * Base binding for the main settings screen. Only some constructor arguments are stored; the icon,
 * title and extra layout arguments are accepted so subclasses can pass every mapped view in one
 * call.
 */
public abstract class BaseMainBinding extends ViewDataBinding {

    @NonNull
    public final ButtonLayoutBinding buttonLayout;

    @NonNull
    public final MaterialCardView contactCard;

    @NonNull
    public final ConstraintLayout contentContainer;

    /**
     * Subclasses assign this in setViewModel, which also marks the binding dirty. Writing the
     * field directly schedules no rebind.
     */
    public MainViewModel mViewModel;

    @NonNull
    public final MaterialCardView activeCard, iconCard, rateCard, removeAdCard;

    @NonNull
    public final MaterialCardView batteryCard, pauseCard, smartAdCard;

    @NonNull
    public final OptionContainerBinding optionLayout;

    @NonNull
    public final ConstraintLayout headerContainer;

    @NonNull
    public final NestedScrollView scrollView;

    public BaseMainBinding(Object obj, View view, int localFieldCount, AppCompatImageView activeIcon, AppCompatImageView aiv_ad, AppCompatImageView contactUsIcon, AppCompatImageView iconIcon, AppCompatImageView rateIcon, ConstraintLayout clContainer, ConstraintLayout clHeaderContainer, ConstraintLayout clContentContainer, MaterialCardView activeCardView, MaterialCardView iconCardView, MaterialCardView rateCardView, MaterialCardView removeAdCardView, MaterialCardView contactCardView, MaterialCardView pauseContainer, MaterialCardView batteryCardView, MaterialCardView pauseCardView, MaterialCardView smartAdCardView, ButtonLayoutBinding buttonLayoutBinding, OptionContainerBinding optionContainerBinding, NestedScrollView nestedScroller, MaterialTextView activeTitle, MaterialTextView materialTextView, MaterialTextView materialTextView1, MaterialTextView materialTextView2, MaterialTextView materialTextView3, MaterialTextView materialTextView4, MaterialTextView materialTextView5, MaterialTextView materialTextView6, MaterialTextView materialTextView7, MaterialTextView materialTextView8) {
        // localFieldCount is the number of observable slots the subclass tracks; SettingsBinding
        // passes 3, for ids 0 to 2 in its onFieldChange.
        super(obj, view, localFieldCount);
        headerContainer = clHeaderContainer;
        contentContainer = clContentContainer;
        activeCard = activeCardView;
        iconCard = iconCardView;
        rateCard = rateCardView;
        removeAdCard = removeAdCardView;
        contactCard = contactCardView;
        batteryCard = batteryCardView;
        // Which view each field gets depends only on argument position, so the subclass cast order
        // must follow this parameter list.
        pauseCard=pauseCardView;
        smartAdCard = smartAdCardView;
        buttonLayout = buttonLayoutBinding;
        optionLayout = optionContainerBinding;
        scrollView = nestedScroller;
    }

    /**
     * Implementations store the model, set the view model dirty bit and request a rebind. Null is
     * accepted.
     */
    public abstract void setViewModel(@Nullable MainViewModel vm);
}

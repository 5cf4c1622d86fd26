/*
 * Resolves Android data-binding classes for this app's layouts. The static table LAYOUT_IDS turns
 * each layout resource id into a local id from 1 to 45. getDataBinder uses that local id to pick a
 * switch case, then reads the root view's tag to choose between the portrait ("layout/") and
 * landscape ("layout-land/") binding class, throwing when the tag fits neither. getLayoutId works
 * the other way: it cuts the layout name out of a tag and scans LAYOUT_IDS with LAYOUT_NAMES to
 * find the resource id. convertBrIdToString indexes BR_NAMES, and collectDependencies hands back
 * one further mapper to consult.
 */
package ace.jun.simplecontrol;

import app.control.Strings;

import app.databinding.ActiveAutoLayoutBindingImpl;
import app.databinding.ActiveSettingBindingImpl;
import app.databinding.ActiveSettingBindingImpl2;
import app.databinding.AccSettingGuideBinding;
import app.databinding.AccessibilityGuideBinding;
import app.databinding.AppsPickerBinding2;
import app.databinding.ButtonBarBinding2;
import app.databinding.ButtonItemBinding;
import app.databinding.ButtonSettingBinding;
import app.databinding.CardColorBinding;
import app.databinding.ColorBinding;
import app.databinding.ColorPickerBinding;
import app.databinding.CommandLayoutBindingAltImpl;
import app.databinding.CommandLayoutBindingImpl;
import app.databinding.ControlPanelBinding;
import app.databinding.DrawerAdBinding;
import app.databinding.DrawerBindingImpl;
import app.databinding.ExitDialogBindingImpl;
import app.databinding.ExitLayoutBindingImpl;
import app.databinding.FloatingSettingBindingImpl;
import app.databinding.GuideLogoBinding;
import app.databinding.IconListBinding;
import app.databinding.IconTextBinding;
import app.databinding.MainActivityBinding2;
import app.databinding.MainBinding;
import app.databinding.MainLayoutBinding;
import app.databinding.NativeAdBinding;
import app.databinding.NativeAdBinding2;
import app.databinding.NativeAdBinding3;
import app.databinding.NativeAdCompactBinding;
import app.databinding.NativeAdLargeBinding;
import app.databinding.NativeAdSmallBinding;
import app.databinding.NavHostActivityBinding;
import app.databinding.NavHostFragmentBinding;
import app.databinding.NavIconsBinding;
import app.databinding.SolbeTorBinding2;
import app.databinding.SolbeTorItemBindingImpl;
import app.databinding.OptionBinding2;
import app.databinding.OptionControlBinding;
import app.databinding.OptionFloatingBinding;
import app.databinding.OptionItemBinding;
import app.databinding.RateDialogBinding2;
import app.databinding.RateDialogBindingImpl;
import app.databinding.SearchBinding2;
import app.databinding.SearchHistoryItemBindingImpl;
import app.databinding.SearchSuggestBindingImpl;
import app.databinding.SettingCardBinding;
import app.databinding.SettingsBinding;
import app.databinding.SettingsBindingCopy;
import app.databinding.SummaryItemBinding;
import app.databinding.ThumbnailBinding;
import app.databinding.VibeButtonsBinding;
import app.databinding.VibrateSettingBinding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Every method reads only static final tables that are filled when the class is initialised, so
 * one instance or many behave the same and the methods need no particular call order.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 and run without gaps to 45. SparseIntArray.get returns 0 for a key it
   * lacks, and getDataBinder treats 0 as a layout it does not handle, so 0 cannot be used as an
   * id. LAYOUT_NAMES is indexed by local id minus 1, so a new constant must take the next number
   * and its name must go at the matching array position.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;
  private static final int LAYOUT_ACTIVITYSEARCH = 2;
  private static final int LAYOUT_CONTENTMAIN = 3;
  private static final int LAYOUT_FRAGMENTMAIN = 4;
  private static final int LAYOUT_FRAGMENTSEARCH = 5;
  private static final int LAYOUT_LAYOUTACCGUIDE = 6;
  private static final int LAYOUT_LAYOUTACCSETTINGGUIDE = 7;
  private static final int LAYOUT_LAYOUTACTIVE = 8;
  private static final int LAYOUT_LAYOUTACTIVEAUTO = 9;
  private static final int LAYOUT_LAYOUTACTIVECUSTOM = 10;
  private static final int LAYOUT_LAYOUTADNATIVEBAR = 11;
  private static final int LAYOUT_LAYOUTADNATIVEMAIN = 12;
  private static final int LAYOUT_LAYOUTADNATIVEMAINTOP = 13;
  private static final int LAYOUT_LAYOUTAPPPICKER = 14;
  private static final int LAYOUT_LAYOUTBATTERYSETTINGGUIDE = 15;
  private static final int LAYOUT_LAYOUTBUTTON = 16;
  private static final int LAYOUT_LAYOUTCOLORPICKER = 17;
  private static final int LAYOUT_LAYOUTCOMMANDBUTTON = 18;
  private static final int LAYOUT_LAYOUTCOMMANDPICKER = 19;
  private static final int LAYOUT_LAYOUTDRAWER = 20;
  private static final int LAYOUT_LAYOUTFLOATING = 21;
  private static final int LAYOUT_LAYOUTICONPICKER = 22;
  private static final int LAYOUT_LAYOUTMEMOADNATIVE = 23;
  private static final int LAYOUT_LAYOUTNOTIMEMO = 24;
  private static final int LAYOUT_LAYOUTOPTION = 25;
  private static final int LAYOUT_LAYOUTOPTIONCONTAINER = 26;
  private static final int LAYOUT_LAYOUTOPTIONCUSTOMSIZE = 27;
  private static final int LAYOUT_LAYOUTOPTIONFLOATINGSIZE = 28;
  private static final int LAYOUT_LAYOUTOVERLAYPERMISSION = 29;
  private static final int LAYOUT_LAYOUTQUIT = 30;
  private static final int LAYOUT_LAYOUTRATE = 31;
  private static final int LAYOUT_LAYOUTVIBRATE = 32;
  private static final int LAYOUT_LISTAPPITEM = 33;
  private static final int LAYOUT_LISTCOLORITEM = 34;
  private static final int LAYOUT_LISTCOMMANDITEM = 35;
  private static final int LAYOUT_LISTDRAWERADCONTAINER = 36;
  private static final int LAYOUT_LISTDRAWERAPPITEM = 37;
  private static final int LAYOUT_LISTICONITEM = 38;
  private static final int LAYOUT_LISTNATIVEADITEM = 39;
  private static final int LAYOUT_LISTNOTIMEMO = 40;
  private static final int LAYOUT_LISTSEARCHHISTORY = 41;
  private static final int LAYOUT_LISTSEARCHSUGGEST = 42;
  private static final int LAYOUT_VIEWBASICCONTROL = 43;
  private static final int LAYOUT_VIEWCUSTOMCONTROL = 44;
  /**
   * The highest local id equals the number of layouts, which is also the initial capacity given to
   * LAYOUT_IDS and the length of LAYOUT_NAMES.
   */
  private static final int LAYOUT_VIEWFLOATINGCONTROL = 45;

  /**
   * Keys are R.layout resource ids and values are the local ids above. The table is public and
   * static, so every instance and getLayoutId's reverse scan share it. That scan walks the table
   * in SparseIntArray's ascending key order, not in local-id order.
   */
  public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(45);

  static {
        // Each layout is registered exactly once here. A layout left out of this block makes
        // getDataBinder return null for it and getLayoutId return 0 for its tag, even if it has a
        // switch case and an entry in LAYOUT_NAMES.
        LAYOUT_IDS.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        LAYOUT_IDS.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
        LAYOUT_IDS.put(R.layout.content_main, LAYOUT_CONTENTMAIN);
        LAYOUT_IDS.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
        LAYOUT_IDS.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
        LAYOUT_IDS.put(R.layout.layout_acc_guide, LAYOUT_LAYOUTACCGUIDE);
        LAYOUT_IDS.put(R.layout.layout_acc_setting_guide, LAYOUT_LAYOUTACCSETTINGGUIDE);
        LAYOUT_IDS.put(R.layout.layout_active, LAYOUT_LAYOUTACTIVE);
        LAYOUT_IDS.put(R.layout.layout_active_auto, LAYOUT_LAYOUTACTIVEAUTO);
        LAYOUT_IDS.put(R.layout.layout_active_custom, LAYOUT_LAYOUTACTIVECUSTOM);
        LAYOUT_IDS.put(R.layout.layout_ad_native_bar, LAYOUT_LAYOUTADNATIVEBAR);
        LAYOUT_IDS.put(R.layout.layout_ad_native_main, LAYOUT_LAYOUTADNATIVEMAIN);
        LAYOUT_IDS.put(R.layout.layout_ad_native_main_top, LAYOUT_LAYOUTADNATIVEMAINTOP);
        LAYOUT_IDS.put(R.layout.layout_app_picker, LAYOUT_LAYOUTAPPPICKER);
        LAYOUT_IDS.put(R.layout.layout_battery_setting_guide, LAYOUT_LAYOUTBATTERYSETTINGGUIDE);
        LAYOUT_IDS.put(R.layout.layout_button, LAYOUT_LAYOUTBUTTON);
        LAYOUT_IDS.put(R.layout.layout_color_picker, LAYOUT_LAYOUTCOLORPICKER);
        LAYOUT_IDS.put(R.layout.layout_command_button, LAYOUT_LAYOUTCOMMANDBUTTON);
        LAYOUT_IDS.put(R.layout.layout_command_picker, LAYOUT_LAYOUTCOMMANDPICKER);
        LAYOUT_IDS.put(R.layout.layout_drawer, LAYOUT_LAYOUTDRAWER);
        LAYOUT_IDS.put(R.layout.layout_floating, LAYOUT_LAYOUTFLOATING);
        LAYOUT_IDS.put(R.layout.layout_icon_picker, LAYOUT_LAYOUTICONPICKER);
        LAYOUT_IDS.put(R.layout.layout_memo_ad_native, LAYOUT_LAYOUTMEMOADNATIVE);
        LAYOUT_IDS.put(R.layout.layout_noti_memo, LAYOUT_LAYOUTNOTIMEMO);
        LAYOUT_IDS.put(R.layout.layout_option, LAYOUT_LAYOUTOPTION);
        LAYOUT_IDS.put(R.layout.layout_option_container, LAYOUT_LAYOUTOPTIONCONTAINER);
        LAYOUT_IDS.put(R.layout.layout_option_custom_size, LAYOUT_LAYOUTOPTIONCUSTOMSIZE);
        LAYOUT_IDS.put(R.layout.layout_option_floating_size, LAYOUT_LAYOUTOPTIONFLOATINGSIZE);
        LAYOUT_IDS.put(R.layout.layout_overlay_permission, LAYOUT_LAYOUTOVERLAYPERMISSION);
        LAYOUT_IDS.put(R.layout.layout_quit, LAYOUT_LAYOUTQUIT);
        LAYOUT_IDS.put(R.layout.layout_rate, LAYOUT_LAYOUTRATE);
        LAYOUT_IDS.put(R.layout.layout_vibrate, LAYOUT_LAYOUTVIBRATE);
        LAYOUT_IDS.put(R.layout.list_app_item, LAYOUT_LISTAPPITEM);
        LAYOUT_IDS.put(R.layout.list_color_item, LAYOUT_LISTCOLORITEM);
        LAYOUT_IDS.put(R.layout.list_command_item, LAYOUT_LISTCOMMANDITEM);
        LAYOUT_IDS.put(R.layout.list_drawer_ad_container, LAYOUT_LISTDRAWERADCONTAINER);
        LAYOUT_IDS.put(R.layout.list_drawer_app_item, LAYOUT_LISTDRAWERAPPITEM);
        LAYOUT_IDS.put(R.layout.list_icon_item, LAYOUT_LISTICONITEM);
        LAYOUT_IDS.put(R.layout.list_native_ad_item, LAYOUT_LISTNATIVEADITEM);
        LAYOUT_IDS.put(R.layout.list_noti_memo, LAYOUT_LISTNOTIMEMO);
        LAYOUT_IDS.put(R.layout.list_search_history, LAYOUT_LISTSEARCHHISTORY);
        LAYOUT_IDS.put(R.layout.list_search_suggest, LAYOUT_LISTSEARCHSUGGEST);
        LAYOUT_IDS.put(R.layout.view_basic_control, LAYOUT_VIEWBASICCONTROL);
        LAYOUT_IDS.put(R.layout.view_custom_control, LAYOUT_VIEWCUSTOMCONTROL);
        // This last entry completes the 45 pairs, which matches the capacity passed to the
        // constructor.
        LAYOUT_IDS.put(R.layout.view_floating_control, LAYOUT_VIEWFLOATINGCONTROL);
  }

    /**
     * Builds a new list on every call, sized for its single element: an instance of the
     * data-binding library's base-adapters mapper, returned so it is consulted alongside this one.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 fits the one mapper added on the next line; adding a second dependency would
        // only make the list grow.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for a single root view. An unregistered resource id gives null. A
     * registered one needs a non-null tag on the view whose string matches one of the variants
     * listed for that layout; otherwise the method throws.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View view, int layoutId) {
        // SparseIntArray.get yields 0 for an unregistered layoutId, so an id that this table never
        // received maps to 0 and skips straight to the final return null.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag names the layout file the view came from, for example
            // "layout/content_main_0"; its prefix separates the portrait folder from the landscape
            // one.
            final Object tag = view.getTag();
            // A missing tag gets its own RuntimeException before any comparison. Without this
            // check, every equals call below would fail and the case would throw
            // IllegalArgumentException instead.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // All 45 local ids have a case and every case ends in a return or a throw, so no case
            // falls through and a registered layout never reaches the return null at the end.
            switch(localizedLayoutId) {
                // Each case calls equals on the constant string with the tag as argument, so a tag
                // that is not a String matches nothing and lands on the throw.
                case  LAYOUT_ACTIVITYMAIN: {
                    // The first check in each case is tried before the second, but since a tag can
                    // equal at most one constant, swapping two checks never changes the result.
                    if ("layout/activity_main_0".equals(tag)) {
                        return new NavHostActivityBinding(mapperComponent, view);
                    }
                    // Only "layout/activity_main_0" is accepted here. A landscape tag for this
                    // layout has no check and is rejected like any other unmatched string.
                    throw new IllegalArgumentException(Strings.concat("The tag for activity_main is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYSEARCH: {
                    if ("layout/activity_search_0".equals(tag)) {
                        return new NavHostFragmentBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for activity_search is invalid. Received: ", tag));
                }
                // The two folders map to different classes here: "layout-land/content_main_0"
                // builds SettingsBindingCopy and "layout/content_main_0" builds SettingsBinding.
                case  LAYOUT_CONTENTMAIN: {
                    if ("layout-land/content_main_0".equals(tag)) {
                        return new SettingsBindingCopy(mapperComponent, view);
                    }
                    if ("layout/content_main_0".equals(tag)) {
                        return new SettingsBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for content_main is invalid. Received: ", tag));
                }
                // Both folders of fragment_main give MainActivityBinding2, so either tag yields
                // the same class; the two checks only serve to reject all other tags.
                case  LAYOUT_FRAGMENTMAIN: {
                    if ("layout/fragment_main_0".equals(tag)) {
                        return new MainActivityBinding2(mapperComponent, view);
                    }
                    if ("layout-land/fragment_main_0".equals(tag)) {
                        return new MainActivityBinding2(mapperComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for fragment_main is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTSEARCH: {
                    if ("layout/fragment_search_0".equals(tag)) {
                        return new SearchBinding2(mapperComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for fragment_search is invalid. Received: ", tag));
                }
                // layout_acc_guide splits by folder: the landscape tag builds MainBinding and the
                // portrait tag builds MainLayoutBinding.
                case  LAYOUT_LAYOUTACCGUIDE: {
                    if ("layout-land/layout_acc_guide_0".equals(tag)) {
                        return new MainBinding(mapperComponent, view);
                    }
                    if ("layout/layout_acc_guide_0".equals(tag)) {
                        return new MainLayoutBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for layout_acc_guide is invalid. Received: ", tag));
                }
                case  LAYOUT_LAYOUTACCSETTINGGUIDE: {
                    if ("layout/layout_acc_setting_guide_0".equals(tag)) {
                        return new AccessibilityGuideBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for layout_acc_setting_guide is invalid. Received: ", tag));
                }
                // Both folders of layout_active build ActiveSettingBindingImpl, so the folder
                // makes no difference to the result.
                case  LAYOUT_LAYOUTACTIVE: {
                    if ("layout-land/layout_active_0".equals(tag)) {
                        return new ActiveSettingBindingImpl(mapperComponent, view);
                    }
                    if ("layout/layout_active_0".equals(tag)) {
                        return new ActiveSettingBindingImpl(mapperComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for layout_active is invalid. Received: ", tag));
                }
                case  LAYOUT_LAYOUTACTIVEAUTO: {
                    if ("layout/layout_active_auto_0".equals(tag)) {
                        return new ActiveAutoLayoutBindingImpl(mapperComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for layout_active_auto is invalid. Received: ", tag));
                }
                // Both tags of layout_active_custom build ActiveSettingBindingImpl2; here the
                // portrait check simply comes first.
                case  LAYOUT_LAYOUTACTIVECUSTOM: {
                    if ("layout/layout_active_custom_0".equals(tag)) {
                        return new ActiveSettingBindingImpl2(mapperComponent, view);
                    }
                    if ("layout-land/layout_active_custom_0".equals(tag)) {
                        return new ActiveSettingBindingImpl2(mapperComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for layout_active_custom is invalid. Received: ", tag));
                }
                case  LAYOUT_LAYOUTADNATIVEBAR: {
                    if ("layout/layout_ad_native_bar_0".equals(tag)) {
                        return new NativeAdBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for layout_ad_native_bar is invalid. Received: ", tag));
                }
                case  LAYOUT_LAYOUTADNATIVEMAIN: {
                    if ("layout/layout_ad_native_main_0".equals(tag)) {
                        return new NativeAdLargeBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for layout_ad_native_main is invalid. Received: ", tag));
                }
                // The portrait tag builds NativeAdSmallBinding and the landscape tag builds
                // NativeAdBinding2, so the class chosen for this layout depends on the folder.
                case  LAYOUT_LAYOUTADNATIVEMAINTOP: {
                    if ("layout/layout_ad_native_main_top_0".equals(tag)) {
                        return new NativeAdSmallBinding(mapperComponent, view);
                    }
                    if ("layout-land/layout_ad_native_main_top_0".equals(tag)) {
                        return new NativeAdBinding2(mapperComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for layout_ad_native_main_top is invalid. Received: ", tag));
                }
                // Either folder of layout_app_picker gives AppsPickerBinding2.
                case  LAYOUT_LAYOUTAPPPICKER: {
                    if ("layout/layout_app_picker_0".equals(tag)) {
                        return new AppsPickerBinding2(mapperComponent, view);
                    }
                    if ("layout-land/layout_app_picker_0".equals(tag)) {
                        return new AppsPickerBinding2(mapperComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for layout_app_picker is invalid. Received: ", tag));
                }
                case  LAYOUT_LAYOUTBATTERYSETTINGGUIDE: {
                    if ("layout/layout_battery_setting_guide_0".equals(tag)) {
                        return new AccSettingGuideBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for layout_battery_setting_guide is invalid. Received: ", tag));
                }
                case  LAYOUT_LAYOUTBUTTON: {
                    if ("layout/layout_button_0".equals(tag)) {
                        return new ButtonItemBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for layout_button is invalid. Received: ", tag));
                }
                // Landscape is checked first here. "layout-land/layout_color_picker_0" builds
                // ColorPickerBinding, while "layout/layout_color_picker_0" builds ColorBinding.
                case  LAYOUT_LAYOUTCOLORPICKER: {
                    if ("layout-land/layout_color_picker_0".equals(tag)) {
                        return new ColorPickerBinding(mapperComponent, view);
                    }
                    if ("layout/layout_color_picker_0".equals(tag)) {
                        return new ColorBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for layout_color_picker is invalid. Received: ", tag));
                }
                case  LAYOUT_LAYOUTCOMMANDBUTTON: {
                    if ("layout/layout_command_button_0".equals(tag)) {
                        return new ButtonSettingBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for layout_command_button is invalid. Received: ", tag));
                }
                // The landscape tag builds CommandLayoutBindingAltImpl and the portrait tag builds
                // CommandLayoutBindingImpl.
                case  LAYOUT_LAYOUTCOMMANDPICKER: {
                    if ("layout-land/layout_command_picker_0".equals(tag)) {
                        return new CommandLayoutBindingAltImpl(mapperComponent, view);
                    }
                    if ("layout/layout_command_picker_0".equals(tag)) {
                        return new CommandLayoutBindingImpl(mapperComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for layout_command_picker is invalid. Received: ", tag));
                }
                case  LAYOUT_LAYOUTDRAWER: {
                    if ("layout/layout_drawer_0".equals(tag)) {
                        return new DrawerBindingImpl(mapperComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for layout_drawer is invalid. Received: ", tag));
                }
                case  LAYOUT_LAYOUTFLOATING: {
                    if ("layout/layout_floating_0".equals(tag)) {
                        return new FloatingSettingBindingImpl(mapperComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for layout_floating is invalid. Received: ", tag));
                }
                // Both folders of layout_icon_picker build IconListBinding.
                case  LAYOUT_LAYOUTICONPICKER: {
                    if ("layout-land/layout_icon_picker_0".equals(tag)) {
                        return new IconListBinding(mapperComponent, view);
                    }
                    if ("layout/layout_icon_picker_0".equals(tag)) {
                        return new IconListBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for layout_icon_picker is invalid. Received: ", tag));
                }
                case  LAYOUT_LAYOUTMEMOADNATIVE: {
                    if ("layout/layout_memo_ad_native_0".equals(tag)) {
                        return new NativeAdCompactBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for layout_memo_ad_native is invalid. Received: ", tag));
                }
                case  LAYOUT_LAYOUTNOTIMEMO: {
                    if ("layout/layout_noti_memo_0".equals(tag)) {
                        return new SolbeTorBinding2(mapperComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for layout_noti_memo is invalid. Received: ", tag));
                }
                case  LAYOUT_LAYOUTOPTION: {
                    if ("layout/layout_option_0".equals(tag)) {
                        return new OptionBinding2(mapperComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for layout_option is invalid. Received: ", tag));
                }
                case  LAYOUT_LAYOUTOPTIONCONTAINER: {
                    if ("layout/layout_option_container_0".equals(tag)) {
                        return new OptionItemBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for layout_option_container is invalid. Received: ", tag));
                }
                case  LAYOUT_LAYOUTOPTIONCUSTOMSIZE: {
                    if ("layout/layout_option_custom_size_0".equals(tag)) {
                        return new OptionControlBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for layout_option_custom_size is invalid. Received: ", tag));
                }
                case  LAYOUT_LAYOUTOPTIONFLOATINGSIZE: {
                    if ("layout/layout_option_floating_size_0".equals(tag)) {
                        return new OptionFloatingBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for layout_option_floating_size is invalid. Received: ", tag));
                }
                // The landscape tag builds GuideLogoBinding and the portrait tag builds
                // SettingCardBinding, two unrelated class names for one layout.
                case  LAYOUT_LAYOUTOVERLAYPERMISSION: {
                    if ("layout-land/layout_overlay_permission_0".equals(tag)) {
                        return new GuideLogoBinding(mapperComponent, view);
                    }
                    if ("layout/layout_overlay_permission_0".equals(tag)) {
                        return new SettingCardBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for layout_overlay_permission is invalid. Received: ", tag));
                }
                // The landscape tag builds ExitDialogBindingImpl and the portrait tag builds
                // ExitLayoutBindingImpl.
                case  LAYOUT_LAYOUTQUIT: {
                    if ("layout-land/layout_quit_0".equals(tag)) {
                        return new ExitDialogBindingImpl(mapperComponent, view);
                    }
                    if ("layout/layout_quit_0".equals(tag)) {
                        return new ExitLayoutBindingImpl(mapperComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for layout_quit is invalid. Received: ", tag));
                }
                // The portrait tag is checked first and builds RateDialogBindingImpl; the
                // landscape tag builds RateDialogBinding2.
                case  LAYOUT_LAYOUTRATE: {
                    if ("layout/layout_rate_0".equals(tag)) {
                        return new RateDialogBindingImpl(mapperComponent, view);
                    }
                    if ("layout-land/layout_rate_0".equals(tag)) {
                        return new RateDialogBinding2(mapperComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for layout_rate is invalid. Received: ", tag));
                }
                // Both folders of layout_vibrate build VibrateSettingBinding.
                case  LAYOUT_LAYOUTVIBRATE: {
                    if ("layout/layout_vibrate_0".equals(tag)) {
                        return new VibrateSettingBinding(mapperComponent, view);
                    }
                    if ("layout-land/layout_vibrate_0".equals(tag)) {
                        return new VibrateSettingBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for layout_vibrate is invalid. Received: ", tag));
                }
                case  LAYOUT_LISTAPPITEM: {
                    if ("layout/list_app_item_0".equals(tag)) {
                        return new SummaryItemBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for list_app_item is invalid. Received: ", tag));
                }
                // Both folders of list_color_item build CardColorBinding.
                case  LAYOUT_LISTCOLORITEM: {
                    if ("layout/list_color_item_0".equals(tag)) {
                        return new CardColorBinding(mapperComponent, view);
                    }
                    if ("layout-land/list_color_item_0".equals(tag)) {
                        return new CardColorBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for list_color_item is invalid. Received: ", tag));
                }
                case  LAYOUT_LISTCOMMANDITEM: {
                    if ("layout/list_command_item_0".equals(tag)) {
                        return new IconTextBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for list_command_item is invalid. Received: ", tag));
                }
                case  LAYOUT_LISTDRAWERADCONTAINER: {
                    if ("layout/list_drawer_ad_container_0".equals(tag)) {
                        return new DrawerAdBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for list_drawer_ad_container is invalid. Received: ", tag));
                }
                case  LAYOUT_LISTDRAWERAPPITEM: {
                    if ("layout/list_drawer_app_item_0".equals(tag)) {
                        return new ThumbnailBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for list_drawer_app_item is invalid. Received: ", tag));
                }
                case  LAYOUT_LISTICONITEM: {
                    if ("layout/list_icon_item_0".equals(tag)) {
                        return new NavIconsBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for list_icon_item is invalid. Received: ", tag));
                }
                case  LAYOUT_LISTNATIVEADITEM: {
                    if ("layout/list_native_ad_item_0".equals(tag)) {
                        return new NativeAdBinding3(mapperComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for list_native_ad_item is invalid. Received: ", tag));
                }
                case  LAYOUT_LISTNOTIMEMO: {
                    if ("layout/list_noti_memo_0".equals(tag)) {
                        return new SolbeTorItemBindingImpl(mapperComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for list_noti_memo is invalid. Received: ", tag));
                }
                case  LAYOUT_LISTSEARCHHISTORY: {
                    if ("layout/list_search_history_0".equals(tag)) {
                        return new SearchHistoryItemBindingImpl(mapperComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for list_search_history is invalid. Received: ", tag));
                }
                case  LAYOUT_LISTSEARCHSUGGEST: {
                    if ("layout/list_search_suggest_0".equals(tag)) {
                        return new SearchSuggestBindingImpl(mapperComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for list_search_suggest is invalid. Received: ", tag));
                }
                case  LAYOUT_VIEWBASICCONTROL: {
                    if ("layout/view_basic_control_0".equals(tag)) {
                        return new ButtonBarBinding2(mapperComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for view_basic_control is invalid. Received: ", tag));
                }
                case  LAYOUT_VIEWCUSTOMCONTROL: {
                    if ("layout/view_custom_control_0".equals(tag)) {
                        return new VibeButtonsBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for view_custom_control is invalid. Received: ", tag));
                }
                // Like the other single-variant cases, this last case accepts only the portrait
                // tag and throws for anything else.
                case  LAYOUT_VIEWFLOATINGCONTROL: {
                    if ("layout/view_floating_control_0".equals(tag)) {
                        return new ControlPanelBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for view_floating_control is invalid. Received: ", tag));
                }
            }
        }
        // This line is reached only when layoutId is absent from LAYOUT_IDS, because every
        // registered layout returns or throws inside the switch.
        return null;
    }

    /**
     * Overload for a root made of several views. It returns null for a null or empty array. For a
     * registered layout it requires views[0] to carry a tag and throws if it does not. In every
     * case it returns null without building a binding.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View[] views, int layoutId) {
        // This test runs before views[0] is read, so an empty array returns null instead of
        // raising ArrayIndexOutOfBoundsException.
        if(views == null || views.length == 0) {
            return null;
        }
        // Uses the same rule as the single-view overload: 0 from the lookup means the layout is
        // not registered, and the tag check is skipped.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is read; the remaining entries of the array are not
            // examined.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Layout names by local id (index 0 is local id 1), in the order of the constants above.
     */
    private static final String[] LAYOUT_NAMES = {
        "activity_main", "activity_search", "content_main", "fragment_main", "fragment_search",
        "layout_acc_guide", "layout_acc_setting_guide", "layout_active", "layout_active_auto",
        "layout_active_custom", "layout_ad_native_bar", "layout_ad_native_main",
        "layout_ad_native_main_top", "layout_app_picker", "layout_battery_setting_guide",
        "layout_button", "layout_color_picker", "layout_command_button", "layout_command_picker",
        "layout_drawer", "layout_floating", "layout_icon_picker", "layout_memo_ad_native",
        "layout_noti_memo", "layout_option", "layout_option_container",
        "layout_option_custom_size", "layout_option_floating_size", "layout_overlay_permission",
        "layout_quit", "layout_rate", "layout_vibrate", "list_app_item", "list_color_item",
        "list_command_item", "list_drawer_ad_container", "list_drawer_app_item", "list_icon_item",
        "list_native_ad_item", "list_noti_memo", "list_search_history", "list_search_suggest",
        "view_basic_control", "view_custom_control", "view_floating_control"
    };

    /** Variable names by BR id. */
    private static final String[] BR_NAMES = {
        "_all", "appsPicker", "iconItem", "index", "item", "presenter", "solbeTor", "text",
        "touchHandler", "viewModel", "vm"
    };

    /**
     * Resource id for a root tag such as "layout/content_main_0". Only the portrait layouts exist
     * in this build, so a "layout-land" tag names the same layout; an unknown tag gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // Rejects null, tags that do not end in "_0" and tags without a '/', returning 0 for each.
        // The '/' test also keeps the substring below in range: with "_0" at the end, any '/' sits
        // at index length minus 3 or lower, so the start index never passes the end index.
        if (tag == null || !tag.endsWith("_0") || tag.indexOf('/') < 0) {
            return 0;
        }
        // Takes the text between the first '/' and the trailing "_0". For
        // "layout-land/content_main_0" (26 characters, '/' at index 11) this is substring(12, 24),
        // which gives "content_main". The folder prefix is dropped entirely.
        String name = tag.substring(tag.indexOf('/') + 1, tag.length() - 2);
        // Linear scan over the 45 entries. Each value is a local id, and LAYOUT_NAMES[localId - 1]
        // gives its name; for "content_main" the entry whose value is 3 matches LAYOUT_NAMES[2].
        for (int i = 0; i < LAYOUT_IDS.size(); i++) {
            // On a match, the key, an R.layout id, is returned. Both the local ids and the names
            // are unique, so at most one entry can match.
            if (name.equals(LAYOUT_NAMES[LAYOUT_IDS.valueAt(i) - 1])) {
                return LAYOUT_IDS.keyAt(i);
            }
        }
        // A name that is not in LAYOUT_NAMES, such as the one from "layout/unknown_0", leaves the
        // loop and gets 0, the same result as a malformed tag.
        return 0;
    }

    /**
     * Maps a BR id to its variable name by array index: 0 gives "_all", 9 gives "viewModel", and
     * any negative id or any id of 11 and above gives null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // Both bounds are tested before indexing, so an out-of-range id returns null instead of
        // throwing ArrayIndexOutOfBoundsException.
        return localId >= 0 && localId < BR_NAMES.length ? BR_NAMES[localId] : null;
    }
}

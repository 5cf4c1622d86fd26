/*
 * Runs the main settings screen. Building the view sends "PAUSE" with false, inflates the
 * data-bound layout, prepares a progress dialog and wires click handlers for the icon picker, the
 * active-button and rate dialogs, feedback email, pause, the ad-removal purchase and the battery
 * guide service. Observer and listener classes receive this fragment and work through its public
 * fields, so those fields are shared state. While adsEnabled is true, one native ad load is
 * started per view; if it fails, an adaptive banner kept in floatingControl takes its place. On
 * first run a guide dialog is shown in portrait, and three seconds later the orientation is
 * released and the guide flag is cleared.
 */
package ace.jun.simplecontrol

import ace.jun.simplecontrol.service.GuideBatteryService
import ace.jun.simplecontrol.viewmodel.CommandButtonVM
import ace.jun.simplecontrol.viewmodel.MainViewModel
import ace.jun.simplecontrol.viewmodel.OptionVM
import android.animation.LayoutTransition
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.viewModelScope
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import androidx.viewbinding.ViewBinding
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import databinding.FragmentMainBinding
import app.databinding.NativeAdDetailBinding as LayoutAdNativeMainBinding
import databinding.LayoutGuideActiveBinding
import databinding.LayoutGuideActiveNavBinding
import databinding.LayoutIconPickerBinding
import app.databinding.ProgressLayoutBinding
import dialog.ActiveDialog
import app.dialog.RateDialog
import solbetor.ServiceHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import launcher.launchMainActivity
import launcher.sendFeedbackEmail
import app.overlay.OverlayUtils
import app.control.AdEventListener
import app.control.AdLoadListener
import app.control.BaseHiltFragment
import app.control.ButtonVisibilityObserver
import app.control.CommandButtonView
import app.control.DismissClickListener
import app.control.ExpandStateObserver
import ui.GuideDismissListener
import app.control.GuideShowListener
import app.control.IconSelectedHandler
import app.control.MainFragmentHandler
import ui.NavGuideDismissListener
import ui.NavGuideShowListener
import ui.OptionView
import app.control.OptionVisibilityObserver
import app.util.ViewUtils

class MainFragment : BaseHiltFragment() {

    // ViewBinding 
    lateinit var viewBinding: FragmentMainBinding

    // UI 컨트롤러
    var commandButtonView: CommandButtonView? = null
    var optionView: OptionView? = null
    /**
     * Holds the fallback banner created in onAdFailedToLoad. It is paused and resumed with the
     * fragment and destroyed before it is replaced or the view goes away.
     */
    var floatingControl: AdView? = null

    // 광고 로더 및 컨트롤러
    var primaryAdController: NativeAd? = null
    /**
     * Nothing in this class assigns the two native ad references; onDestroyView destroys whichever
     * one is set.
     */
    var secondaryAdController: NativeAd? = null
    var primaryAdLoader: AdLoader? = null
    /**
     * setNativeAd sets this before it loads. A non-null value stops the adsEnabled observer from
     * starting a second load, and onAdClosed reloads through it.
     */
    var nativeAdLoader: AdLoader? = null

    // 다이얼로그
    var iconPickerDialog: Dialog? = null
    /**
     * Full-screen progress dialog, shown while an interstitial or an ad click is pending and
     * dismissed again in onResume.
     */
    var mainDialog: Dialog? = null

     // 광고 ID
    private val secondaryAdUnitId: String by lazy(SecondaryAdUnitIdProvider)

     /**
      * Each provider object is a () -> String, so lazy calls its invoke once, on first access.
      */
     private val nativeAdUnitId: String by lazy(NativeAdUnitIdProvider)

    private val bannerAdUnitId: String by lazy(BannerAdUnitIdProvider)

     // ViewModel
    val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Activity-scoped view models, shared with the host activity, so their state outlives this
     * fragment's view.
     */
    val commandButtonVM: CommandButtonVM by activityViewModels()
    val optionVM: OptionVM by activityViewModels()

    // 설정 SharedPreferences
    val sharedPref: SharedPreferences by lazy {
        // Opened on first access; requireContext throws if the fragment is not attached by then.
        requireContext().getSharedPreferences("setting_data", Context.MODE_PRIVATE)
    }

    // ==================== 생명주기 메서드 ====================

    /**
     * 프래그먼트 생성
     */
    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The pause button later sends the same command with true.
        context?.let {
            ServiceHelper.sendCommand(it, "PAUSE", false)
        }

        viewBinding = FragmentMainBinding.inflate(inflater, container, false)

        // Stays null if there is no context, which is why every later use is a safe call.
        mainDialog = context?.let {
            Dialog(it, R.style.BasicDialog).apply {
                ProgressLayoutBinding.inflate(layoutInflater).also { progressBinding ->
                    setContentView(progressBinding.root)
                }
            }
        }

        viewBinding.apply {
            // ViewModel 설정
            viewModel = mainViewModel
            // Binding to the view's lifecycle stops LiveData updates to the layout after
            // onDestroyView.
            lifecycleOwner = viewLifecycleOwner

            // 자동 트랜지션
            layoutMainContainer.clMainContainer.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

            // 아이콘 클릭 리스너
            ViewUtils.setOnSafeClickListener(layoutMainContainer.cvIconContainer) {
                // Each click builds a new dialog and overwrites this field, so onDestroyView only
                // dismisses the most recent one.
                iconPickerDialog = context?.let { ctx ->
                    val pickerDialog = Dialog(ctx, R.style.BasicDialog)
                    val rootView = View.inflate(
                        ContextThemeWrapper(pickerDialog.context, R.style.BasicDialog),
                        R.layout.layout_icon_picker,
                        null
                    )

                    val iconSelectedHandler = IconSelectedHandler(this@MainFragment)
                    val pickerBinding = LayoutIconPickerBinding.bind(rootView)
                    pickerBinding.lifecycleOwner = viewLifecycleOwner

                    // 아이콘 리스트 로드
                    mainViewModel.viewModelScope.launch {
                        // Runs in the activity-scoped view model's scope, so destroying this view
                        // does not cancel the load.
                        OptionView.loadIcons(this@MainFragment, pickerBinding, iconSelectedHandler)
                    }

                    ViewUtils.setOnSafeClickListener(pickerBinding.aivIconClose) {
                        pickerDialog.dismiss()
                    }
                    // A tap anywhere on the root closes the picker, as the close icon does.
                    pickerBinding.root.setOnClickListener { pickerDialog.dismiss() }

                    pickerDialog.setContentView(rootView)
                    pickerDialog.window?.apply {
                        setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        setDimAmount(0.75f)
                    }
                    pickerDialog.show()
                    pickerDialog
                }
            }

            // 활성 버튼 설정 클릭 리스너
            ViewUtils.setOnSafeClickListener(layoutMainContainer.cvActiveButtonContainer) {
                parentFragmentManager.commit {
                    // Each click adds a new dialog instance with an empty tag, so repeated clicks
                    // can stack dialogs.
                    add(ActiveDialog(), "")
                }
            }

            // 평가하기 클릭 리스너
            ViewUtils.setOnSafeClickListener(layoutMainContainer.cvRateContainer) {
                parentFragmentManager.commit {
                    add(RateDialog(), "")
                }
            }

            // 문의하기 클릭 리스너
            ViewUtils.setOnSafeClickListener(layoutMainContainer.cvContactUsContainer) {
                // A null contactInfo is passed on as an empty string.
                context?.sendFeedbackEmail(mainViewModel.contactInfo.value ?: "")
            }

            // 일시정지 클릭 리스너
            ViewUtils.setOnSafeClickListener(layoutMainContainer.clPauseContainer) {
                ServiceHelper.sendCommand(requireContext(), "PAUSE", true)
            }

            // 광고 제거 클릭 리스너
            ViewUtils.setOnSafeClickListener(layoutMainContainer.cvRemoveAdContainer) {
                // Unconfined starts the purchase at once on the clicking thread and runs it there
                // until its first suspension.
                mainViewModel.viewModelScope.launch(Dispatchers.Unconfined) {
                    mainViewModel.purchaseRemoveAd(requireActivity())
                }
            }

            // 배터리 최적화 클릭 리스너
            ViewUtils.setOnSafeClickListener(layoutMainContainer.cvBatteryContainer) {
                Intent(requireContext(), GuideBatteryService::class.java).apply {
                    mainViewModel.viewModelScope.launch {
                        // requireContext runs when the coroutine executes and throws if the
                        // fragment has been detached by then.
                        requireContext().startService(this@apply)
                    }
                }
            }

            // 확장 상태에 따른 아이콘 설정
            layoutMainContainer.layoutCommandExpand.aivExpand.setImageResource(
                if (mainViewModel.expandState.value == true) R.drawable.ic_expend_less else R.drawable.ic_expend_more
            )
            // The icons are set once from the current values, and a null value counts as
            // collapsed, for example buttonVisible null gives ic_expend_more.
            layoutMainContainer.layoutButtonExpand.aivExpand.setImageResource(
                if (mainViewModel.buttonVisible.value == true) R.drawable.ic_expend_less else R.drawable.ic_expend_more
            )
        }

        // Fragment Result 구독
        setFragmentResultListener("APP_PICK_DONE") { _, _ ->
            val activity = activity ?: return@setFragmentResultListener
            // The dismiss callback is attached and the progress dialog shown only when an
            // interstitial is ready; with none, a pick result does nothing here.
            if (mainViewModel.adHolder.interstitialAd != null) {
                val pickDoneListener = DismissClickListener(this@MainFragment)
                mainViewModel.adHolder.interstitialAd?.fullScreenContentCallback = pickDoneListener
                mainDialog?.show()
            }

            mainViewModel.adHolder.interstitialAd?.let { interstitialAd ->
                mainViewModel.viewModelScope.launch {
                    // The ad is shown from a coroutine on the view model's scope, using the
                    // activity captured when the result arrived.
                    interstitialAd.show(activity)
                }
            }
        }

        return viewBinding.root
    }

    /**
     * 프래그먼트 종료
     */
    override fun onDestroyView() {
        // Dialogs are dismissed before their references are nulled below; otherwise windows tied
        // to the destroyed view would stay open.
        super.onDestroyView()

        // Dialog 해제
        mainDialog?.dismiss()
        iconPickerDialog?.dismiss()

        // 광고 해제
        primaryAdController?.destroy()
        secondaryAdController?.destroy()

        // 배너 광고 해제
        floatingControl?.destroy()
        floatingControl = null

        // Dialogs opened by the child views are dismissed and released too.
        commandButtonView?.let { view ->
            view.iconPickerDialog?.dismiss()
            view.iconPickerDialog = null
        }

        optionView?.let { view ->
            view.appsSelectorDialog?.dismiss()
            view.appsSelectorDialog = null
        }

        // ViewModel 정리
        mainViewModel.clearReferences()

        // Clearing the loader lets the adsEnabled observer start a fresh native load when the view
        // is recreated.
        primaryAdLoader = null
        nativeAdLoader = null
        commandButtonView = null
        optionView = null
        mainDialog = null
        iconPickerDialog = null
    }

    /**
     * 프래그먼트 일시정지
     */
    override fun onPause() {
        super.onPause()
        context?.let {
            // Reverses the "setting" true sent at the end of onResume.
            ServiceHelper.sendCommand(it, "setting", false)
        }
        floatingControl?.pause()
    }

     /* 프래그먼트 재개
     */
    override fun onResume() {
        super.onResume()

        // Dialog 해제
        mainDialog?.dismiss()

        // 오버레이 권한 확인
        val hasWriteSettingsPermission = context?.let { OverlayUtils.canDrawOverlays(it) } ?: true
        // With no context the check defaults to true, so a missing context never triggers the
        // redirect.
        if (!hasWriteSettingsPermission) {
            context?.launchMainActivity()
            // Returning early skips the "setting" command, the battery card update and the banner
            // resume.
            return
        }

        // 접근성 서비스 활성화 확인
        val isServiceEnabled = context?.let { ServiceHelper.isAccessibilityServiceEnabled(it) } ?: true
        if (!isServiceEnabled) {
            context?.launchMainActivity()
            return
        }

        context?.let {
            ServiceHelper.sendCommand(it, "setting", true)
        }

        // 배터리 안내 카드 표시 여부
        if (view?.parent != null) {
            // Runs only while the root view is attached to a parent; the battery card shows only
            // when ServiceHelper reports true, and null or false hide it.
            viewBinding.layoutMainContainer.cvBatteryContainer.visibility =
                if (context?.let { ServiceHelper.needsBatteryOptimizationExemption(it) } == true)
                    View.VISIBLE
                else
                    View.GONE
        }

        // 배너 광고 재개
        floatingControl?.resume()
    }

     /* 뷰 생성
     */
    @SuppressLint("SourceLockedOrientationActivity")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // LiveData 옵저버 등록
        mainViewModel.expandState.observe(viewLifecycleOwner, ExpandStateObserver(this))
        mainViewModel.buttonVisible.observe(viewLifecycleOwner, ButtonVisibilityObserver(this))
        mainViewModel.optionVisible.observe(viewLifecycleOwner, OptionVisibilityObserver(this))
        // Each observer receives this fragment and acts on its fields, so they rely on the
        // bindings and references being set first.
        mainViewModel.buttonEvent.observe(viewLifecycleOwner, MainFragmentHandler(this))
        // The ad slots load while "ads" is on; a failed native ad falls back to a banner.
        mainViewModel.adsEnabled.observe(viewLifecycleOwner) { enabled ->
            if (enabled == true && nativeAdLoader == null) setNativeAd(requireContext())
        }

        // 튜토리얼 시작
        mainViewModel.viewModelScope.launch {
            val shouldShowGuide = withContext(Dispatchers.IO) {
                // Read on the IO dispatcher; a missing value counts as true, so the guide shows on
                // first run.
                app.common.SettingsStore(requireContext()).getData(app.common.SettingsStore.guideKey) ?: true
            }

            if (shouldShowGuide && !ViewUtils.isPortrait()) {
                // In landscape only the portrait request is made and the flag stays unchanged, so
                // the guide can appear when onViewCreated runs again.
                activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                return@launch
            }

            if (!shouldShowGuide) {
                return@launch
            }

            // Stored in iconPickerDialog so onDestroyView dismisses it; an icon click later
            // overwrites this reference.
            iconPickerDialog = context?.let { ctx ->
                Dialog(ctx, R.style.BasicDialog).apply {
                    val guideBinding: ViewBinding = if (ViewUtils.hasNavigationBar(ctx.resources)) {
                        LayoutGuideActiveNavBinding.inflate(layoutInflater)
                    } else {
                        LayoutGuideActiveBinding.inflate(layoutInflater)
                    }

                    // This uses the same navigation-bar test as the layout choice, so the nav
                    // layout gets the left-right arrow and the other layout the bottom-top arrow.
                    val arrowDrawable = if (ViewUtils.hasNavigationBar(ctx.resources)) {
                        AnimatedVectorDrawableCompat.create(context, R.drawable.ic_arrow_left_right)
                    } else {
                        AnimatedVectorDrawableCompat.create(context, R.drawable.ic_arrow_bottom_top)
                    }

                    setContentView(guideBinding.root)
                    window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

                    guideBinding.root.setOnClickListener {
                        dismiss()
                    }

                    // 화살표 애니메이션은 다이얼로그 표시/종료에 맞춰 처리
                    if (guideBinding is LayoutGuideActiveNavBinding) {
                        guideBinding.aivMainGuideArrow.setImageDrawable(arrowDrawable)
                        setOnShowListener(NavGuideShowListener(guideBinding, arrowDrawable))
                        setOnDismissListener(NavGuideDismissListener(guideBinding, arrowDrawable))
                    }
                    if (guideBinding is LayoutGuideActiveBinding) {
                        guideBinding.aivMainGuideArrow.setImageDrawable(arrowDrawable)
                        setOnShowListener(GuideShowListener(guideBinding, arrowDrawable))
                        setOnDismissListener(GuideDismissListener(guideBinding, arrowDrawable))
                    }

                    show()
                }
            }

            // The wait is fixed whether or not the user has closed the guide.
            delay(3000L)
            // If the fragment is gone after the delay, neither the orientation nor the flag
            // changes, so the guide shows again next time.
            if (isFragmentUnavailable()) {
                return@launch
            }
            // Hands the orientation back to the sensor after the forced portrait.
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
            app.common.SettingsStore(requireContext()).saveData(app.common.SettingsStore.guideKey, false)
        }
    }

    /**
     * 네이티브 광고 설정, 실패 시 배너 광고로 대체
     */
    fun setNativeAd(context: Context) {
        // Video in the native ad starts muted.
        val videoOptions = VideoOptions.Builder()
            .setStartMuted(true)
            .build()

        val adView = ViewUtils.inflateWithTheme(context, R.layout.layout_ad_native_main, R.style.AppTheme)
        val adBinding = LayoutAdNativeMainBinding.bind(adView)
        // The ad view stays hidden until onAdLoaded; AdLoadListener receives this fragment and the
        // binding.
        ViewUtils.setVisible(adBinding.root, false)

        val adLoader = AdLoader.Builder(context, nativeAdUnitId)
            .forNativeAd(AdLoadListener(this, adBinding))
            .withAdListener(object : AdListener() {
                override fun onAdClicked() {
                    // Ad callbacks can arrive after the view is gone, so each one first checks the
                    // fragment is still usable.
                    if (isFragmentUnavailable()) return

                    // The progress dialog covers the click-through and is dismissed in onResume
                    // when the user comes back.
                    mainDialog?.show()
                }

                override fun onAdClosed() {
                    if (isFragmentUnavailable()) return

                    // Requests a new native ad through the stored loader; after onDestroyView the
                    // loader is null and nothing loads.
                    nativeAdLoader?.loadAd(AdRequest.Builder().build())
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    if (isFragmentUnavailable()) return

                    // A failed native load hides the native container and its content, then builds
                    // a banner in its place.
                    ViewUtils.setVisible(viewBinding.layoutMainContainer.cvNativeAdContainer, false)
                    ViewUtils.setVisible(adBinding.root, false)

                    this@MainFragment.context?.let { ctx ->
                        floatingControl?.destroy()

                        val bannerView = AdView(ctx)
                        ViewUtils.setVisible(bannerView, false)
                        bannerView.adUnitId = bannerAdUnitId
                        // The size comes from the main container's current width, so it depends on
                        // the layout having been measured.
                        bannerView.adSize = ViewUtils.getAdaptiveAdSize(
                            ctx,
                            viewBinding.layoutMainContainer.clMainContainer.width
                        )
                        // Clearing the container keeps at most one banner in it.
                        viewBinding.layoutMainContainer.flBannerContainer.removeAllViews()
                        viewBinding.layoutMainContainer.flBannerContainer.addView(bannerView)
                        // The banner was added hidden, and nothing in this class makes it visible;
                        // AdEventListener receives this fragment and the banner.
                        bannerView.adListener = AdEventListener(this@MainFragment, bannerView)
                        bannerView.loadAd(AdRequest.Builder().build())
                        // Stored so onPause, onResume and onDestroyView reach the current banner.
                        floatingControl = bannerView
                    }
                }

                override fun onAdLoaded() {
                    if (isFragmentUnavailable()) return

                    ViewUtils.setVisible(viewBinding.layoutMainContainer.cvNativeAdContainer, true)
                    ViewUtils.setVisible(adBinding.root, true)
                }
            })
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .build()
            )
            .build()

        // The loader is stored before loading so the adsEnabled observer sees it as already
        // started.
        nativeAdLoader = adLoader
        adLoader.loadAd(AdRequest.Builder().build())
    }

    // ==================== 유틸리티 메서드 ====================

    /* 프래그먼트 사용 가능 여부 확인
     */
    fun isFragmentUnavailable(): Boolean =
        !isAdded || activity == null || view == null || context == null
}

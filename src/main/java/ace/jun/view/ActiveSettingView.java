/*
 * Lets the user tune the position and size of the side and bottom touch areas with six seek bars.
 * Depending on the current orientation, it edits either the portrait or the landscape fields of
 * the settings read with index 1. Screen metrics are read first, then the layout is inflated and
 * each bar is filled from the stored values through a fixed offset. While a bar is dragged, each
 * user move is converted back and pushed live to SettingsController. On release, the value kept in
 * progressValue is written into the settings object, saved, and the controller reloads. invalidate
 * and focused orientation changes re-read the stored values into the bars.
 */
package ace.jun.view;

import ace.jun.b.AppSettings;
import ace.jun.b.SettingsManager;
import ace.jun.e.DisplayHelper;
import ace.jun.simplecontrol.R;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 *タッチ領域の位置とサイズの設定の画面
 *@see AppSettings
 *@see SettingsManager
 */

public class ActiveSettingView extends LinearLayout implements SeekBar.OnSeekBarChangeListener{
	
	/**
	 * Position bars hold the stored value plus screenHalf, so negative offsets fit the bar's
	 * zero-based range. Size bars hold the stored value minus minWidth.
	 */
	private SeekBar sidePositionBar;
	private SeekBar bottomPositionBar;
	private SeekBar sideWidthBar;
	private SeekBar sideHeightBar;
	private SeekBar bottomWidthBar;
	private SeekBar bottomHeightBar;
	/**
	 * The larger of the display's height and width, so both orientations share the same bar
	 * ranges. For a 1080x1920 display it is 1920.
	 */
	private int screenMax;
	private int screenHalf;
	/**
	 * Maximum of the side height bar: screenMax minus twice maxWidth. For example, 1920 - 2*200 =
	 * 1520 if maxWidth were 200.
	 */
	private int heightRange;
	private int maxWidth;
	private int minWidth;
	/**
	 * Mirrors window focus from onWindowFocusChanged. Orientation changes refresh the bars only
	 * while this is true.
	 */
	private boolean hasFocus;
	private LinearLayout rootView;
	
	LinearLayout seekContainer;
	Button switchButton;
	ImageButton defaultButton;
	
	/**
	 * Value of the bar being dragged, in settings units. It is seeded by onStartTrackingTouch,
	 * updated by onProgressChanged, and written to the settings by onStopTrackingTouch.
	 */
	private int progressValue;
	
	Context context;
	
	/**
	 * readScreenMetrics must run before initViews, because the bar ranges and offsets are computed
	 * from screenMax, screenHalf, minWidth, maxWidth and heightRange.
	 */
	public ActiveSettingView(Context context) {
		super(context);
		this.context = context;
		readScreenMetrics();
		initViews();
	}
	
	public ActiveSettingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		readScreenMetrics();
		initViews();
	}

	public ActiveSettingView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		readScreenMetrics();
		initViews();
	}
	
	
	/**
	 * Inflates the layout without a parent and labels the switch button by orientation. It then
	 * wires the two buttons and the seek bars, and adds the inflated tree to this view.
	 */
	private void initViews(){
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        rootView = (LinearLayout)inflater.inflate(R.layout.active_layout, null);
		rootView.setLayoutParams(params);
		
		seekContainer=(LinearLayout)rootView.findViewById(R.id.seek_container);
		
		switchButton=(Button)rootView.findViewById(R.id.bt_active);
		defaultButton=(ImageButton)rootView.findViewById(R.id.bt_activeDefault);
		
		if(DisplayHelper.getInstance(context).isPortrait()){
			switchButton.setText(R.string.touchsize_vertical);
		}else{
			switchButton.setText(R.string.touchsize_horizontal);
		}

		switchButton.setOnClickListener(new SwitchClickListener(this));

		defaultButton.setOnClickListener(new DefaultClickListener(this));

		initSeekBars();
		
		// A freshly inflated tree with no parent is not shown, so this check passes and the tree
		// is added.
		if(!rootView.isShown()){
			addView(rootView);
		}
	}
	
	
	/**
	 * Reads the stored values for the current orientation and sets each bar's listener, max and
	 * progress. With screenHalf 960, a side position of -100 becomes progress 860; with minWidth
	 * 40, a side width of 120 becomes progress 80. SeekBar clamps progress into 0..max, so stored
	 * values outside the range show at the nearest end.
	 */
	private void initSeekBars(){
		int endX=0;
		int endY=0;
		int marginX=0;
		int marginY=0;
		int btXW=0;
		int btYH=0;
		
		AppSettings appSettings;
		appSettings = SettingsManager.getInstance(context).getSettings(1);
		
		if(DisplayHelper.getInstance(context).isPortrait()){
			endX=appSettings.sidePosition;
			marginX=appSettings.bottomPosition;
			btXW=appSettings.sideWidth;
			btYH=appSettings.sideHeight;
			endY=appSettings.bottomWidth;
			marginY=appSettings.bottomHeight;
		}
		else{
			endX=appSettings.sidePositionLand;
			marginX=appSettings.bottomPositionLand;
			btXW=appSettings.sideWidthLand;
			btYH=appSettings.sideHeightLand;
			endY=appSettings.bottomWidthLand;
			marginY=appSettings.bottomHeightLand;
		}
		
		
		sidePositionBar = (SeekBar) rootView.findViewById(R.id.seekbar_side_position);
		sidePositionBar.setOnSeekBarChangeListener(this);
		sidePositionBar.setMax(screenMax);
		sidePositionBar.setProgress(endX + screenHalf);
		
		bottomPositionBar= (SeekBar) rootView.findViewById(R.id.seekbar_bottom_position);
		bottomPositionBar.setOnSeekBarChangeListener(this);
		bottomPositionBar.setMax(screenMax);
		bottomPositionBar.setProgress(marginX + screenHalf);
	
		sideWidthBar = (SeekBar) rootView.findViewById(R.id.seekbar_sidewidth);
		sideWidthBar.setOnSeekBarChangeListener(this);
	
		// Side width and bottom height share the max maxWidth, so their stored values span
		// minWidth to minWidth + maxWidth.
		sideWidthBar.setMax(maxWidth);
		sideWidthBar.setProgress(btXW-minWidth);
	
	
		sideHeightBar = (SeekBar) rootView.findViewById(R.id.seekbar_sideheight);
		sideHeightBar.setOnSeekBarChangeListener(this);
		// Side height can reach heightRange + minWidth in stored units.
		sideHeightBar.setMax(heightRange);
		sideHeightBar.setProgress(btYH-minWidth);
	
	
		bottomWidthBar = (SeekBar) rootView.findViewById(R.id.seekbar_bottomwidth);
		bottomWidthBar.setOnSeekBarChangeListener(this);
		// Bottom width can reach screenMax + minWidth in stored units.
		bottomWidthBar.setMax(screenMax);
		bottomWidthBar.setProgress(endY-minWidth);
	
		bottomHeightBar = (SeekBar) rootView.findViewById(R.id.seekbar_bottomheight);
		bottomHeightBar.setOnSeekBarChangeListener(this);
		bottomHeightBar.setMax(maxWidth);
		bottomHeightBar.setProgress(marginY-minWidth);
	}
	
	
	
	
	/**
	 * Re-applies the stored values for the current orientation to the existing bars, using the
	 * same offsets as initSeekBars, and relabels the switch button. These setProgress calls are
	 * not from the user, so onProgressChanged pushes nothing back. The bars must already exist, so
	 * initViews has to have run.
	 */
	final void refreshSeekBars(){
		
		int endX=0;
		int endY=0;
		int marginX=0;
		int marginY=0;
		int btXW=0;
		int btYH=0;
		AppSettings appSettings;
		appSettings = SettingsManager.getInstance(context).getSettings(1);
		
		if(DisplayHelper.getInstance(context).isPortrait()){
			switchButton.setText(R.string.touchsize_vertical);
			endX=appSettings.sidePosition;
			marginX=appSettings.bottomPosition;
			btXW=appSettings.sideWidth;
			btYH=appSettings.sideHeight;
			endY=appSettings.bottomWidth;
			marginY=appSettings.bottomHeight;
			
			sidePositionBar.setProgress(endX + screenHalf);
			bottomPositionBar.setProgress(marginX + screenHalf);
			
			sideWidthBar.setProgress(btXW-minWidth);
			sideHeightBar.setProgress(btYH-minWidth);
			
			
			bottomWidthBar.setProgress(endY-minWidth);
			bottomHeightBar.setProgress(marginY-minWidth);
			
		}
		else{
			switchButton.setText(R.string.touchsize_horizontal);
			
			endX=appSettings.sidePositionLand;
			marginX=appSettings.bottomPositionLand;
			btXW=appSettings.sideWidthLand;
			btYH=appSettings.sideHeightLand;
			endY=appSettings.bottomWidthLand;
			marginY=appSettings.bottomHeightLand;
			
			sidePositionBar.setProgress(endX + screenHalf);
			bottomPositionBar.setProgress(marginX + screenHalf);
			sideWidthBar.setProgress(btXW-minWidth);
			sideHeightBar.setProgress(btYH-minWidth);
			bottomWidthBar.setProgress(endY-minWidth);
			bottomHeightBar.setProgress(marginY-minWidth);
		}
		
		// After the bars are synced, the controller is asked to refresh its views.
		SettingsController.getInstance(context).refreshViews();
		
	}
	

	/**
	 * Fills the fields that the bar ranges depend on from the display size and two dimension
	 * resources.
	 */
	private void readScreenMetrics(){
		int heightPixels=context.getResources().getDisplayMetrics().heightPixels;
		int widthPixels=context.getResources().getDisplayMetrics().widthPixels;
		
		//判断哪个值大一点
		if(heightPixels > widthPixels){
			screenMax=heightPixels;
		}
		else{
			screenMax=widthPixels;
		}
		// Integer division, so an odd screenMax such as 1921 gives 960.
		screenHalf=screenMax/2;
		
		//異なる画面で最大の少ない領域
		maxWidth=context.getResources().getDimensionPixelSize(R.dimen.active_max_width);
		
		//異なる画面で最小の大きい領域
		minWidth=context.getResources().getDimensionPixelSize(R.dimen.active_min_width);
		
		//heightRangeはサイドの高さのrange長さをもっている
		heightRange=screenMax-(maxWidth*2);
		
	}

	
	/**
	 * Any invalidate call also re-reads the settings into the bars and triggers a controller
	 * refresh.
	 */
	@Override
	public void invalidate() {
		super.invalidate();
		refreshSeekBars();
	}
	
	/**
	 * Both orientation branches do the same refresh. Other orientation values are ignored, and so
	 * are changes that arrive while the window lacks focus.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (hasFocus){
			if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE){
				Log.d("ActiveSettingView", "ORIENTATION_LANDSCAPE");
				refreshSeekBars();
			}else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
				Log.d("ActiveSettingView", "ORIENTATION_PORTRAIT");
				refreshSeekBars();
			}
		}
	}
	
	
	/**
	 * Converts a user move back to settings units and passes it to the matching controller setter
	 * without saving. Progress 1000 on a position bar with screenHalf 960 gives 40; progress 80 on
	 * a size bar with minWidth 40 gives 120. Bars are told apart by view id.
	 */
	@Override
	public void onProgressChanged(final SeekBar seekBar, final int progress,
			boolean fromUser) {
		// Programmatic setProgress calls from initSeekBars and refreshSeekBars arrive with
		// fromUser false and are skipped here.
		if (fromUser) {
			if (seekBar.getId() == sidePositionBar.getId()){
				progressValue=progress-screenHalf;
				SettingsController.getInstance(context).setSidePosition(progressValue);
			}
			else if (seekBar.getId() == bottomPositionBar.getId()) {
				progressValue=progress-screenHalf;
				SettingsController.getInstance(context).setBottomPosition(progressValue);
			}
			
			else if (seekBar.getId() == sideHeightBar.getId()){
				progressValue=progress+minWidth;
				SettingsController.getInstance(context).setSideHeight(progressValue);
			}
				
			else if (seekBar.getId() == sideWidthBar.getId()) {
				progressValue=progress+minWidth;
				SettingsController.getInstance(context).setSideWidth(progressValue);
			}
			else if (seekBar.getId() == bottomHeightBar.getId()){
				progressValue=progress+minWidth;
				SettingsController.getInstance(context).setBottomHeight(progressValue);
			}
				
			else if (seekBar.getId() == bottomWidthBar.getId()) {
				progressValue=progress+minWidth;
				SettingsController.getInstance(context).setBottomWidth(progressValue);
			}
		}
		
	}
	

	/**
	 * Seeds progressValue with the touched bar's current value. A touch released without moving
	 * then saves that value, not one left over from another bar.
	 */
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		progressValue = (seekBar.getId() == sidePositionBar.getId() || seekBar.getId() == bottomPositionBar.getId()) ? seekBar.getProgress() - screenHalf : seekBar.getProgress() + minWidth;
	}

	/**
	 * Writes progressValue into the portrait or landscape field that matches the released bar,
	 * choosing by the orientation at release time. It then persists the whole settings object and
	 * has the controller reload it.
	 */
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		AppSettings appSettings;
		appSettings = SettingsManager.getInstance(context).getSettings(1);
		
		if(DisplayHelper.getInstance(context).isPortrait()){
			
			if (seekBar.getId() == sidePositionBar.getId()) {
				appSettings.sidePosition =  progressValue;
			}
			else if (seekBar.getId() == bottomPositionBar.getId()) {
				appSettings.bottomPosition =  progressValue;
			}
			else if (seekBar.getId() == sideWidthBar.getId()) {
				appSettings.sideWidth =  progressValue;
			}
			else if (seekBar.getId() == sideHeightBar.getId()) { 
				appSettings.sideHeight =  progressValue;
			}
			else if (seekBar.getId() == bottomWidthBar.getId()) {
				appSettings.bottomWidth =  progressValue;
			}
			else if (seekBar.getId() == bottomHeightBar.getId()) { 
				appSettings.bottomHeight =  progressValue;
			}
			
			Log.d("ORIENTATION_PORTRAIT", "sdPosition : "+appSettings.sidePosition);
			Log.d("ORIENTATION_PORTRAIT", "sdHeight : "+appSettings.sideHeight);
			Log.d("ORIENTATION_PORTRAIT", "sdWidth : "+appSettings.sideWidth);
			Log.d("ORIENTATION_PORTRAIT", "btPosition : "+appSettings.bottomPosition);
			Log.d("ORIENTATION_PORTRAIT", "btHeight : "+appSettings.bottomHeight);
			Log.d("ORIENTATION_PORTRAIT", "btWidth : "+appSettings.bottomWidth);
		}
		else{
			if (seekBar.getId() == sidePositionBar.getId()) {
				appSettings.sidePositionLand =  progressValue;
			}
			else if (seekBar.getId() == bottomPositionBar.getId()) {
				appSettings.bottomPositionLand =  progressValue;
			}
			else if (seekBar.getId() == sideWidthBar.getId()) {
				appSettings.sideWidthLand =  progressValue;
			}
			else if (seekBar.getId() == sideHeightBar.getId()) { 
				appSettings.sideHeightLand =  progressValue;
			}
			else if (seekBar.getId() == bottomWidthBar.getId()) {
				appSettings.bottomWidthLand =  progressValue;
			}
			else if (seekBar.getId() == bottomHeightBar.getId()) { 
				appSettings.bottomHeightLand =  progressValue;
			}
			
			Log.d("ORIENTATION_LANDSCAPE", "sdPositionH : "+appSettings.sidePositionLand);
			Log.d("ORIENTATION_LANDSCAPE", "sdHeightH : "+appSettings.sideHeightLand);
			Log.d("ORIENTATION_LANDSCAPE", "sdWidthH : "+appSettings.sideWidthLand);
			Log.d("ORIENTATION_LANDSCAPE", "btPositionH : "+appSettings.bottomPositionLand);
			Log.d("ORIENTATION_LANDSCAPE", "btHeightH : "+appSettings.bottomHeightLand);
			Log.d("ORIENTATION_LANDSCAPE", "btWidthH : "+appSettings.bottomWidthLand);
		}
		SettingsManager.getInstance(context).saveSettings(appSettings, 1);
		SettingsController.getInstance(context).reloadSettings();
	}
	
	/**
	 * Records focus only for onConfigurationChanged; the log call carries no logic.
	 */
	@Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
    	super.onWindowFocusChanged(hasWindowFocus);
    	this.hasFocus = hasWindowFocus;
    	Log.d("ActiveSettingView_onWindowFocusChanged", hasFocus+"");
    }
	
	
}

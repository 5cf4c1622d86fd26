/*
 * Builds a clock settings panel from an inflated layout and binds its checkboxes, four color
 * swatches with hex fields, a text size bar and reset, confirm and purchase buttons to the
 * PieSettings stored in slot 1 of PieSettingsManager. Each color or size handler loads that
 * PieSettings, changes one field and saves it back at once. A color can change through a
 * ColorPickerDialog or by typing hex, and both paths end in saveColor. The overridden invalidate
 * reloads storage and reapplies swatches, hex text, checkbox states and the locked or unlocked
 * enabled state, so calling it after a save redraws the panel from what was stored.
 */
package ace.jun.view;

import ace.jun.colorpicker.ColorPickerDialog;
import ace.jun.colorpicker.ColorPickerDrawable;
import ace.jun.core.ContextHolder;
import ace.jun.purchase.PurchaseHelper;
import ace.jun.settings.PieSettings;
import ace.jun.settings.PieSettingsManager;
import ace.jun.simplecontrol.R;
import ace.jun.simplecontrol.UnlockActivity;
import ace.jun.util.DisplayHelper;
import ace.jun.util.PrefKeys;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.RectF;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

public class ClockSettingView extends LinearLayout implements SeekBar.OnSeekBarChangeListener{
	/**
	 * Root inflated from clock_layout and added as this view's only child; every findViewById in
	 * this class searches it.
	 */
	private LinearLayout clockView;
	LinearLayout clockContainerRoot;

	/**
	 * Option rows and color rows. A click on an option row flips its checkbox, and a click on a
	 * color row opens the color dialog. refreshEnabledState switches all of them on or off
	 * together except clockContainer.
	 */
	private LinearLayout clockContainer,timeColor,dateColor,percentageColor,batteryContainer,batteryColor, bbroundContainer,bbbackContainer,hourFormatContainer;
	LinearLayout timeColorPattern,dateColorPattern,percentageColorPattern,batteryColorPattern;
	/**
	 * Hex fields show each color as eight lowercase hex digits; a watcher saves any edit that
	 * leaves six or eight characters.
	 */
	EditText timeColorHex,dateColorHex,percentageColorHex,batteryColorHex;
	Button clockButton;
	private Button purchaseClockButton;
	ImageButton clockDefaultButton;
	/**
	 * Swatches whose background is the color; pixel (1,1) of each swatch's drawing cache seeds the
	 * color dialog.
	 */
	ImageView timeColorPicker,dateColorPicker,percentageColorPicker,batteryColorPicker;
	CheckBox clockCheck,batteryCheck,bbroundCheck,bbbackCheck,hourFormatCheck;
	/**
	 * Set only by initColorPicker.
	 */
	ColorPickerDrawable pickerDrawable;
	
	/**
	 * Text size in pixels, equal to the minimum size dimension plus the bar progress; updated
	 * while dragging and saved on release.
	 */
	private int timeSize;
	private SeekBar timeSizeBar;
	
	/**
	 * Also cast to Activity by the confirm and purchase buttons, so those clicks need the view to
	 * be created with an Activity context.
	 */
	Context context;
	
	/**
	 * Each constructor stores the context before initView, which reads it for inflation and for
	 * every settings lookup.
	 */
	public ClockSettingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}
	
	public ClockSettingView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initView();
	}
	
	public ClockSettingView(Context context){
		super(context);
		this.context = context;
		initView();
	}
	
	private void initView(){
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
		// Inflated without a parent, so the XML root's layout params are dropped and replaced by
		// the match-parent width and wrap-content height set next.
		clockView = (LinearLayout)inflater.inflate(R.layout.clock_layout, null);
		clockView.setLayoutParams(params);
		
		clockContainerRoot = (LinearLayout)clockView.findViewById(R.id.clock_container_root);
		clockButton = (Button)clockView.findViewById(R.id.bt_clock);
		clockDefaultButton = (ImageButton)clockView.findViewById(R.id.bt_clockDefault);
		timeColorPicker = (ImageView)clockView.findViewById(R.id.time_color_picker);
		dateColorPicker = (ImageView)clockView.findViewById(R.id.date_color_picker);
		batteryColorPicker = (ImageView) clockView.findViewById(R.id.battery_color_picker);
		percentageColorPicker = (ImageView)clockView.findViewById(R.id.percentage_color_picker);
		
		timeColorPattern = (LinearLayout)clockView.findViewById(R.id.time_color_pattern);
		dateColorPattern = (LinearLayout)clockView.findViewById(R.id.date_color_pattern);
		batteryColorPattern = (LinearLayout) clockView.findViewById(R.id.battery_color_pattern);
		percentageColorPattern = (LinearLayout)clockView.findViewById(R.id.percentage_color_pattern);
		
		timeColorHex = (EditText)clockView.findViewById(R.id.time_color_hex);
		dateColorHex = (EditText)clockView.findViewById(R.id.date_color_hex);
		batteryColorHex = (EditText)clockView.findViewById(R.id.battery_color_hex);
		percentageColorHex = (EditText)clockView.findViewById(R.id.percentage_color_hex);
		
		// Loads the stored PieSettings and resets only these five fields. Every other PieSettings
		// field, including the checkbox flags, keeps its stored value.
		clockDefaultButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Resources r = context.getResources();
				PieSettings newPieSettings = PieSettingsManager.getInstance(context).load(1);
				newPieSettings.timeColor = r.getColor(R.color.default_time_color);
				newPieSettings.dateColor = r.getColor(R.color.default_date_color);
				newPieSettings.percentageColor = r.getColor(R.color.default_percentage_color);
				newPieSettings.batteryColor = r.getColor(R.color.default_battery_color);
				newPieSettings.timeTextSize = r.getDimensionPixelSize(R.dimen.pietime_text_size_min);
				PieSettingsManager.getInstance(context).save(newPieSettings, 1);
				// Calls this class's invalidate, which reloads the saved defaults into the
				// swatches, hex fields, checkboxes and size bar.
				invalidate();
				Toast toast = Toast.makeText(context, r.getString(R.string.stored), Toast.LENGTH_SHORT);
				toast.show();
			}
		});
		
		clockButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Loads and saves the stored settings unchanged, then closes the hosting activity;
				// the color and size controls have already saved their changes.
				PieSettings pieSettings = PieSettingsManager.getInstance(context).load(1);
				PieSettingsManager.getInstance(context).save(pieSettings,1);
				((Activity) context).finish();
			}
		});
		
		purchaseClockButton = (Button)clockView.findViewById(R.id.bt_purchasepieclock);
		purchaseClockButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Starts the purchase flow aimed at UnlockActivity and closes this screen.
				PurchaseHelper.getInstance(context).startPurchase(UnlockActivity.class);
				((Activity) context).finish();
			}
		});
		
		// Order matters: initColorOptions looks up the color rows that refreshEnabledState later
		// enables, initTimeSizeBar creates the bar whose progress refreshEnabledState sets, and
		// refreshColors fills the hex fields before initHexWatchers attaches the watchers, so that
		// first fill saves nothing.
		initClockOptions();
		initBbbackOptions();
		initBatteryOptions();
		initHourFormatOptions();
		initBbroundOptions();
		initColorOptions();
		refreshColors();
		initHexWatchers();
		initTimeSizeBar();
		// The purchase button is handed to PurchaseHelper before its refresh call and before the
		// stored lock state is applied.
		PurchaseHelper.getInstance(context).setClockPurchaseButton(purchaseClockButton);
		PurchaseHelper.getInstance(context).refresh();
		refreshEnabledState();
		// clockView has no parent yet, so isShown is false and the view is added here.
		if (!clockView.isShown()){
			addView(clockView);
		}
	}

	/**
	 * Loads the stored settings, writes color into the field matched by key and saves. Example:
	 * saveColor(PrefKeys.DATE_COLOR, 0xFF00FF00) changes only dateColor. An unmatched key changes
	 * no field, but the loaded settings are still saved back.
	 */
	final void saveColor(String key, int color){
		PieSettings pieSettings = PieSettingsManager.getInstance(context).load(1);
		
		if (key.equals(PrefKeys.TIME_COLOR)) {
			pieSettings.timeColor = color;
		}else if (key.equals(PrefKeys.DATE_COLOR)) {
			pieSettings.dateColor = color;
		}else if (key.equals(PrefKeys.BATTERY_COLOR)){
			pieSettings.batteryColor = color;
		}else if (key.equals(PrefKeys.PERCENTAGE_COLOR)){
			pieSettings.percentageColor = color;
		}
		PieSettingsManager.getInstance(context).save(pieSettings, 1);
	}
	
	/**
	 * Opens a ColorPickerDialog with alpha editing, seeded with value and owned by the activity
	 * from ContextHolder rather than this view's context. OK copies the chosen color into the
	 * swatch, hex field and storage; cancel leaves all three unchanged.
	 */
	final void showColorDialog(final String key, int value,final ImageView imageview, final EditText editText){
		final ColorPickerDialog colorPickerDialog = new ColorPickerDialog(ContextHolder.getInstance(context).getActivity(),value);
		colorPickerDialog.setAlphaEnabled(true);
		colorPickerDialog.setButton(getResources().getString(android.R.string.ok),new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which){
				int newColor = colorPickerDialog.getColor();
				imageview.setBackgroundColor(newColor);
				// Setting the text also fires the hex watcher, so the color is saved a second time
				// there. The text is padded to eight digits: 0xFF336699 gives "ff336699", and
				// 0x05336699 gives "05336699".
				editText.setText(String.format("%08x", newColor));
				saveColor(key, newColor);
			}
		});
		colorPickerDialog.setButton2(getResources().getString(android.R.string.cancel), new DialogInterface.OnClickListener(){
			@Override
			public void onClick(DialogInterface dialog,int which){
			}
		});
		colorPickerDialog.show();
	}
	
	/**
	 * The row and the checkbox both toggle the option. A row click flips the box through setCheck
	 * and redraws only the row; a direct checkbox click calls this view's invalidate, which also
	 * reloads stored settings. The four init methods below follow the same pattern.
	 */
	private void initClockOptions(){
		clockCheck = (CheckBox)clockView.findViewById(R.id.ch_clock);
		clockContainer = (LinearLayout) clockView.findViewById(R.id.clock_container);
		clockContainer.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// setChecked does not fire the checkbox's OnClickListener, so this path does not
				// reach ClockSettingView.invalidate.
				setCheck(clockCheck);
				v.invalidate();
			}
		});
		clockCheck.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				ClockSettingView.this.invalidate();
			}
		});
	}
	
	private void initBatteryOptions(){
		batteryCheck = (CheckBox)clockView.findViewById(R.id.ch_battery);
		batteryContainer = (LinearLayout) clockView.findViewById(R.id.battery_container);
		batteryContainer.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				setCheck(batteryCheck);
				v.invalidate();
			}
		});
		batteryCheck.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				ClockSettingView.this.invalidate();
			}
		});
	}
	
	private void initBbroundOptions(){
		bbroundCheck = (CheckBox)clockView.findViewById(R.id.ch_bbround);
		bbroundContainer = (LinearLayout) clockView.findViewById(R.id.bbround_container);
		bbroundContainer.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				setCheck(bbroundCheck);
				v.invalidate();
			}
		});
		bbroundCheck.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ClockSettingView.this.invalidate();
			}
		});
	}
	
	private void initBbbackOptions(){
		bbbackCheck = (CheckBox)clockView.findViewById(R.id.ch_bbback);
		bbbackContainer = (LinearLayout) clockView.findViewById(R.id.bbback_container);
		bbbackContainer.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				setCheck(bbbackCheck);
				v.invalidate();
			}
			
		});
		bbbackCheck.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ClockSettingView.this.invalidate();
			}
		});
	}
	
	private void initHourFormatOptions(){
		hourFormatCheck = (CheckBox)clockView.findViewById(R.id.ch_hourformat);
		hourFormatContainer = (LinearLayout) clockView.findViewById(R.id.hourformat_container);
		hourFormatContainer.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				setCheck(hourFormatCheck);
				v.invalidate();
			}
		});
		hourFormatCheck.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ClockSettingView.this.invalidate();
			}
		});
	}
	
	/**
	 * The bar counts pixels above the minimum size. With a minimum of 20px and a maximum of 60px,
	 * max is 40, and a stored size of 32px gives progress 12. ProgressBar clamps progress to
	 * 0..max, so a stored size outside that range shows at an end.
	 */
	private void initTimeSizeBar(){
		PieSettings pieSettings = PieSettingsManager.getInstance(context).load(1);
		timeSizeBar = (SeekBar) clockView.findViewById(R.id.sb_timesize);
		timeSizeBar.setMax(getResources().getDimensionPixelSize(R.dimen.pietime_text_size_max) - getResources().getDimensionPixelSize(R.dimen.pietime_text_size_min));
		timeSizeBar.setProgress((pieSettings.timeTextSize - getResources().getDimensionPixelSize(R.dimen.pietime_text_size_min)));
		// This view handles the bar's progress and touch events.
		timeSizeBar.setOnSeekBarChangeListener(this);
	}

	/**
	 * Copies the stored flags into the five option checkboxes and the stored size into the bar,
	 * then enables or disables the extra options by the lock state.
	 */
	private void refreshEnabledState(){
		PieSettings ps = PieSettingsManager.getInstance(context).load(1);
		
		clockCheck.setChecked(DisplayHelper.getInstance(context).isEnabled(ps.showClock));
		hourFormatCheck.setChecked(DisplayHelper.getInstance(context).isEnabled(ps.hourFormat));
		batteryCheck.setChecked(DisplayHelper.getInstance(context).isEnabled(ps.showBattery));
		bbroundCheck.setChecked(DisplayHelper.getInstance(context).isEnabled(ps.bbRound));
		bbbackCheck.setChecked(DisplayHelper.getInstance(context).isEnabled(ps.bbBack));
		// Same offset as initTimeSizeBar; this setProgress is not user input, so onProgressChanged
		// leaves timeSize alone.
		timeSizeBar.setProgress(ps.timeTextSize - getResources().getDimensionPixelSize(R.dimen.pietime_text_size_min));
		
		// The extra clock options are editable only when unlocked or purchased
		if (DisplayHelper.getInstance(context).isEnabled(ps.clockUnlocked) || PurchaseHelper.getInstance(context).isClockPurchased()) {
			batteryContainer.setEnabled(true);
			bbbackContainer.setEnabled(true);
			bbroundContainer.setEnabled(true);
			hourFormatContainer.setEnabled(true);
			hourFormatCheck.setEnabled(true);
			batteryCheck.setEnabled(true);
			bbroundCheck.setEnabled(true);
			bbbackCheck.setEnabled(true);
			timeSizeBar.setEnabled(true);
			
			timeColor.setEnabled(true);
			dateColor.setEnabled(true);
			batteryColor.setEnabled(true);
			percentageColor.setEnabled(true);
			
			batteryColorHex.setEnabled(true);
			dateColorHex.setEnabled(true);
			percentageColorHex.setEnabled(true);
			timeColorHex.setEnabled(true);
		}else{
			// Locked: every extra option is disabled, while clockCheck and its row are never
			// enabled or disabled here, so the clock toggle stays available.
			batteryContainer.setEnabled(false);
			bbbackContainer.setEnabled(false);
			bbroundContainer.setEnabled(false);
			hourFormatContainer.setEnabled(false);
			hourFormatCheck.setEnabled(false);
			batteryCheck.setEnabled(false);
			bbroundCheck.setEnabled(false);
			bbbackCheck.setEnabled(false);
			timeSizeBar.setEnabled(false);
			
			timeColor.setEnabled(false);
			dateColor.setEnabled(false);
			batteryColor.setEnabled(false);
			percentageColor.setEnabled(false);
			
			batteryColorHex.setEnabled(false);
			dateColorHex.setEnabled(false);
			percentageColorHex.setEnabled(false);
			timeColorHex.setEnabled(false);
		}
	}

	/**
	 * Swatches show the stored colors. Hex text is always padded to 8 digits, including for a
	 * color whose alpha is below 0x10.
	 */
	final void refreshColors(){
		PieSettings pieSettings = PieSettingsManager.getInstance(context).load(1);
		timeColorPicker.setBackgroundColor(pieSettings.timeColor);
		dateColorPicker.setBackgroundColor(pieSettings.dateColor);
		batteryColorPicker.setBackgroundColor(pieSettings.batteryColor);
		percentageColorPicker.setBackgroundColor(pieSettings.percentageColor);
		
		// Once initHexWatchers has run, each setText fires that field's watcher, which saves the
		// same color back.
		timeColorHex.setText(String.format("%08x", pieSettings.timeColor));
		dateColorHex.setText(String.format("%08x", pieSettings.dateColor));
		batteryColorHex.setText(String.format("%08x", pieSettings.batteryColor));
		percentageColorHex.setText(String.format("%08x", pieSettings.percentageColor));
	}
	
	private void initColorOptions(){
		timeColor = (LinearLayout)clockView.findViewById(R.id.time_color);
		dateColor = (LinearLayout)clockView.findViewById(R.id.date_color);
		percentageColor = (LinearLayout)clockView.findViewById(R.id.percentage_color);
		batteryColor = (LinearLayout)clockView.findViewById(R.id.battery_color);
		// Drawing caches are enabled so getDrawingCache returns a bitmap of each swatch; the row
		// clicks below read its pixel at (1,1), the swatch's background color, as the dialog's
		// starting value.
		timeColorPicker.setDrawingCacheEnabled(true);
		dateColorPicker.setDrawingCacheEnabled(true);
		batteryColorPicker.setDrawingCacheEnabled(true);
		percentageColorPicker.setDrawingCacheEnabled(true);
		

		timeColor.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
					showColorDialog(PrefKeys.TIME_COLOR,timeColorPicker.getDrawingCache().getPixel(1,1),timeColorPicker,timeColorHex);
			}
		});

		dateColor.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
					showColorDialog(PrefKeys.DATE_COLOR,dateColorPicker.getDrawingCache().getPixel(1,1),dateColorPicker,dateColorHex);
			}
		});


		batteryColor.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
					showColorDialog(PrefKeys.BATTERY_COLOR,batteryColorPicker.getDrawingCache().getPixel(1,1),batteryColorPicker,batteryColorHex);
			}
		});

		percentageColor.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showColorDialog(PrefKeys.PERCENTAGE_COLOR,percentageColorPicker.getDrawingCache().getPixel(1,1),percentageColorPicker,percentageColorHex);
			}
		});
	}
	
	/**
	 * Each watcher rereads its field and acts only when the text is six or eight characters long;
	 * any other length, such as "33669", sets an error and saves nothing. A valid text is parsed
	 * by hexToColor, saved and shown on the swatch. Saving happens per edit, so typing "ff336699"
	 * saves once at "ff3366" and again at "ff336699".
	 */
	private void initHexWatchers(){
		timeColorHex.addTextChangedListener(new TextWatcher(){
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after){
			}
			@Override
			public void onTextChanged(CharSequence s, int start, int before,int count){
				String colorString = timeColorHex.getText().toString();
				if (colorString.length()!=6 && colorString.length()!=8){
					timeColorHex.setError("Invalid Color Length");
				}else{
					int color = ColorPickerDialog.hexToColor(colorString);
					saveColor(PrefKeys.TIME_COLOR,color);
					timeColorPicker.setBackgroundColor(color);
				}
			}
			@Override
			public void afterTextChanged(Editable s){
			}
		});
		
		dateColorHex.addTextChangedListener(new TextWatcher(){
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after){
			}
			@Override
			public void onTextChanged(CharSequence s, int start, int before,int count){
				String colorString = dateColorHex.getText().toString();
				if (colorString.length()!=6 && colorString.length()!=8){
					dateColorHex.setError("Invalid Color Length");
				}else{
					int color = ColorPickerDialog.hexToColor(colorString);
					saveColor(PrefKeys.DATE_COLOR, color);
					dateColorPicker.setBackgroundColor(color);
				}
			}
			@Override
			public void afterTextChanged(Editable s){
			}
		});
		
		batteryColorHex.addTextChangedListener(new TextWatcher(){
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after){
			}
			@Override
			public void onTextChanged(CharSequence s, int start, int before,int count){
				String colorString = batteryColorHex.getText().toString();
				if (colorString.length()!=6 && colorString.length()!=8){
					batteryColorHex.setError("Invalid Color Length");
				}else{
					int color = ColorPickerDialog.hexToColor(colorString);
					saveColor(PrefKeys.BATTERY_COLOR, color);
					batteryColorPicker.setBackgroundColor(color);
				}
			}
			@Override
			public void afterTextChanged(Editable s){
			}
		});
		
		percentageColorHex.addTextChangedListener(new TextWatcher(){
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after){
			}
			@Override
			public void onTextChanged(CharSequence s, int start, int before,int count){
				String colorString = percentageColorHex.getText().toString();
				if (colorString.length()!=6 && colorString.length()!=8){
					percentageColorHex.setError("Invalid Color Length");
				}else{
					int color = ColorPickerDialog.hexToColor(colorString);
					saveColor(PrefKeys.PERCENTAGE_COLOR, color);
					percentageColorPicker.setBackgroundColor(color);
				}
			}
			@Override
			public void afterTextChanged(Editable s){
			}
		});
	}
	
	// Builds the preview drawable inset by one pixel inside the picker's padded area
	final void initColorPicker(){
		RectF bounds = new RectF();
		
		bounds.left = getPaddingLeft();
		// Bounds use this view's padding with the swatch's size. With an 80x40 swatch and zero
		// padding, bounds are (0,0,80,40) and the drawable gets (1,1,79,39).
		bounds.right = timeColorPicker.getWidth() - getPaddingRight();
		bounds.top = getPaddingTop();
		bounds.bottom = timeColorPicker.getHeight() - getPaddingBottom();

		RectF drawableBounds = new RectF(bounds.left + 1, bounds.top + 1,
				bounds.right - 1, bounds.bottom - 1);

		float density = 1.0f;
		// Radius is a quarter of the swatch height by integer division, times a fixed density of
		// 1: a height of 42 gives 10.
		int borderRadius = (int) ((timeColorPicker.getHeight() / 4) * density);
		pickerDrawable = new ColorPickerDrawable(borderRadius);
		pickerDrawable.setBounds(Math.round(drawableBounds.left),Math.round(drawableBounds.top),Math.round(drawableBounds.right),Math.round(drawableBounds.bottom));
	}

	/**
	 * Flips the box; setChecked notifies checked-change listeners but not click listeners.
	 */
	final void setCheck(CheckBox cb){
		if (cb.isChecked()) {
			cb.setChecked(false);
		}else{
			cb.setChecked(true);
		}
	}
	
	/**
	 * Besides the normal redraw request, reloads the stored settings twice, once in each refresh
	 * helper, and reapplies colors, hex text, checkbox states and the enabled state.
	 */
	@Override
	public void invalidate(){
		super.invalidate();
		refreshColors();
		refreshEnabledState();
	}

	/**
	 * Only user drags update timeSize; nothing is saved until the touch ends.
	 */
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean isUserSelected) {
		if (isUserSelected && seekBar == timeSizeBar){
			timeSize = getResources().getDimensionPixelSize(R.dimen.pietime_text_size_min) + progress;
		}	
	}

	/**
	 * Nothing to do when a drag begins.
	 */
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// Saves the size shown by the bar: the minimum dimension plus the current progress.
		if (seekBar == timeSizeBar){
			timeSize = getResources().getDimensionPixelSize(R.dimen.pietime_text_size_min) + seekBar.getProgress();
			// Storage is written once per release rather than on each progress step.
			PieSettings pieSettings = PieSettingsManager.getInstance(context).load(1);
			pieSettings.timeTextSize = timeSize;
			PieSettingsManager.getInstance(context).save(pieSettings, 1);
		}
		
	}
}

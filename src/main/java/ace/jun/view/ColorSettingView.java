/*
 * Builds a color settings panel for four colors, each shown as a swatch and an eight-digit hex
 * field. Background and icon colors are read from AppSettings in SettingsManager slot 1 and
 * written to both AppSettings and PieSettings; select and line colors live only in PieSettings
 * slot 1. A color changes through a ColorPickerDialog or by typing hex, and both paths end in
 * saveColor, which loads both stores, sets fields and saves both. The overridden invalidate
 * reloads storage into swatches and hex fields and shows or hides the select and line rows by the
 * stored layout type.
 */
package ace.jun.view;

import ace.jun.colorpicker.ColorPickerDialog;
import ace.jun.colorpicker.ColorPickerDrawable;
import ace.jun.core.ContextHolder;
import ace.jun.settings.AppSettings;
import ace.jun.settings.PieSettings;
import ace.jun.settings.PieSettingsManager;
import ace.jun.settings.SettingsManager;
import ace.jun.simplecontrol.R;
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
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

public class ColorSettingView extends LinearLayout {
	/**
	 * Root inflated from color_layout and added as this view's only child; every lookup in this
	 * class searches it.
	 */
	private LinearLayout colorView;
	LinearLayout colorContainerRoot;

	/**
	 * Rows that open the color dialog; refreshColors shows or hides the select and line rows.
	 */
	private LinearLayout backgroundColorContainer,iconColorContainer,selectColorContainer,lineColorContainer;
	LinearLayout backgroundColorPattern,iconColorPattern,selectColorPattern,lineColorPattern;
	/**
	 * Hex fields; a watcher saves any edit that leaves six or eight characters.
	 */
	EditText backgroundColorHex,iconColorHex,selectColorHex,lineColorHex;
	Button colorButton;
	ImageButton colorDefaultButton;
	/**
	 * Swatches; pixel (1,1) of each one's drawing cache seeds the color dialog.
	 */
	ImageView backgroundColorPicker,iconColorPicker,selectColorPicker,lineColorPicker;
	ColorPickerDrawable pickerDrawable;
	
	/**
	 * Cast to Activity by the confirm button, so that click needs the view to be created with an
	 * Activity context.
	 */
	Context context;
	
	public ColorSettingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}
	
	public ColorSettingView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initView();
	}
	
	public ColorSettingView(Context context){
		super(context);
		this.context = context;
		initView();
	}

	private void initView(){
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
		// Inflated without a parent, so the layout params are set by hand on the next line.
		colorView = (LinearLayout)inflater.inflate(R.layout.color_layout, null);
		colorView.setLayoutParams(params);
		
		colorContainerRoot = (LinearLayout)colorView.findViewById(R.id.color_container);
		
		colorButton = (Button)colorView.findViewById(R.id.bt_color);
		colorDefaultButton = (ImageButton)colorView.findViewById(R.id.bt_colorDefault);
		backgroundColorPicker = (ImageView)colorView.findViewById(R.id.background_color_picker);
		iconColorPicker = (ImageView)colorView.findViewById(R.id.icon_color_picker);
		selectColorPicker = (ImageView)colorView.findViewById(R.id.select_color_picker);
		lineColorPicker = (ImageView)colorView.findViewById(R.id.line_color_picker);
		
		backgroundColorPattern = (LinearLayout)colorView.findViewById(R.id.background_color_pattern);
		iconColorPattern = (LinearLayout)colorView.findViewById(R.id.icon_color_pattern);
		selectColorPattern = (LinearLayout)colorView.findViewById(R.id.select_color_pattern);
		lineColorPattern = (LinearLayout)colorView.findViewById(R.id.line_color_pattern);
		
		backgroundColorHex = (EditText)colorView.findViewById(R.id.background_color_hex);
		iconColorHex = (EditText)colorView.findViewById(R.id.icon_color_hex);
		selectColorHex = (EditText)colorView.findViewById(R.id.select_color_hex);
		lineColorHex = (EditText)colorView.findViewById(R.id.line_color_hex);
		
		// Loads the stored AppSettings and PieSettings and resets only their colors. PieSettings
		// gets only the select and line colors here, so its own background and icon colors keep
		// their stored values.
		colorDefaultButton.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v){
				Resources r = context.getResources();
				AppSettings newAppSettings = SettingsManager.getInstance(context).load(1);
				PieSettings newPieSettings = PieSettingsManager.getInstance(context).load(1);
				newAppSettings.backgroundColor = r.getColor(R.color.default_background_color);
				newAppSettings.iconColor = r.getColor(R.color.qc_default_icon_color);
				newPieSettings.selectColor = r.getColor(R.color.pie_default_icon_color);
				newPieSettings.lineColor = r.getColor(R.color.pie_default_line_color);
				SettingsManager.getInstance(context).save(newAppSettings, 1);
				PieSettingsManager.getInstance(context).save(newPieSettings, 1);
				// Calls this class's invalidate, which reloads both stores into the swatches, hex
				// fields and row visibility.
				invalidate();
				Toast toast = Toast.makeText(context, r.getString(R.string.stored), Toast.LENGTH_SHORT);
				toast.show();
			}
		});
		
		colorButton.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v){
				// Loads and saves both stores unchanged before closing the hosting activity; color
				// changes are saved as they happen.
				AppSettings newAppSettings = SettingsManager.getInstance(context).load(1);
				PieSettings newPiesettings = PieSettingsManager.getInstance(context).load(1);
				SettingsManager.getInstance(context).save(newAppSettings,1);
				PieSettingsManager.getInstance(context).save(newPiesettings,1);
				((Activity)context).finish();
			}
		});
		// refreshColors sets the visibility of selectColorContainer and lineColorContainer, so
		// initColorContainers must look them up first; refreshColors then fills the hex fields
		// before the watchers exist, so that fill saves nothing.
		initColorContainers();
		refreshColors();
		initHexWatchers();
		
		// colorView has no parent yet, so isShown is false and it is added here.
		if (!colorView.isShown()) {
			addView(colorView);
		}
	}
	
	/**
	 * Both stores are loaded and both are saved on every call, even for a key that matches no
	 * branch. Example: saveColor(PrefKeys.ICON_COLOR, c) sets iconColor in AppSettings and in
	 * PieSettings, while saveColor(PrefKeys.LINE_COLOR, c) sets only PieSettings.lineColor.
	 */
	final void saveColor(String key,int color){
		AppSettings newSettings = SettingsManager.getInstance(context).load(1);
		PieSettings pieSettings = PieSettingsManager.getInstance(context).load(1);
		
		if (key.equals(PrefKeys.BACKGROUND_COLOR)) {
			newSettings.backgroundColor = color;
			pieSettings.backgroundColor = color;
		}else if (key.equals(PrefKeys.ICON_COLOR)) {
			newSettings.iconColor = color;
			pieSettings.iconColor = color;
		}else if (key.equals(PrefKeys.SELECT_COLOR)){
			pieSettings.selectColor = color;
		}else if (key.equals(PrefKeys.LINE_COLOR)){
			pieSettings.lineColor = color;
		}
		
		SettingsManager.getInstance(context).save(newSettings, 1);
		PieSettingsManager.getInstance(context).save(pieSettings, 1);
	}
	
	/**
	 * Opens an alpha-enabled ColorPickerDialog seeded with value on the ContextHolder activity. On
	 * OK the swatch, hex field and stores get the new color; the setText fires the field's
	 * watcher, so saveColor runs twice with the same color. Cancel changes nothing.
	 */
	final void showColorDialog(final String key, int value,final ImageView imageview, final EditText editText){
		final ColorPickerDialog colorPickerDialog = new ColorPickerDialog(ContextHolder.getInstance(context).getActivity(),value);
		colorPickerDialog.setAlphaEnabled(true);
		colorPickerDialog.setButton(getResources().getString(android.R.string.ok),new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which){
				int newColor = colorPickerDialog.getColor();
				imageview.setBackgroundColor(newColor);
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
	 * Swatches for background and icon come from AppSettings, not from the copies saved in
	 * PieSettings.
	 */
	final void refreshColors(){
		AppSettings newAppSettings = SettingsManager.getInstance(context).load(1);
		PieSettings pieSettings = PieSettingsManager.getInstance(context).load(1);
		backgroundColorPicker.setBackgroundColor(newAppSettings.backgroundColor);
		iconColorPicker.setBackgroundColor(newAppSettings.iconColor);
		selectColorPicker.setBackgroundColor(pieSettings.selectColor);
		lineColorPicker.setBackgroundColor(pieSettings.lineColor);
		
		backgroundColorHex.setText(String.format("%08x", newAppSettings.backgroundColor));
		iconColorHex.setText(String.format("%08x", newAppSettings.iconColor));
		selectColorHex.setText(String.format("%08x", pieSettings.selectColor));
		lineColorHex.setText(String.format("%08x", pieSettings.lineColor));
		
		// Select and line colors only apply to the fan layout
		if (newAppSettings.layoutType.equals("扇形")) {
			selectColorContainer.setVisibility(View.VISIBLE);
			lineColorContainer.setVisibility(View.VISIBLE);
			colorView.findViewById(R.id.line2).setVisibility(View.VISIBLE);
			colorView.findViewById(R.id.line3).setVisibility(View.VISIBLE);
		}else if (newAppSettings.layoutType.equals("基本")) {
			// With the other layout type the two rows and their line2 and line3 views are removed
			// from layout; a layoutType matching neither string leaves all four as they were.
			selectColorContainer.setVisibility(View.GONE);
			lineColorContainer.setVisibility(View.GONE);
			colorView.findViewById(R.id.line2).setVisibility(View.GONE);
			colorView.findViewById(R.id.line3).setVisibility(View.GONE);
		}
	}

	/**
	 * Each row opens the color dialog with its swatch's pixel (1,1), the swatch's background
	 * color, as the start value and passes the swatch and hex field to update on OK.
	 */
	private void initColorContainers(){
		backgroundColorContainer = (LinearLayout)colorView.findViewById(R.id.background_color);
		iconColorContainer = (LinearLayout)colorView.findViewById(R.id.icon_color);
		lineColorContainer = (LinearLayout)colorView.findViewById(R.id.line_color);
		selectColorContainer =(LinearLayout)colorView.findViewById(R.id.select_color);
		
		backgroundColorContainer.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
					showColorDialog(PrefKeys.BACKGROUND_COLOR,backgroundColorPicker.getDrawingCache().getPixel(1,1),backgroundColorPicker,backgroundColorHex);
			}
		});
		
		iconColorContainer.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
					showColorDialog(PrefKeys.ICON_COLOR,iconColorPicker.getDrawingCache().getPixel(1,1),iconColorPicker,iconColorHex);
			}
		});
		
		selectColorContainer.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
					showColorDialog(PrefKeys.SELECT_COLOR,selectColorPicker.getDrawingCache().getPixel(1,1),selectColorPicker,selectColorHex);
			}
		});
		
		lineColorContainer.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
					showColorDialog(PrefKeys.LINE_COLOR,lineColorPicker.getDrawingCache().getPixel(1,1),lineColorPicker,lineColorHex);
			}
		});
	}

	/**
	 * Each watcher rereads its field; six or eight characters are parsed by hexToColor, saved and
	 * shown on the swatch, and any other length sets an error. Background and icon edits reach
	 * both stores through saveColor.
	 */
	private void initHexWatchers(){
		backgroundColorHex.addTextChangedListener(new TextWatcher(){
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after){	
			}
			@Override
			public void onTextChanged(CharSequence s, int start, int before,int count){
				String colorString = backgroundColorHex.getText().toString();
				if (colorString.length()!=6 && colorString.length()!=8){
					backgroundColorHex.setError("Invalid Color Length");
				}else{
					int color = ColorPickerDialog.hexToColor(colorString);
					saveColor(PrefKeys.BACKGROUND_COLOR, color);
					backgroundColorPicker.setBackgroundColor(color);
				}
			}
			@Override
			public void afterTextChanged(Editable s){
			}
		});
		
		iconColorHex.addTextChangedListener(new TextWatcher(){
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after){
			}
			@Override
			public void onTextChanged(CharSequence s, int start, int before,int count){
				String colorString = iconColorHex.getText().toString();
				if (colorString.length()!=6 && colorString.length()!=8){
					iconColorHex.setError("Invalid Color Length");
				}else{
					int color = ColorPickerDialog.hexToColor(colorString);
					saveColor(PrefKeys.ICON_COLOR, color);
					iconColorPicker.setBackgroundColor(color);
				}
			}
			@Override
			public void afterTextChanged(Editable s){
			}
		});
		
		selectColorHex.addTextChangedListener(new TextWatcher(){
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after){
			}
			@Override
			public void onTextChanged(CharSequence s, int start, int before,int count){
				String colorString = selectColorHex.getText().toString();
				if (colorString.length()!=6 && colorString.length()!=8){
					selectColorHex.setError("Invalid Color Length");
				}else{
					int color = ColorPickerDialog.hexToColor(colorString);
					saveColor(PrefKeys.SELECT_COLOR, color);
					selectColorPicker.setBackgroundColor(color);
				}
			}
			@Override
			public void afterTextChanged(Editable s){		
			}
		});
		
		lineColorHex.addTextChangedListener(new TextWatcher(){
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after){
			}
			@Override
			public void onTextChanged(CharSequence s, int start, int before,int count){
				String colorString = lineColorHex.getText().toString();
				if (colorString.length()!=6 && colorString.length()!=8){
					lineColorHex.setError("Invalid Color Length");
				}else{
					int color = ColorPickerDialog.hexToColor(colorString);
					saveColor(PrefKeys.LINE_COLOR, color);
					lineColorPicker.setBackgroundColor(color);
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
		// With a 60x40 swatch and zero padding, bounds are (0,0,60,40) and the drawable gets
		// (1,1,59,39).
		bounds.right = backgroundColorPicker.getWidth() - getPaddingRight();
		bounds.top = getPaddingTop();
		bounds.bottom = backgroundColorPicker.getHeight() - getPaddingBottom();

		RectF drawableBounds = new RectF(bounds.left + 1, bounds.top + 1,
				bounds.right - 1, bounds.bottom - 1);

		float density = 1.0f;
		// A quarter of the swatch height by integer division, times a fixed density of 1: a height
		// of 42 gives 10.
		int borderRadius = (int) ((backgroundColorPicker.getHeight() / 4) * density);
		pickerDrawable = new ColorPickerDrawable(borderRadius);
		pickerDrawable.setBounds(Math.round(drawableBounds.left),Math.round(drawableBounds.top),Math.round(drawableBounds.right),Math.round(drawableBounds.bottom));
	}
	
	/**
	 * Refreshes only colors and row visibility; this panel keeps no locked state.
	 */
	@Override
	public void invalidate(){
		super.invalidate();
		refreshColors();
	}
}

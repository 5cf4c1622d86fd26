/*
 * Builds an options panel by inflating a layout into this LinearLayout and wiring each option
 * row's container and check box to listener objects that receive this view. It also binds three
 * seek bars, each ranging 0 to 30, to vibration values. Check boxes and seek bars are filled from
 * the settings objects that SettingsManager and PieSettingsManager return for key 1, and they are
 * refilled whenever the window regains focus. A seek bar change is written back only when a drag
 * ends: the code reads the settings, changes one field and saves. invalidate is overridden so each
 * call also switches which rows are visible, based on the stored style.
 */
package ace.jun.view;

import ace.jun.settings.AppSettings;
import ace.jun.settings.PieSettings;
import ace.jun.settings.PieSettingsManager;
import ace.jun.settings.SettingsManager;
import ace.jun.util.DisplayHelper;
import ace.jun.simplecontrol.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public class OptionView extends LinearLayout implements SeekBar.OnSeekBarChangeListener{
	/**
	 * Set before initView in every constructor, because initView and everything it calls use it
	 * for inflation and for settings lookups.
	 */
	Context context;
	private LinearLayout optionLayout;	//布局容器
	
	LinearLayout optionContainer;
	/**
	 * Package-private, like the check boxes and edit texts, so classes in this package, such as
	 * the listeners constructed with this view, can reach them.
	 */
	Button optionButton;
	
	private LinearLayout backgroundContainer;
	CheckBox backgroundCheck;
	private LinearLayout longClickContainer;
	CheckBox longClickCheck;
	private LinearLayout autoHideContainer;
	CheckBox autoHideCheck;
	private LinearLayout outHideContainer;
	CheckBox outHideCheck;
	private LinearLayout animContainer;
	CheckBox animCheck;
	EditText autoHideEdit;
	EditText outHideEdit;
	private ImageButton autoHideSaveButton;
	private ImageButton outHideSaveButton;
	
	private LinearLayout vibeContainer;
	private SeekBar vibeSeek;
	/**
	 * Holds the last user-driven position, but onStopTrackingTouch reassigns it from the seek bar
	 * itself before saving, so the saved value does not depend on earlier progress events.
	 */
	private int progress;
	
	private LinearLayout pieFocusVibeContainer;
	private LinearLayout pieSelectVibeContainer;
	private SeekBar pieFocusVibeSeek;
	private SeekBar pieSelectVibeSeek;
	
	@SuppressWarnings("deprecation")
	public OptionView(Context context) {
		super(context);
		this.context=context;
		initView();
	}    
	public OptionView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
		initView();
	}	
	public OptionView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context=context;
		initView();
	}
	/**
	 * Order matters: the layout is inflated first, then every init method looks up its views, then
	 * refreshChecks and invalidate use those views, and the layout is attached last.
	 */
	private void initView(){
		
		LayoutInflater inflater=(LayoutInflater)context.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        // Inflating with a null root drops the root's XML layout parameters, which is why they are
        // set by hand on the next line.
        optionLayout=(LinearLayout)inflater.inflate(R.layout.option_layout, null);
        optionLayout.setLayoutParams(layoutParams);
        
		optionContainer=(LinearLayout)optionLayout.findViewById(R.id.option_container);
		optionButton=(Button)optionLayout.findViewById(R.id.bt_option);
		
		optionButton.setOnClickListener(new OptionButtonClickListener(this));
		
		// Each init method finds its views inside optionLayout and must run before refreshChecks,
		// which uses every check box and seek bar.
		initAnimOption();
		initBackgroundOption();
		initAutoHideOption();
		initOutHideOption();
		initLongClickOption();
		initVibeOption();
		initPieFocusOption();
		initPieSelectOption();
		
		// invalidate reads the container fields set by the init methods, so calling it before them
		// would dereference null fields.
		refreshChecks();
		this.invalidate();
		// optionLayout was inflated without a parent, so optionContainer is not shown at this
		// point and the layout is added here.
		if(!optionContainer.isShown()){
			addView(optionLayout);
		}
	}
	
	private void initBackgroundOption(){
		backgroundCheck=(CheckBox)optionLayout.findViewById(R.id.ch_background);
		backgroundContainer=(LinearLayout)optionLayout.findViewById(R.id.background_container);
		backgroundContainer.setOnClickListener(new BackgroundContainerClickListener(this));
		backgroundCheck.setOnClickListener(new BackgroundCheckListener(this));
		
	}
	private void initAnimOption(){
		animCheck=(CheckBox)optionLayout.findViewById(R.id.ch_anim);
		animContainer=(LinearLayout)optionLayout.findViewById(R.id.anim_container);
		animContainer.setOnClickListener(new AnimContainerClickListener(this));
		animCheck.setOnClickListener(new AnimCheckListener(this));
	}
	private void initLongClickOption(){
		
		longClickCheck=(CheckBox)optionLayout.findViewById(R.id.ch_longclick);
		longClickContainer=(LinearLayout)optionLayout.findViewById(R.id.longclick_container);
		longClickContainer.setOnClickListener(new LongClickContainerClickListener(this));
		longClickCheck.setOnClickListener(new LongClickCheckListener(this));
	}
	
	private void initAutoHideOption(){
		autoHideContainer=(LinearLayout)optionLayout.findViewById(R.id.autohide_container);
		autoHideCheck=(CheckBox)optionLayout.findViewById(R.id.ch_autohide);
		autoHideEdit=(EditText)optionLayout.findViewById(R.id.ed_autohide);
		autoHideSaveButton=(ImageButton)optionLayout.findViewById(R.id.ib_saveautohide);
		
		// Concatenating with "" yields a String, so the CharSequence overload of setText is used
		// and the number is shown as text. This edit text, like the out-hide one, is set only here
		// and not in refreshChecks.
		autoHideEdit.setText(""+SettingsManager.getInstance(context).getSettings(1).autoHideTime);

		autoHideContainer.setOnClickListener(new AutoHideContainerClickListener(this));
		autoHideCheck.setOnClickListener(new AutoHideCheckListener(this));
		autoHideSaveButton.setOnClickListener(new AutoHideSaveListener(this));
	}
	private void initOutHideOption(){
		outHideContainer=(LinearLayout)optionLayout.findViewById(R.id.outhide_container);
		outHideCheck=(CheckBox)optionLayout.findViewById(R.id.ch_outhide);
		outHideEdit=(EditText)optionLayout.findViewById(R.id.ed_outhide);
		outHideSaveButton=(ImageButton)optionLayout.findViewById(R.id.ib_saveouthide);
		
		outHideEdit.setText(""+SettingsManager.getInstance(context).getSettings(1).outHideTime);
		
		outHideContainer.setOnClickListener(new OutHideContainerClickListener(this));
		outHideCheck.setOnClickListener(new OutHideCheckListener(this));
		outHideSaveButton.setOnClickListener(new OutHideSaveListener(this));
	}
	
	private void initVibeOption(){
		vibeContainer=(LinearLayout)optionLayout.findViewById(R.id.vibe_container);
		AppSettings settings=SettingsManager.getInstance(context).getSettings(1);
		vibeSeek = (SeekBar)optionLayout.findViewById(R.id.sb_vibe);
		// With a max of 30, progress and the saved vibration stay within 0 to 30, and setProgress
		// clamps a stored value outside that range.
		vibeSeek.setMax(30);
		vibeSeek.setProgress(settings.vibration);
		// One listener, this view, serves all three vibration seek bars, and onStopTrackingTouch
		// tells them apart by reference.
		vibeSeek.setOnSeekBarChangeListener(this);
	}
	private void initPieFocusOption(){
		pieFocusVibeContainer=(LinearLayout)optionLayout.findViewById(R.id.vibe_container_piefocus);
		PieSettings settings=PieSettingsManager.getInstance(context).getSettings(1);
		pieFocusVibeSeek = (SeekBar)optionLayout.findViewById(R.id.sb_vibe_piefocus);
		pieFocusVibeSeek.setMax(30);
		pieFocusVibeSeek.setProgress(settings.focusVibration);
		pieFocusVibeSeek.setOnSeekBarChangeListener(this);
	}
	private void initPieSelectOption(){
		pieSelectVibeContainer=(LinearLayout)optionLayout.findViewById(R.id.vibe_container_pieselect);
		PieSettings settings=PieSettingsManager.getInstance(context).getSettings(1);
		pieSelectVibeSeek = (SeekBar)optionLayout.findViewById(R.id.sb_vibe_pieselect);
		pieSelectVibeSeek.setMax(30);
		pieSelectVibeSeek.setProgress(settings.selectVibration);
		pieSelectVibeSeek.setOnSeekBarChangeListener(this);
	}
	
	/**
	 * Re-reads both settings objects each time, so values changed elsewhere show up. Each stored
	 * flag is turned into a checked state through DisplayHelper.isEnabled.
	 */
	private void refreshChecks(){
		AppSettings settings=SettingsManager.getInstance(context).getSettings(1);
		PieSettings pieSettings=PieSettingsManager.getInstance(context).getSettings(1);
		animCheck.setChecked(DisplayHelper.getInstance(context).isEnabled(settings.anim));
		backgroundCheck.setChecked(DisplayHelper.getInstance(context).isEnabled(settings.background));
		longClickCheck.setChecked(DisplayHelper.getInstance(context).isEnabled(settings.longClick));
		autoHideCheck.setChecked(DisplayHelper.getInstance(context).isEnabled(settings.autoHide));
		outHideCheck.setChecked(DisplayHelper.getInstance(context).isEnabled(settings.outHide));
		vibeSeek.setProgress(settings.vibration);
		pieFocusVibeSeek.setProgress(pieSettings.focusVibration);
		pieSelectVibeSeek.setProgress(pieSettings.selectVibration);
	}
    
    /**
     * Flips the box's checked state, for example from checked to unchecked.
     */
    final void setCheck(CheckBox c){
		if(c.isChecked())
			c.setChecked(false);
		else
			c.setChecked(true);
	}
    
	/**
	 * Runs on every no-argument invalidate call, including the explicit one in initView, and
	 * re-reads the style each time. Any style other than the compared string takes the else branch
	 * and shows the non-pie rows.
	 */
	@Override
	public void invalidate(){
		super.invalidate();
		AppSettings settings=SettingsManager.getInstance(context).getSettings(1);
		// the pie style only shows the pie vibration options
		if((settings.style).equals("扇形")) {
			autoHideContainer.setVisibility(View.GONE);
			outHideContainer.setVisibility(View.GONE);
			vibeContainer.setVisibility(View.GONE);
			backgroundContainer.setVisibility(View.GONE);
			// The views with ids line2, line3 and line4 are hidden together with their rows, and
			// line7 is shown only with the pie rows.
			optionLayout.findViewById(R.id.line2).setVisibility(View.GONE);
			optionLayout.findViewById(R.id.line3).setVisibility(View.GONE);
			optionLayout.findViewById(R.id.line4).setVisibility(View.GONE);
			pieFocusVibeContainer.setVisibility(View.VISIBLE);
			pieSelectVibeContainer.setVisibility(View.VISIBLE);
			optionLayout.findViewById(R.id.line7).setVisibility(View.VISIBLE);
		} else {
			autoHideContainer.setVisibility(View.VISIBLE);
			outHideContainer.setVisibility(View.VISIBLE);
			vibeContainer.setVisibility(View.VISIBLE);
			backgroundContainer.setVisibility(View.VISIBLE);
			optionLayout.findViewById(R.id.line2).setVisibility(View.VISIBLE);
			optionLayout.findViewById(R.id.line3).setVisibility(View.VISIBLE);
			optionLayout.findViewById(R.id.line4).setVisibility(View.VISIBLE);
			pieFocusVibeContainer.setVisibility(View.GONE);
			pieSelectVibeContainer.setVisibility(View.GONE);
			optionLayout.findViewById(R.id.line7).setVisibility(View.GONE);
		}
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// setProgress calls from initialisation and refreshChecks arrive with fromUser false and
		// are ignored here.
		if(fromUser){
			this.progress=progress;
		}
	}
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	
	}
	@Override
	public void onStopTrackingTouch(SeekBar arg0) {
		// Reads the final position from the seek bar that was released, so the value is correct
		// even if no user progress event came before.
		progress=arg0.getProgress();
		if(arg0==vibeSeek){
			// Fetches the current settings, changes only the vibration field and saves, so the
			// other fields are written back as they were read.
			AppSettings settings=SettingsManager.getInstance(context).getSettings(1);
			settings.vibration=progress;
			SettingsManager.getInstance(context).saveSettings(settings, 1);
		} else if(arg0==pieFocusVibeSeek){
			PieSettings settings=PieSettingsManager.getInstance(context).getSettings(1);
			settings.focusVibration=progress;
			PieSettingsManager.getInstance(context).saveSettings(settings, 1);
		} else {
			PieSettings settings=PieSettingsManager.getInstance(context).getSettings(1);
			settings.selectVibration=progress;
			PieSettingsManager.getInstance(context).saveSettings(settings, 1);
		}
	}
	@Override
    public void onWindowFocusChanged(boolean hasWindowFocus){
        super.onWindowFocusChanged(hasWindowFocus);
        // Regaining focus resyncs the checks and seek bars with settings that may have changed
        // while the window was unfocused.
        if(hasWindowFocus)
        	refreshChecks();
    }

	

}

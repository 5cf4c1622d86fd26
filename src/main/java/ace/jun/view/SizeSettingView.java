/*
 * Shows three seek bars, for navigation height, icon size and pie inner radius. Each maps a pixel
 * range taken from dimension resources onto a progress that starts at zero: progress is the value
 * minus the minimum, and max is the maximum minus the minimum. initView inflates the layout, hands
 * the size and default buttons to listener objects and then fills the bars from stored settings.
 * When a drag ends, the pixel value is rebuilt from progress and both settings objects are saved.
 * invalidate also resyncs the bars and the inner-radius row's visibility.
 */
package ace.jun.view;

import ace.jun.settings.AppSettings;
import ace.jun.settings.PieSettings;
import ace.jun.settings.PieSettingsManager;
import ace.jun.settings.SettingsManager;
import ace.jun.simplecontrol.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public class SizeSettingView extends LinearLayout implements SeekBar.OnSeekBarChangeListener {
	Context context;
	private LinearLayout sizeLayout;
	
	LinearLayout seekContainer;
	Button sizeButton;
	ImageButton sizeDefaultButton;
	
	private SeekBar naviHeightSeek;
	private SeekBar iconSizeSeek;
    private SeekBar innerSizeSeek;
	
	/**
	 * Holds an absolute pixel value, the minimum dimension plus progress, not the raw seek bar
	 * progress.
	 */
	private int pendingProgress;


	@SuppressWarnings("deprecation")
	public SizeSettingView(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	public SizeSettingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	public SizeSettingView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initView();
	}

	private void initView() {

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LayoutParams layoutParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		// A null root discards the XML root's layout parameters, so the ones built above are
		// applied by hand.
		sizeLayout = (LinearLayout) inflater.inflate(R.layout.size_layout, null);
		sizeLayout.setLayoutParams(layoutParams);

		seekContainer = (LinearLayout) sizeLayout.findViewById(R.id.seek_container);
		sizeButton = (Button) sizeLayout.findViewById(R.id.bt_size);
		sizeDefaultButton = (ImageButton) sizeLayout.findViewById(R.id.bt_sizeDefault);
		
		sizeButton.setOnClickListener(new SizeButtonListener(this));
		sizeDefaultButton.setOnClickListener(new SizeDefaultButtonListener(this));

		initSeekBars();
		if (!sizeLayout.isShown()) {
			addView(sizeLayout);
		}

	}

	private void initSeekBars(){
		AppSettings settings = SettingsManager.getInstance(context).getSettings(1);
		PieSettings pieSettings = PieSettingsManager.getInstance(context).getSettings(1);
		int naviheight = settings.naviHeight;
		int itemSize = settings.iconSize;
		int innerSize = pieSettings.innerRadius;

		naviHeightSeek = (SeekBar) sizeLayout.findViewById(R.id.seekbar_naviheight);
		// The listener is attached before setProgress, but that call reports fromUser false, so
		// onProgressChanged ignores it.
		naviHeightSeek.setOnSeekBarChangeListener(this);
		// For example, with a minimum of 40 px and a maximum of 100 px the max is 60, and a stored
		// height of 70 gives progress 30. A stored value below the minimum would give a negative
		// progress, which SeekBar clamps to 0.
		naviHeightSeek.setMax(getResources().getDimensionPixelSize(R.dimen.navi_max_height) - getResources().getDimensionPixelSize(R.dimen.navi_min_height));
		naviHeightSeek.setProgress(naviheight - getResources().getDimensionPixelSize(R.dimen.navi_min_height));

		iconSizeSeek = (SeekBar) sizeLayout.findViewById(R.id.seekbar_iconsize);
		iconSizeSeek.setOnSeekBarChangeListener(this);
		iconSizeSeek.setMax(getResources().getDimensionPixelSize(R.dimen.item_icon_max_size) - getResources().getDimensionPixelSize(R.dimen.item_icon_min_size));
		iconSizeSeek.setProgress(itemSize - getResources().getDimensionPixelSize(R.dimen.item_icon_min_size));

		innerSizeSeek = (SeekBar) sizeLayout.findViewById(R.id.seekbar_innersize);
		innerSizeSeek.setOnSeekBarChangeListener(this);
		innerSizeSeek.setMax(getResources().getDimensionPixelSize(R.dimen.qc_radius_start_max) - getResources().getDimensionPixelSize(R.dimen.qc_radius_start_min));
		innerSizeSeek.setProgress(innerSize - getResources().getDimensionPixelSize(R.dimen.qc_radius_start_min));
	}
	
    /**
     * Public so that outside callers can resync. It also runs from invalidate, and it converts
     * each stored pixel value back to progress with the same minimum offsets used in initSeekBars.
     */
    public void updateSeekBars(){
    	AppSettings settings = SettingsManager.getInstance(context).getSettings(1);
		PieSettings pieSettings = PieSettingsManager.getInstance(context).getSettings(1);
		int naviheight = settings.naviHeight;
		int iconSize = settings.iconSize;
		int innerSize = pieSettings.innerRadius;

		naviHeightSeek.setProgress(naviheight - getResources().getDimensionPixelSize(R.dimen.navi_min_height));
		iconSizeSeek.setProgress(iconSize - getResources().getDimensionPixelSize(R.dimen.item_icon_min_size));
		innerSizeSeek.setProgress(innerSize - getResources().getDimensionPixelSize(R.dimen.qc_radius_start_min));
		
		// the inner radius only applies to the pie style
		if ((settings.style).equals("扇形")) {
			sizeLayout.findViewById(R.id.inner_container).setVisibility(View.VISIBLE);
			sizeLayout.findViewById(R.id.line2).setVisibility(View.VISIBLE);
		} else if ((settings.style).equals("基本")) {
			sizeLayout.findViewById(R.id.inner_container).setVisibility(View.GONE);
			sizeLayout.findViewById(R.id.line2).setVisibility(View.GONE);
		}
    }
    
	@Override
	public void invalidate(){
		super.invalidate();
		updateSeekBars();
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		if (fromUser) {
			if (seekBar == naviHeightSeek) {
				// For example, a navigation minimum of 40 px with progress 25 gives 65 px.
				pendingProgress = getResources().getDimensionPixelSize(R.dimen.navi_min_height) + progress;
			} else if (seekBar == iconSizeSeek) {
				pendingProgress = getResources().getDimensionPixelSize(R.dimen.item_icon_min_size) + progress;
			} else if (seekBar == innerSizeSeek) {
				pendingProgress = getResources().getDimensionPixelSize(R.dimen.qc_radius_start_min) + progress;
			}
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		AppSettings settings = SettingsManager.getInstance(context).getSettings(1);
		PieSettings pieSettings = PieSettingsManager.getInstance(context).getSettings(1);
		// Recomputes pendingProgress from the bar's final position with fromUser forced to true,
		// so the value saved below belongs to the bar just released.
		onProgressChanged(seekBar, seekBar.getProgress(), true);
		if (seekBar == naviHeightSeek) {
			// Navigation height and icon size are written to both settings objects so they stay
			// equal. The inner radius exists only in the pie settings.
			settings.naviHeight = pendingProgress;
			pieSettings.naviHeight = pendingProgress;
		} else if (seekBar == iconSizeSeek) {
			settings.iconSize = pendingProgress;
			pieSettings.iconSize = pendingProgress;
		} else if (seekBar == innerSizeSeek) {
			pieSettings.innerRadius = pendingProgress;
		}
		// Both settings objects are saved on every release, even when only one of them changed.
		SettingsManager.getInstance(context).saveSettings(settings, 1);
		PieSettingsManager.getInstance(context).saveSettings(pieSettings, 1);
	}
	
}

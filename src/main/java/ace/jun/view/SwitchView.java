/*
 * Shows left, right and bottom image buttons whose images reflect per-orientation flags in the
 * settings for key 1. Clicks go to listener objects constructed with this view. updateImages uses
 * DisplayHelper.isPortrait to choose the portrait or landscape flags, and for each button a flag
 * equal to 1 selects the first drawable and any other value selects the second. Images are
 * refreshed on every invalidate call and on portrait or landscape configuration changes while the
 * window has focus.
 */
package ace.jun.view;

import ace.jun.settings.AppSettings;
import ace.jun.settings.SettingsManager;
import ace.jun.util.DisplayHelper;
import ace.jun.simplecontrol.R;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.LinearLayout;

public class SwitchView extends LinearLayout{
	Context context;
	private LinearLayout switchLayout;
	
	ImageButton leftButton;
	ImageButton rightButton;
	ImageButton bottomButton;
	
	/**
	 * Mirrors window focus as last reported to onWindowFocusChanged. It gates the image refresh in
	 * onConfigurationChanged.
	 */
	private boolean focused;
	
	private final String TAG="SwitchView";
	
	public SwitchView(Context context) {
		super(context);
		this.context=context;
		initView();
	}    
	public SwitchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
		initView();
	}	
	public SwitchView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context=context;
		initView();
	}
	private void initView(){
		
		LayoutInflater inflater=(LayoutInflater)context.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        switchLayout=(LinearLayout)inflater.inflate(R.layout.switch_layout, null);
        switchLayout.setLayoutParams(layoutParams);
        
        leftButton=(ImageButton)switchLayout.findViewById(R.id.left);
        rightButton=(ImageButton)switchLayout.findViewById(R.id.right);
        bottomButton=(ImageButton)switchLayout.findViewById(R.id.bottom);
        // Rotation is a property of the view, not of the drawable, so these turns of 90 and -90
        // degrees persist when updateImages later swaps the images.
        leftButton.setRotation(90);
        rightButton.setRotation(-90);
        
        leftButton.setOnClickListener(new SwitchLeftListener(this));
        rightButton.setOnClickListener(new SwitchRightListener(this));
        bottomButton.setOnClickListener(new SwitchBottomListener(this));
        
		if(!switchLayout.isShown()){
			addView(switchLayout);
		}
	}
	
	// each orientation keeps its own switch states
	public void updateImages(){
		// Reads the settings again on every call, so a flag saved elsewhere shows up the next time
		// this runs.
		AppSettings settings=SettingsManager.getInstance(context).getSettings(1);
		if(DisplayHelper.getInstance(context).isPortrait()){
			if(settings.leftPortrait==1)
				leftButton.setImageDrawable(context.getResources().
						getDrawable(com.anzhi.adssdk.R.drawable.ratingbar_small));	
			else
				leftButton.setImageDrawable(context.getResources().
						getDrawable(com.anzhi.adssdk.R.drawable.now));
			if(settings.rightPortrait==1)
				rightButton.setImageDrawable(context.getResources().
						getDrawable(R.drawable.ic_right_on));	
			else
				rightButton.setImageDrawable(context.getResources().
						getDrawable(R.drawable.ic_right_off));
			if(settings.bottomPortrait==1)
				bottomButton.setImageDrawable(context.getResources().
						getDrawable(com.anzhi.adssdk.R.drawable.ic_installation_normal));	
			else
				bottomButton.setImageDrawable(context.getResources().
						getDrawable(com.anzhi.adssdk.R.drawable.ic_installation_focused));

		}
		else{
			if(settings.leftLandscape==1)
				leftButton.setImageDrawable(context.getResources().getDrawable(com.anzhi.adssdk.R.drawable.ratingbar_small));
			else
				leftButton.setImageDrawable(context.getResources().getDrawable(com.anzhi.adssdk.R.drawable.now));
			if(settings.rightLandscape==1)
				rightButton.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_right_on));	
			else
				rightButton.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_right_off));
			if(settings.bottomLandscape==1)
				bottomButton.setImageDrawable(context.getResources().getDrawable(com.anzhi.adssdk.R.drawable.ic_installation_normal));	
			else
				bottomButton.setImageDrawable(context.getResources().getDrawable(com.anzhi.adssdk.R.drawable.ic_installation_focused));
		}
	}

	@Override
	public void invalidate(){
		super.invalidate();
		updateImages();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig){
		super.onConfigurationChanged(newConfig);
		// While the window lacks focus, an orientation change does not refresh the images; they
		// update on the next invalidate call. Orientations other than landscape and portrait fall
		// through and change nothing.
		if(focused){
			if(newConfig.orientation==Configuration.ORIENTATION_LANDSCAPE){
				Log.d(TAG,"ORIENTATION_LANDSCAPE");
				updateImages();
			}
			else if(newConfig.orientation==Configuration.ORIENTATION_PORTRAIT){
				Log.d(TAG,"ORIENTATION_PORTRAIT");
				updateImages();
			}
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		super.onWindowFocusChanged(hasWindowFocus);
		// Only records the focus state and logs it; it does not refresh the images itself.
		focused=hasWindowFocus;
		Log.d(TAG+"_onWindowFocusChanged",""+focused);
	}
}

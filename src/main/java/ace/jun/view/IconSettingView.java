/*
 * Builds an icon choice panel: one IconItem per name from IconRepository, each item's view
 * appended to a container. When the icons are neither unlocked in AppSettings nor purchased, items
 * at index 4 and above get a disabled, greyed icon. Clicking an enabled icon highlights it and
 * clears the highlight on all others. The confirm button resaves both stores and closes the
 * activity, and the purchase button starts the purchase flow.
 */
package ace.jun.view;

import ace.jun.core.IconItem;
import ace.jun.core.IconRepository;
import ace.jun.purchase.PurchaseHelper;
import ace.jun.settings.AppSettings;
import ace.jun.settings.PieSettings;
import ace.jun.settings.PieSettingsManager;
import ace.jun.settings.SettingsManager;
import ace.jun.simplecontrol.R;
import ace.jun.simplecontrol.UnlockActivity;
import ace.jun.util.DisplayHelper;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public class IconSettingView extends LinearLayout{
	private LinearLayout iconView;
	Button iconsButton;
	private Button purchaseIconsButton;
	LinearLayout iconsContainer;

	/**
	 * One item per icon name, in the same order as their views in iconsContainer; loadIcons fills
	 * it, and refreshIcons and bindClickListeners walk it.
	 */
	IconItem iconItems[];
	Context context;
	
	public IconSettingView(Context context,AttributeSet attrs,int defStyle){
		super(context,attrs,defStyle);
		this.context = context;
		initView();
	}
	
	public IconSettingView(Context context, AttributeSet attrs){
		super(context,attrs);
		this.context = context;
		initView();
	}
	
	public IconSettingView(Context context){
		super(context);
		this.context = context;
		initView();
	}
	
	private void initView(){
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
		iconView = (LinearLayout)inflater.inflate(R.layout.icons_layout, null);
		iconView.setLayoutParams(params);
		
		iconsContainer = (LinearLayout)iconView.findViewById(R.id.icons_container);
		iconsButton = (Button)iconView.findViewById(R.id.bt_icons);
		iconsButton.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v){
				AppSettings appSettings = SettingsManager.getInstance(context).load(1);
				PieSettings pieSettings = PieSettingsManager.getInstance(context).load(1);
				SettingsManager.getInstance(context).save(appSettings,1);
				PieSettingsManager.getInstance(context).save(pieSettings,1);
				((Activity)context).finish();
			}
		});
		
		purchaseIconsButton = (Button)iconView.findViewById(R.id.purchase_icons);
		purchaseIconsButton.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v){
				PurchaseHelper.getInstance(context).startPurchase(UnlockActivity.class);
				((Activity)context).finish();
			}
		});
		
		// iconView has no parent yet, so isShown is false and it is added here.
		if (!iconView.isShown()){
			addView(iconView);
		}
		
		// Icons are loaded before the purchase button is registered with PurchaseHelper and
		// refreshed.
		loadIcons();
		PurchaseHelper.getInstance(context).setIconsPurchaseButton(purchaseIconsButton);
		PurchaseHelper.getInstance(context).refresh();
	}
	
	/**
	 * Appends a view for each name to iconsContainer without clearing it; each IconItem receives a
	 * freshly loaded AppSettings.
	 */
	public void loadIcons(){
		IconRepository iRep = IconRepository.getInstance(context);
		String galleryItems[] = iRep.getIconNames();
		iconItems = new IconItem[galleryItems.length];
		
		for (int i=0;i<galleryItems.length;i++){
			iconItems[i] = new IconItem(context, galleryItems[i], SettingsManager.getInstance(context).load(1));
			iconsContainer.addView(iconItems[i].getView());
		}
	}
	
	/**
	 * Clears every highlight and refreshes each item, then applies the lock.
	 */
	public void refreshIcons(){
		AppSettings appSettings = SettingsManager.getInstance(context).load(1);
		boolean canUseAll = DisplayHelper.getInstance(context).isEnabled(appSettings.iconsUnlocked) || PurchaseHelper.getInstance(context).isIconsPurchased();
		
		for (int i=0;i<iconItems.length;i++){
			iconItems[i].getView().setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
			iconItems[i].refresh();
			// Only the first four icons are available without unlocking
			if (!canUseAll && i>3){
				// With 10 icons and no unlock, indices 4 to 9 are disabled, six in all.
				iconItems[i].getIconView().setEnabled(false);
				iconItems[i].setIconColor(context.getResources().getColor(R.color.icon_disable));
			}
		}
	}
	
	/**
	 * Gives each icon a click listener and reapplies the lock. The loop index is copied into a
	 * final local so each listener keeps its own position. Locked icons still get a listener, but
	 * their icon view is disabled, and a disabled view does not run its click listener.
	 */
	public void bindClickListeners(){
		AppSettings appSettings = SettingsManager.getInstance(context).load(1);
		boolean canUseAll = DisplayHelper.getInstance(context).isEnabled(appSettings.iconsUnlocked) || PurchaseHelper.getInstance(context).isIconsPurchased();
		
		for (int i=0; i< iconItems.length;i++){
			final int index = i;
			iconItems[i].getIconView().setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v){
					for (int j=0;j<iconItems.length;j++){
						iconItems[j].getView().setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
					}
					iconItems[index].getView().setBackgroundColor(context.getResources().getColor(R.color.choose_icon_bg));
					iconItems[index].refresh();
				}
			});
			
			if (!canUseAll && i>3){
				iconItems[i].getIconView().setEnabled(false);
				iconItems[i].setIconColor(context.getResources().getColor(R.color.icon_disable));
			}
		}
	}
	
	/**
	 * Each call replaces the icon listeners and reapplies the lock.
	 */
	@Override
	public void invalidate(){
		super.invalidate();
		bindClickListeners();
	}
}

/*
 * Builds the button settings screen from the settings read with index 1. It shows a three-column
 * drag-and-drop grid holding the stored button keys in order, one spinner for the button style,
 * and three spinners for the per-button actions. saveGridOrder writes the grid's current first
 * three keys back to buttonOrder1 to buttonOrder3 and saves. invalidate and regaining window focus
 * only re-notify the grid adapter.
 */
package ace.jun.view;

import ace.jun.b.AppSettings;
import ace.jun.d.GridItem;
import ace.jun.d.ContextHolder;
import ace.jun.b.SettingsManager;
import ace.jun.dynamicgrid.DynamicGridAdapter;
import ace.jun.dynamicgrid.DynamicGridView;
import ace.jun.simplecontrol.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import java.util.ArrayList;

public class ButtonSettingView extends LinearLayout{
	
	private LinearLayout rootView;

    /**
     * Raw list of GridItem objects backing the grid adapter, rebuilt on each setupGrid call.
     */
    private ArrayList items;

	DynamicGridView gridView;
	private DynamicGridAdapter gridAdapter;
	
	LinearLayout container;
	Button mButtonButton;
	
	
	/**
	 * context is assigned before initView, because every setup step reads the settings and
	 * inflates through it.
	 */
	public ButtonSettingView(Context context)
	{
		super(context);
		this.context = context;
		initView();
	}
	
	public ButtonSettingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	public ButtonSettingView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		initView();
	}


	/**
	 * setupGrid must run before refreshGrid because it creates gridAdapter. Each setup method
	 * reads the same AppSettings instance fetched here.
	 */
	private void initView(){
        AppSettings appSettings;
        appSettings = SettingsManager.getInstance(context).getSettings(1);

		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        rootView = (LinearLayout)inflater.inflate(R.layout.button_layout, null);
        rootView.setLayoutParams(params);

		container=(LinearLayout)rootView.findViewById(R.id.button_container);
		mButtonButton=(Button)rootView.findViewById(R.id.bt_button);
		mButtonButton.setOnClickListener(new ButtonClickListener(this));


        setupGrid(appSettings);

        setupStyleSpinner(appSettings);

        setupSpinners(appSettings);

        refreshGrid();

		// The freshly inflated tree is not attached yet, so container is not shown and the tree is
		// added.
		if(!container.isShown()){
			addView(rootView);
		}

	}


    private void refreshGrid(){
        gridAdapter.notifyDataSetChanged();
    }

    /**
     * Expects at least three grid positions, each holding a GridItem. The keys at positions 0, 1
     * and 2 become buttonOrder1 to buttonOrder3. Settings are re-read here, so this method changes
     * only those three fields before saving.
     */
    public void saveGridOrder() {
        AppSettings appSettings = SettingsManager.getInstance(context).getSettings(1);
        appSettings.buttonOrder1 = (((GridItem) gridView.getItemAtPosition(0)).buttonKey);
        appSettings.buttonOrder2 = (((GridItem) gridView.getItemAtPosition(1)).buttonKey);
        appSettings.buttonOrder3 = (((GridItem) gridView.getItemAtPosition(2)).buttonKey);

        SettingsManager.getInstance(context).saveSettings(appSettings, 1);
    }

    /**
     * The list order sets the initial grid order, with buttonOrder1 first. The adapter is given
     * the same column count of three as the grid.
     */
    public void setupGrid(AppSettings appSettings) {
        items = new ArrayList();
        GridItem item = new GridItem();
        item.buttonKey = appSettings.buttonOrder1;
        items.add(item);
        item = new GridItem();
        item.buttonKey = appSettings.buttonOrder2;
        items.add(item);
        item = new GridItem();
        item.buttonKey = appSettings.buttonOrder3;
        items.add(item);


        gridView = (DynamicGridView) rootView.findViewById(R.id.dynamic_grid);
        gridView.setNumColumns(3);
        gridAdapter = new DynamicGridAdapter(context, items, 3);
        gridView.setAdapter(gridAdapter);

        gridView.setOnDropListener(new GridDropListener(this));
        gridView.setOnDragListener(new GridDragListener(this));
        gridView.setOnItemLongClickListener(new GridLongClickListener(this));
        gridView.setOnItemClickListener(new GridItemClickListener(this));
        gridView.startEditMode();
    }

    /**
     * Maps the stored style label to a spinner index by matching it against the array's labels. An
     * unmatched label leaves the selection unchanged, and a null buttonStyle throws
     * NullPointerException.
     */
    public void setupStyleSpinner(AppSettings appSettings){

        final String mBtStyleGroup[] = new String[]{"基本", "扇形"};

        ArrayAdapter<String> mStyleAdapter = new ArrayAdapter<String>(ContextHolder.getInstance(context).getContext(),
                android.R.layout.simple_spinner_dropdown_item, mBtStyleGroup);
        final Spinner mStyleSpinner = (Spinner) rootView.findViewById(R.id.sp_style);
        mStyleSpinner.setAdapter(mStyleAdapter);
        mStyleSpinner.setOnItemSelectedListener(new StyleSelectedListener(this,mStyleSpinner));

        if (appSettings.buttonStyle.equals("基本")){
            mStyleSpinner.setSelection(0);
        }else if(appSettings.buttonStyle.equals("扇形")){
            mStyleSpinner.setSelection(1);
        }


    }

    /**
     * One adapter over the four action labels is shared by all three spinners. Each spinner's
     * selection is the index, 0 to 3 in array order, of the label equal to its buttonActionN
     * value. Unmatched values leave the selection unchanged, and null values throw
     * NullPointerException.
     */
    public void setupSpinners(AppSettings appSettings){

        final String mGroupData[] = new String[]{"搜索", "通知", "快速设置", "无"};

        ArrayAdapter<String> mAdapterData = new ArrayAdapter<String>(ContextHolder.getInstance(context).getContext(),
                android.R.layout.simple_spinner_dropdown_item, mGroupData);

        final Spinner mOneSpinner = (Spinner) rootView.findViewById(R.id.sp_one);
        mOneSpinner.setAdapter(mAdapterData);
        mOneSpinner.setOnItemSelectedListener(new OneSelectedListener(this,mOneSpinner));
        if (appSettings.buttonAction1.equals("搜索")){
            mOneSpinner.setSelection(0);
        }else if (appSettings.buttonAction1.equals("通知")){
            mOneSpinner.setSelection(1);
        }else if (appSettings.buttonAction1.equals("快速设置")){
            mOneSpinner.setSelection(2);
        }else if (appSettings.buttonAction1.equals("无")){
            mOneSpinner.setSelection(3);
        }

        final Spinner mTwoSpinner = (Spinner) rootView.findViewById(R.id.sp_two);
        mTwoSpinner.setAdapter(mAdapterData);
        mTwoSpinner.setOnItemSelectedListener(new TwoSelectedListener(this,mTwoSpinner));
        if (appSettings.buttonAction2.equals("搜索")){
            mTwoSpinner.setSelection(0);
        }else if (appSettings.buttonAction2.equals("通知")){
            mTwoSpinner.setSelection(1);
        }else if (appSettings.buttonAction2.equals("快速设置")){
            mTwoSpinner.setSelection(2);
        }else if (appSettings.buttonAction2.equals("无")){
            mTwoSpinner.setSelection(3);
        }

        final Spinner mThreeSpinner = (Spinner) rootView.findViewById(R.id.sp_three);
        mThreeSpinner.setAdapter(mAdapterData);
        mThreeSpinner.setOnItemSelectedListener(new ThreeSelectedListener(this,mThreeSpinner));
        if (appSettings.buttonAction3.equals("搜索")){
            mThreeSpinner.setSelection(0);
        }else if (appSettings.buttonAction3.equals("通知")){
            mThreeSpinner.setSelection(1);
        }else if (appSettings.buttonAction3.equals("快速设置")){
            mThreeSpinner.setSelection(2);
        }else if (appSettings.buttonAction3.equals("无")){
            mThreeSpinner.setSelection(3);
        }
    }
	
	/**
	 * A redraw request also tells the adapter its data changed.
	 */
	@Override
	public void invalidate() {
		super.invalidate();
        refreshGrid();
	}
	
	/**
	 * The grid is refreshed only when focus is gained, not when it is lost.
	 */
	@Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
    	super.onWindowFocusChanged(hasWindowFocus);

        if (hasWindowFocus) {
            refreshGrid();
        }

    }
	
	/**
	 * Used by every setup method; set by each constructor.
	 */
	Context context;
	
}

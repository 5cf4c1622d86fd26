/*
 * Binds a fifteen-button command panel to a CommandButtonVM in both directions. Clicks go from
 * each button's ButtonClickListener into onClick(), which turns the listener's id into a command
 * string for the view model. Labels go the other way: executeBindings() reads the model's
 * liveDataStatus, observes it through local field slot 0, and copies the matching ButtonCommand
 * field onto each button. The bits in dirtyFlags decide which part of a pass runs. invalidateAll()
 * sets them, and so do setViewModel() and LiveData changes arriving through onFieldChange().
 */
package app.databinding;

import ace.jun.simplecontrol.R;
import ace.jun.simplecontrol.viewmodel.CommandButtonVM;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.common.ButtonCommand;
import callback.ButtonClickListener;
import app.util.ViewUtils;

public class ButtonSettingBinding extends ButtonPanelBinding implements ButtonClickListener.ClickHandler {


    /**
     * Slots 16 to 24 are the views that carry no binding work. The root at slot 0 and the fifteen
     * buttons at slots 1 to 15 are mapped without this table.
     */
    public static final SparseIntArray idToIndex;

    static {
        idToIndex = new SparseIntArray();
        idToIndex.put(R.id.cl_button_pressContainer, 16);
        idToIndex.put(R.id.line_button_press, 17);
        idToIndex.put(R.id.tv_button_pressTitle, 18);
        idToIndex.put(R.id.cl_button_longPressContainer, 19);
        idToIndex.put(R.id.tv_button_longPressTitle, 20);
        idToIndex.put(R.id.cl_button_swipeContainer, 21);
        idToIndex.put(R.id.tv_button_swipeTitle, 22);
        idToIndex.put(R.id.tv_button_reset, 23);
        idToIndex.put(R.id.aiv_button_reset, 24);
    }

    /**
     * Bit meanings: 0x1 means liveDataStatus changed, 0x2 means the view model was replaced, and
     * 0x4 means full invalidation from invalidateAll(). The starting value -1 has every bit set.
     */
    public long dirtyFlags = -1;

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        switch (sourceId) {
            case 11: {
                // isNull
                final boolean viewModelJavaLangObjectNull = (viewModel) == (null);
                // A click that arrives before setViewModel(), or after the model is set to null,
                // returns here without sending a command.
                if (viewModelJavaLangObjectNull) {
                    return;
                }
                ((CommandButtonVM) viewModel).setCommand("swipe1");
                break;
            }
            case 5: {
                // isNull
                final boolean viewModelJavaLangObjectNull = (viewModel) == (null);
                if (viewModelJavaLangObjectNull) {
                    return;
                }
                ((CommandButtonVM) viewModel).setCommand("click5");
                break;
            }
            case 1: {
                // isNull
                final boolean viewModelJavaLangObjectNull = (viewModel) == (null);
                if (viewModelJavaLangObjectNull) {
                    return;
                }
                ((CommandButtonVM) viewModel).setCommand("click1");
                break;
            }
            case 6: {
                // isNull
                final boolean viewModelJavaLangObjectNull = (viewModel) == (null);
                if (viewModelJavaLangObjectNull) {
                    return;
                }
                ((CommandButtonVM) viewModel).setCommand("long_click1");
                break;
            }
            case 2: {
                // isNull
                final boolean viewModelJavaLangObjectNull = (viewModel) == (null);
                if (viewModelJavaLangObjectNull) {
                    return;
                }
                ((CommandButtonVM) viewModel).setCommand("click2");
                break;
            }
            case 12: {
                // isNull
                final boolean viewModelJavaLangObjectNull = (viewModel) == (null);
                if (viewModelJavaLangObjectNull) {
                    return;
                }
                ((CommandButtonVM) viewModel).setCommand("swipe2");
                break;
            }
            case 8: {
                // isNull
                final boolean viewModelJavaLangObjectNull = (viewModel) == (null);
                if (viewModelJavaLangObjectNull) {
                    return;
                }
                ((CommandButtonVM) viewModel).setCommand("long_click3");
                break;
            }
            case 3: {
                // isNull
                final boolean viewModelJavaLangObjectNull = (viewModel) == (null);
                if (viewModelJavaLangObjectNull) {
                    return;
                }
                ((CommandButtonVM) viewModel).setCommand("click3");
                break;
            }
            case 13: {
                // isNull
                final boolean viewModelJavaLangObjectNull = (viewModel) == (null);
                if (viewModelJavaLangObjectNull) {
                    return;
                }
                ((CommandButtonVM) viewModel).setCommand("swipe3");
                break;
            }
            case 9: {
                // isNull
                final boolean viewModelJavaLangObjectNull = (viewModel) == (null);
                if (viewModelJavaLangObjectNull) {
                    return;
                }
                ((CommandButtonVM) viewModel).setCommand("long_click4");
                break;
            }
            case 4: {
                // isNull
                final boolean viewModelJavaLangObjectNull = (viewModel) == (null);
                if (viewModelJavaLangObjectNull) {
                    return;
                }
                ((CommandButtonVM) viewModel).setCommand("click4");
                break;
            }
            case 14: {
                // isNull
                final boolean viewModelJavaLangObjectNull = (viewModel) == (null);
                if (viewModelJavaLangObjectNull) {
                    return;
                }
                ((CommandButtonVM) viewModel).setCommand("swipe4");
                break;
            }
            case 10: {
                // isNull
                final boolean viewModelJavaLangObjectNull = (viewModel) == (null);
                if (viewModelJavaLangObjectNull) {
                    return;
                }
                ((CommandButtonVM) viewModel).setCommand("long_click5");
                break;
            }
            case 15: {
                // isNull
                final boolean viewModelJavaLangObjectNull = (viewModel) == (null);
                if (viewModelJavaLangObjectNull) {
                    return;
                }
                ((CommandButtonVM) viewModel).setCommand("swipe5");
                break;
            }
            case 7: {
                // isNull
                final boolean viewModelJavaLangObjectNull = (viewModel) == (null);
                if (viewModelJavaLangObjectNull) {
                    return;
                }
                ((CommandButtonVM) viewModel).setCommand("long_click2");
                break;
            }
        }
    }

    /**
     * All fifteen listeners are final and built once in the constructor. executeBindings() only
     * reattaches these same instances, so no listener objects are created per pass.
     */
    private final View.OnClickListener swipe3Listener;

    private final View.OnClickListener longClick4Listener;

    private final View.OnClickListener click4Listener;

    private final View.OnClickListener swipe4Listener;

    private final View.OnClickListener longClick5Listener;

    private final View.OnClickListener longClick2Listener;

    private final View.OnClickListener click3Listener;

    private final View.OnClickListener swipe5Listener;

    private final View.OnClickListener swipe1Listener;

    private final View.OnClickListener longClick1Listener;

    private final View.OnClickListener click2Listener;

    private final View.OnClickListener swipe2Listener;

    private final View.OnClickListener longClick3Listener;

    private final View.OnClickListener click5Listener;

    private final View.OnClickListener click1Listener;

    public ButtonSettingBinding(DataBindingComponent _bindingComponent, View _root) {
        // 25 slots: the root ConstraintLayout at 0, the fifteen buttons at 1–15 and the nine
        // idToIndex views at 16–24.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 25, null, idToIndex));
    }

    private ButtonSettingBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // Local field count 1 means slot 0 is liveDataStatus, matched by updateLiveDataRegistration(0, ...) in executeBindings() and case
        // 0 in onFieldChange(). Buttons are passed in ButtonPanelBinding's order, so a button's field number
        // differs from its slot: button1 is bindings[5] and button10 is bindings[1]. title
        // receives tv_button_reset (23) and icon receives aiv_button_reset (24).
        super(_bindingComponent, _root, 1
                , (AppCompatImageView) bindings[24]
                , (MaterialButton) bindings[5]
                , (MaterialButton) bindings[1]
                , (MaterialButton) bindings[4]
                , (MaterialButton) bindings[10]
                , (MaterialButton) bindings[6]
                , (MaterialButton) bindings[9]
                , (MaterialButton) bindings[7]
                , (MaterialButton) bindings[8]
                , (MaterialButton) bindings[2]
                , (MaterialButton) bindings[15]
                , (MaterialButton) bindings[11]
                , (MaterialButton) bindings[14]
                , (MaterialButton) bindings[12]
                , (MaterialButton) bindings[13]
                , (MaterialButton) bindings[3]
                , (ConstraintLayout) bindings[19]
                , (ConstraintLayout) bindings[16]
                , (ConstraintLayout) bindings[21]
                , (View) bindings[17]
                , (MaterialTextView) bindings[20]
                , (MaterialTextView) bindings[18]
                , (MaterialTextView) bindings[23]
                , (MaterialTextView) bindings[22]
        );
        // Clears the tags that mapBindings() used to place the buttons. This runs after the super
        // call, once the button fields have been assigned.
        this.button1.setTag(null);
        this.button10.setTag(null);
        this.button11.setTag(null);
        this.button12.setTag(null);
        this.button13.setTag(null);
        this.button14.setTag(null);
        this.button15.setTag(null);
        this.button2.setTag(null);
        this.button3.setTag(null);
        this.button4.setTag(null);
        this.button5.setTag(null);
        this.button6.setTag(null);
        this.button7.setTag(null);
        this.button8.setTag(null);
        this.button9.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets the binding be found from its root view later.
        _root.setTag(R.id.dataBinding, this);
        // Each listener's id equals the slot of the button it is attached to in executeBindings(). For example,
        // button1 is bindings[5] and gets click5Listener (id 5), which sends "click5". Keep slot,
        // id, command and text field in step.
        this.swipe3Listener = new ButtonClickListener(this, 13);
        this.longClick4Listener = new ButtonClickListener(this, 9);
        this.click4Listener = new ButtonClickListener(this, 4);
        this.swipe4Listener = new ButtonClickListener(this, 14);
        this.longClick5Listener = new ButtonClickListener(this, 10);
        this.longClick2Listener = new ButtonClickListener(this, 7);
        this.click3Listener = new ButtonClickListener(this, 3);
        this.swipe5Listener = new ButtonClickListener(this, 15);
        this.swipe1Listener = new ButtonClickListener(this, 11);
        this.longClick1Listener = new ButtonClickListener(this, 6);
        this.click2Listener = new ButtonClickListener(this, 2);
        this.swipe2Listener = new ButtonClickListener(this, 12);
        this.longClick3Listener = new ButtonClickListener(this, 8);
        this.click5Listener = new ButtonClickListener(this, 5);
        this.click1Listener = new ButtonClickListener(this, 1);
        // Sets bit 0x4, so the first executeBindings() both attaches the listeners and fills the
        // texts. It has to come last because that pass uses the listeners just created.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives while this pass
        // runs then sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<ButtonCommand> liveDataStatus = null;
        ButtonCommand buttonCommand = null;
        // Read once into a local, so the whole pass uses one model even if setViewModel() runs
        // meanwhile.
        CommandButtonVM viewModel = this.viewModel;
        String click1Text = null;
        String click2Text = null;
        String click3Text = null;
        String click4Text = null;
        String click5Text = null;
        String longClick1Text = null;
        String longClick2Text = null;
        String longClick3Text = null;
        String longClick4Text = null;
        String longClick5Text = null;
        String swipe1Text = null;
        String swipe2Text = null;
        String swipe3Text = null;
        String swipe4Text = null;
        String swipe5Text = null;
        // dirty flag
        final long dirtyFlagsViewModel = dirtyFlags & 0x7L;
        if (dirtyFlagsViewModel != 0) {


            // read viewModel.liveDataStatus
            if (viewModel != null) {
                // liveDataStatus is read as a plain field. If the model later points it at another
                // LiveData, the new one is only picked up on the next pass, whatever triggers it.
                liveDataStatus = viewModel.liveDataStatus;
            }
            // observe viewModel.liveDataStatus
            updateLiveDataRegistration(0, liveDataStatus);
            // read the current value of viewModel.liveDataStatus
            if (liveDataStatus != null) {
                buttonCommand = liveDataStatus.getValue();
            }
            // With no model, no LiveData or no current value, every text stays null, and each
            // button receives null below.
            if (buttonCommand != null) {
                swipe2Text = buttonCommand.swipe2;
                longClick2Text = buttonCommand.longClick2;
                longClick4Text = buttonCommand.longClick4;
                swipe4Text = buttonCommand.swipe4;
                click3Text = buttonCommand.click3;
                click1Text = buttonCommand.click1;
                click5Text = buttonCommand.click5;
                swipe1Text = buttonCommand.swipe1;
                longClick1Text = buttonCommand.longClick1;
                longClick3Text = buttonCommand.longClick3;
                longClick5Text = buttonCommand.longClick5;
                swipe5Text = buttonCommand.swipe5;
                swipe3Text = buttonCommand.swipe3;
                click4Text = buttonCommand.click4;
                click2Text = buttonCommand.click2;
            }
        }
        // listeners are bound only after a full invalidation
        if ((dirtyFlags & 0x4L) != 0) {

            // Buttons are not paired with listeners and texts by number. button1 gets the click5
            // listener and click5Text, matching its slot 5 in the constructor. Because only bit
            // 0x4 attaches listeners, setViewModel() (0x2) and LiveData changes (0x1) leave them
            // as they are.
            this.button1.setOnClickListener(this.click5Listener);
            this.button10.setOnClickListener(this.click1Listener);
            this.button11.setOnClickListener(this.click4Listener);
            this.button12.setOnClickListener(this.longClick5Listener);
            this.button13.setOnClickListener(this.longClick1Listener);
            this.button14.setOnClickListener(this.longClick4Listener);
            this.button15.setOnClickListener(this.longClick2Listener);
            this.button2.setOnClickListener(this.longClick3Listener);
            this.button3.setOnClickListener(this.click2Listener);
            this.button4.setOnClickListener(this.swipe5Listener);
            this.button5.setOnClickListener(this.swipe1Listener);
            this.button6.setOnClickListener(this.swipe4Listener);
            this.button7.setOnClickListener(this.swipe2Listener);
            this.button8.setOnClickListener(this.swipe3Listener);
            this.button9.setOnClickListener(this.click3Listener);
        }
        // Texts are written whenever any of the three bits was set, using the values read earlier
        // in this same pass.
        if ((dirtyFlagsViewModel) != 0) {

            ViewUtils.setButtonText(this.button1, click5Text);
            ViewUtils.setButtonText(this.button10, click1Text);
            ViewUtils.setButtonText(this.button11, click4Text);
            ViewUtils.setButtonText(this.button12, longClick5Text);
            ViewUtils.setButtonText(this.button13, longClick1Text);
            ViewUtils.setButtonText(this.button14, longClick4Text);
            ViewUtils.setButtonText(this.button15, longClick2Text);
            ViewUtils.setButtonText(this.button2, longClick3Text);
            ViewUtils.setButtonText(this.button3, click2Text);
            ViewUtils.setButtonText(this.button4, swipe5Text);
            ViewUtils.setButtonText(this.button5, swipe1Text);
            ViewUtils.setButtonText(this.button6, swipe4Text);
            ViewUtils.setButtonText(this.button7, swipe2Text);
            ViewUtils.setButtonText(this.button8, swipe3Text);
            ViewUtils.setButtonText(this.button9, click3Text);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero value counts as pending, including the starting -1.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x4 instead of or-ing it in. No pending work is lost,
            // because 0x4 alone already makes the next pass rebind both the texts and the
            // listeners.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the liveDataStatus registration, is observed; any other slot returns false.
        boolean retVal = true;
        switch (localFieldId) {
            case 0: {
                // The unchecked cast relies on executeBindings() registering slot 0 only with a
                // LiveData of ButtonCommand.
                retVal = onChangeLiveDataStatus((LiveData<ButtonCommand>) object, fieldId);
                return retVal;
            }
        }
        return false;
    }

    private boolean onChangeLiveDataStatus(LiveData<ButtonCommand> LiveDataStatus, int fieldId) {
        switch (fieldId) {
            // fieldId 0 sets bit 0x1, which refreshes the texts on the next pass but not the
            // listeners. Returning true reports that a rebind is needed.
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        // Any other field id leaves the flags unchanged.
        return false;
    }

    @Override
    public void setViewModel(CommandButtonVM ViewModel) {
        // The field is written before the flag, so the next executeBindings() reads the new model. Bit 0x2
        // refreshes the texts but not the listeners.
        this.viewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        // Schedules executeBindings() rather than running it at once.
        super.requestRebind();
    }


}

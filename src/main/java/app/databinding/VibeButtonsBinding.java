/*
 * Concrete button-bar binding that maps fourteen views from the inflated layout and wires five
 * touch listeners from the ControlViewModel onto the frames. setViewModel stores the model and
 * marks it dirty. executeBindings later takes and clears the dirty bits under the lock, reads the
 * listeners and assigns them, so changes reach the views only on a binding pass.
 */
package app.databinding;

import ace.jun.simplecontrol.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import control.ControlViewModel;

public class VibeButtonsBinding extends ButtonBarBinding {

  /**
   * Slots 6 to 13 are views found by id; slots 0 to 5 are not listed, and the constructor reads
   * them as the six button frames.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.button_container, 6);
    sViewsWithIds.put(R.id.spaceStart, 7);
    sViewsWithIds.put(R.id.iv_button1, 8);
    sViewsWithIds.put(R.id.iv_button2, 9);
    sViewsWithIds.put(R.id.iv_button3, 10);
    sViewsWithIds.put(R.id.iv_button4, 11);
    sViewsWithIds.put(R.id.iv_button5, 12);
    sViewsWithIds.put(R.id.spaceEnd, 13);
  }

  public long mDirtyFlags = -1;

  public VibeButtonsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }

  private VibeButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass parameter order is fixed, so the slot numbers here must match both that order
    // and the slots filled by mapBindings.
    super(bindingComponent, root, 0,
        (ConstraintLayout) bindings[6],
        (FrameLayout) bindings[0],
        (FrameLayout) bindings[5],
        (FrameLayout) bindings[1],
        (FrameLayout) bindings[4],
        (AppCompatImageView) bindings[8],
        (AppCompatImageView) bindings[9],
        (AppCompatImageView) bindings[10],
        (AppCompatImageView) bindings[11],
        (AppCompatImageView) bindings[12],
        (FrameLayout) bindings[2],
        (View) bindings[13],
        (View) bindings[7],
        (FrameLayout) bindings[3]);
    this.button1Frame.setTag(null);
    this.button2Frame.setTag(null);
    this.button3Frame.setTag(null);
    this.button4Frame.setTag(null);
    this.menuButtonFrame.setTag(null);
    this.vibeButtonFrame.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 marks a full rebind and bit 0x1 a new view model; executeBindings acts when either
      // bit is set.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable ControlViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are read and cleared under the lock, so a setViewModel call arriving during this
      // pass sets its bit again for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ControlViewModel viewModel = mViewModel;
    View.OnTouchListener slot5TouchListener = null;
    View.OnTouchListener slot1TouchListener = null;
    View.OnTouchListener slot4TouchListener = null;
    View.OnTouchListener slot2TouchListener = null;
    View.OnTouchListener slot3TouchListener = null;

    if ((dirtyFlags & 0x3L) != 0) {
        // With no view model, all five listeners stay null, so the assignments below remove any
        // listeners set earlier.
        if (viewModel != null) {
          // read viewModel.slot5TouchListener
          slot5TouchListener = viewModel.getSlot5TouchListener();
          // read viewModel.slot1TouchListener
          slot1TouchListener = viewModel.getSlot1TouchListener();
          // read viewModel.slot4TouchListener
          slot4TouchListener = viewModel.getSlot4TouchListener();
          // read viewModel.slot2TouchListener
          slot2TouchListener = viewModel.getSlot2TouchListener();
          // read viewModel.slot3TouchListener
          slot3TouchListener = viewModel.getSlot3TouchListener();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Listeners are read only in this pass, so a model that swaps its listeners must be set
      // again before the frames pick them up.
      this.button2Frame.setOnTouchListener(slot5TouchListener);
      this.button3Frame.setOnTouchListener(slot1TouchListener);
      this.button4Frame.setOnTouchListener(slot4TouchListener);
      this.menuButtonFrame.setOnTouchListener(slot2TouchListener);
      this.vibeButtonFrame.setOnTouchListener(slot3TouchListener);
    }
  }
}

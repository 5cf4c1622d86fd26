/*
 * A base for full-screen dialogs whose host context is wrapped once and tied to a per-fragment
 * dependency component. On attach, initContextWrapper builds contextWrapper and injectIfNeeded
 * runs; getContext and onGetLayoutInflater then hand out that wrapped context, so views and
 * lookups resolve through the fragment's component. generatedComponent creates the
 * FragmentComponentManager lazily under componentLock. onCreateView fills binding from
 * getLayoutResId before setupContent runs, and onViewCreated stretches the dialog window to match
 * its parent.
 */
package ui;

import ace.jun.simplecontrol.R;
import ace.jun.simplecontrol.app.AppsPickerDialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import app.picker.PickerInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Full-screen data-binding dialog with a fragment component: the subclass names its layout and
 * fills the bound views in setupContent. Injected once, on first attach.
 */
public abstract class ActiveDialog extends DialogFragment implements GeneratedComponentManager<Object> {
   /**
    * Locked only while generatedComponent creates componentManager for the first time.
    */
   public final Object componentLock = new Object();
   /**
    * Volatile, so a thread that reads it as non-null outside the lock also sees a fully built
    * manager.
    */
   public volatile FragmentComponentManager componentManager;
   /**
    * Built at most once, from the first host context, and returned by every later getContext.
    */
   public ContextWrapper contextWrapper;
   /**
    * Set before injection starts, so a repeated attach does not inject a second time.
    */
   public boolean injected;
   /**
    * Null until onCreateView runs.
    */
   public ViewDataBinding binding;

   @LayoutRes
   public abstract int getLayoutResId();

   public abstract void setupContent();

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // No platform frame: the BasicDialog theme alone sets the look.
      setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BasicDialog);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // The binding is assigned before setupContent because the subclass reaches its views through
      // it; false leaves attaching the root to the dialog.
      this.binding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false);
      setupContent();
      return this.binding.getRoot();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      // The root fills the window, so a tap that no child takes closes the dialog.
      if (getDialog() != null && getDialog().getWindow() != null) {
         getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      }
      view.setOnClickListener(v -> dismiss());
   }

   public void injectIfNeeded() {
      if (!this.injected) {
         this.injected = true;
         ((PickerInjector) this.generatedComponent()).injectAppsPickerDialog((AppsPickerDialog) this);
      }
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      // The wrapper outlives a re-attach, so checkState throws unless this is the first attach or
      // the wrapper belongs to this same activity.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
      // When both onAttach overloads run, each calls the two steps, and injected stops the second
      // call from injecting again.
      this.injectIfNeeded();
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initContextWrapper();
      this.injectIfNeeded();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Views inflated through the returned inflater see the component-wrapped context, not the
      // plain host context.
      return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked creation: the unlocked read skips the lock once set, and the locked
      // re-check stops two threads that both saw null from building two managers.
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }
      return this.componentManager.generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public Context getContext() {
      // Before any attach both are null, so null is returned; after detach the host context is
      // null but the old wrapper remains and is still returned.
      if (super.getContext() == null && this.contextWrapper == null) {
         return null;
      }
      this.initContextWrapper();
      return this.contextWrapper;
   }

   public final void initContextWrapper() {
      if (this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      }
   }
}

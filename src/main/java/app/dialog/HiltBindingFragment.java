/*
 * Base for a binding dialog fragment taking part in Hilt injection: it lazily builds a
 * FragmentComponentManager, wraps the host context around this fragment, and injects once on
 * attach. Both onAttach overloads create the wrapper first and then inject. Injection casts the
 * generated component to SettingsCallback and passes this fragment as an ActiveDialog, so only an
 * ActiveDialog subclass can use it. getContext and onGetLayoutInflater both hand out wrapped
 * contexts, and the view model factory comes from Hilt's fragment defaults.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class HiltBindingFragment<B extends ViewDataBinding, V extends androidx.lifecycle.ViewModel>
      extends BaseBindingDialogFragment<B, V> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
   public final Object componentLock = new Object();
   public volatile FragmentComponentManager componentManager;
   public ContextWrapper contextWrapper;
   /**
    * Guards injectIfNeeded so a second attach does not inject again.
    */
   public boolean injected;

   public HiltBindingFragment() {
      this.injected = false;
   }

   public void injectIfNeeded() {
      if (!this.injected) {
         // Set before the callback runs, so a nested call from inside the callback returns at
         // once.
         this.injected = true;
         ((SettingsCallback)this.generatedComponent()).onSettingsReady((ActiveDialog)this);
      }

   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      // A fragment attached again to a different activity would keep a wrapper around the old one;
      // this check fails at once in that case.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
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
      // Views inflated by this fragment get a context wrapped around the parent inflater, so they
      // resolve through this fragment's component too.
      return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: the volatile field lets later calls skip the lock, and the second
      // check stops two threads from building two managers.
      if (this.componentManager == null) {
         synchronized(this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // The superclass factory is passed along as the delegate for the fragment factory.
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public Context getContext() {
      // Returns null only before any context exists. After that, the wrapper is returned even if
      // super.getContext() is null.
      if (super.getContext() == null && this.contextWrapper == null) {
         return null;
      } else {
         this.initContextWrapper();
         return this.contextWrapper;
      }
   }

   public final void initContextWrapper() {
      if (this.contextWrapper == null) {
         // Built from super.getContext() rather than the overridden getContext, which would call
         // back into this method.
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      }

   }
}

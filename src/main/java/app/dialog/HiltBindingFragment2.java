package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import solbetor.Assertions;

/**
 * Creates its component manager lazily and wraps its context, so the injection callback runs once
 * per instance.
 */
public abstract class HiltBindingFragment2<B extends ViewDataBinding, V extends androidx.lifecycle.l0_2>
      extends BaseBindingDialogFragment<B, V> implements k7.b_2 {
   public final Object componentLock = new Object();
   public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
   public ContextWrapper contextWrapper;
   public boolean injected;

   public HiltBindingFragment2() {
      this.injected = false;
   }

   public void injectIfNeeded() {
      // Both attach overloads call this. The flag limits onHostReady to a single call.
      if (!this.injected) {
         this.injected = true;
         ((HostCallback)this.e()).onHostReady((HostFragment)this);
      }

   }

   @Override
   public void C(Activity activity) {
      this.K = true;
      ContextWrapper wrapper = this.contextWrapper;
      // Reattaching is allowed only with the same activity that f_2.b gives for the existing
      // wrapper. Any other activity fails the check.
      Assertions.check(wrapper == null || dagger.hilt.android.internal.managers.f_2.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
      this.injectIfNeeded();
   }

   @Override
   public void D(Context context) {
      super.D(context);
      this.initContextWrapper();
      this.injectIfNeeded();
   }

   @Override
   public LayoutInflater J(Bundle savedInstanceState) {
      LayoutInflater inflater = super.J(savedInstanceState);
      // The inflater is rebuilt over a fragment context wrapper, so views inflated here are tied
      // to this fragment.
      return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(inflater, this));
   }

   @Override
   public final Object e() {
      // Double-checked locking. The volatile field lets the second check see a manager created by
      // another thread.
      if (this.componentManager == null) {
         synchronized(this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new dagger.hilt.android.internal.managers.f_2(this);
            }
         }
      }

      return this.componentManager.e();
   }

   @Override
   public androidx.lifecycle.n0_2.b_2 i() {
      return i7.a_2.b(this, super.i());
   }

   @Override
   public Context j() {
      // Returns null only before any context exists. After that, the wrapper is returned even if
      // super.j() is null.
      if (super.j() == null && this.contextWrapper == null) {
         return null;
      } else {
         this.initContextWrapper();
         return this.contextWrapper;
      }
   }

   public final void initContextWrapper() {
      // Created once. Later calls keep the first wrapper, which is why C rejects a different
      // activity.
      if (this.contextWrapper == null) {
         this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.j(), this);
      }

   }
}

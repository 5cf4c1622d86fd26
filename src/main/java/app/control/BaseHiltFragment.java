/*
 * Fragment base that wires Hilt injection into the fragment. On attach, it wraps the host context
 * in a component-aware wrapper and injects this fragment once, building the fragment component
 * manager lazily. getContext, the layout inflater and the default view model factory all go
 * through that same wrapper and component. The cast in injectOnce means an instance that is not a
 * MainFragment fails at injection.
 */
package app.control;

import ace.jun.simplecontrol.MainFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import injection.api.ComponentSupplier;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

public abstract class BaseHiltFragment extends Fragment implements ComponentSupplier {
  /**
   * Created on the first attach and kept after that. onAttach(Activity) checks that any later
   * attach comes from the same activity.
   */
  public ContextWrapper contextWrapper;
  /**
   * Volatile so the double-checked locking in get hands other threads a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  /**
   * Set to true before inject runs, so a reentrant call cannot inject a second time.
   */
  public boolean injected = false;

  /** Default constructor for the Fragment. */
  public BaseHiltFragment() {
    super();
  }

  /** Constructor to allow layout ID injection for the Fragment. */
  public BaseHiltFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated for this fragment then resolve components through the fragment.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public Context getContext() {
    // Returns null like Fragment whenever there is no host context, before attach or after detach.
    if (super.getContext() == null) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails when the fragment is attached again to a different activity, because the wrapper from
    // the first attach is reused and still refers to the old activity.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    ensureContextWrapper();
    injectOnce();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectOnce();
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Wraps super.getContext, the raw host context. This class's own getContext would call back
      // into this method and recurse.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  @Override
  public final Object get() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public void injectOnce() {
    if (!injected) {
      injected = true;
      ((FragmentInjector) get()).inject((MainFragment) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt supplies the view model factories and falls back to the fragment's default factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

}

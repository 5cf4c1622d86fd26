/*
 * Base fragment that supplies a Hilt fragment component and a wrapped context, and injects the
 * concrete SearchFragment once. Both onAttach overloads first ensure baseContext, a wrapper around
 * the host context, and then call injectOnce. injectOnce casts the component from get() to
 * SearchFragmentInjector. getContext and onGetLayoutInflater expose the wrapped context to callers
 * and inflated views. get() creates the FragmentComponentManager lazily under lock.
 */
package search;

import ace.jun.simplecontrol.search.SearchFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import injection.api.ComponentSupplier;

import dagger.hilt.internal.Preconditions;

@SuppressWarnings("unused")
public abstract class InjectableFragment extends Fragment implements ComponentSupplier {
    public final Object lock = new Object();
    public volatile FragmentComponentManager componentManager;
    public boolean injected = false;
    public ContextWrapper baseContext;

    public InjectableFragment() {
    }

    public InjectableFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on first attach, when baseContext is null, or on reattach to the same activity;
        // since baseContext is never cleared, attaching to a different activity fails here.
        Preconditions.checkArgument(this.baseContext == null || FragmentComponentManager.findActivity(this.baseContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        this.injectOnce();
    }

    @Override
    public Context getContext() {
        // Returns null only when there is neither a host context nor a cached wrapper; a wrapper
        // cached earlier is still returned after the host context is gone.
        if (super.getContext() == null && this.baseContext == null) {
            return null;
        } else {
            this.initContext();
            return this.baseContext;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initContext();
        this.injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater's context so views inflated by this fragment get a context that is
        // tied to it.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Builds the wrapper once from the host context present at first call; every later call keeps
     * that first wrapper.
     */
    public final void initContext() {
        if (this.baseContext == null) {
            Context superContext = super.getContext();
            this.baseContext = FragmentComponentManager.createContextWrapper(superContext, this);
        }

    }

    @Override
    public final Object get() {
        // Double-checked locking: the unsynchronized read skips the lock once the volatile field
        // is set, and the second check stops two threads from both creating a manager.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    /**
     * The flag is set before injecting, so a second onAttach skips injection even if the first
     * inject threw; the cast means only SearchFragment may extend this class.
     */
    public void injectOnce() {
        if (!this.injected) {
            injected = true;
            ((SearchFragmentInjector) this.get()).inject((SearchFragment) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Routes default view model creation through Hilt's fragment factory, with the superclass
        // factory passed in as the base.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

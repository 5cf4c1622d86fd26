/*
 * Context-available callback that takes the component from its owner and injects the owner, cast
 * to SearchActivity, through SearchActivityInjector.
 */
package search;

import ace.jun.simplecontrol.search.SearchActivity;

import android.content.Context;

// Injects the activity once, as soon as its context is available.
public class SearchActivityInjectionListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final InjectableActivity owner;

    public SearchActivityInjectionListener(InjectableActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The owner's flag is shared with InjectableActivity and set before injecting, so repeated
        // callbacks inject at most once.
        if (owner.injected) {
            return;
        }
        owner.injected = true;
        ((SearchActivityInjector) owner.get()).inject((SearchActivity) owner);
    }
}

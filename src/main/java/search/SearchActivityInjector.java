/*
 * Shape the activity component is cast to when a SearchActivity is injected.
 */
package search;

import ace.jun.simplecontrol.search.SearchActivity;

public interface SearchActivityInjector {
    void inject(SearchActivity activity);

}

/*
 * Shape the fragment component is cast to when a SearchFragment is injected.
 */
package search;

import ace.jun.simplecontrol.search.SearchFragment;

public interface SearchFragmentInjector {
    void inject(SearchFragment fragment);

}

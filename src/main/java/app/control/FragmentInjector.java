/*
 * Injection contract for a MainFragment. BaseHiltFragment calls it at most once per fragment
 * instance through injectOnce.
 */
package app.control;

import ace.jun.simplecontrol.MainFragment;

public interface FragmentInjector {
    void inject(MainFragment fragment);
}

/*
 * Fab callback that sets the fab's translationX to bottomAppBar.B(index) when its a method fires.
 * It then passes the fab's m a second callback, plus the flag true, whose b method calls
 * BottomAppBar.x on the bar.
 */
package app.bottombar;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FabTranslationListener extends FloatingActionButton.a_2 {

    public final BottomAppBar bottomAppBar;
    public final int index;

    public FabTranslationListener(BottomAppBar bottomAppBar, int index) {
        this.bottomAppBar = bottomAppBar;
        this.index = index;
    }

    @Override
    public void a(FloatingActionButton fab) {
        fab.setTranslationX(bottomAppBar.B(index));
        fab.m(new FloatingActionButton.a_2() {
            @Override
            public void b(FloatingActionButton fab) {
                BottomAppBar.x(bottomAppBar);
            }
        }, true);
    }

}

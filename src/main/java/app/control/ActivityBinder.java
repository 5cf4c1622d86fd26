/*
 * Contract for an object that binds to a given main activity instance.
 */
package app.control;

import ace.jun.simplecontrol.MainActivity;

public interface ActivityBinder {
    void bindActivity(MainActivity activity);
}

/*
 * Hilt entry point that injects fields into one DrawerService instance.
 */
package app.drawer;

import ace.jun.simplecontrol.drawer.DrawerService;

public interface DrawerServiceInjector {
    void inject(DrawerService drawerService);
}

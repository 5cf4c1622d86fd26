package ace.jun.simplecontrol.drawer

import app.drawer.DrawerRepository
import f2.q_2

/**
 * Concrete subclasses supply the DAO for drawer entries.
 */
abstract class DrawerDatabase : q_2() {

    abstract fun drawerDao(): DrawerRepository

    companion object {

        /* Singleton instance */
        @Volatile
        private var instance: DrawerDatabase? = null
    }
}

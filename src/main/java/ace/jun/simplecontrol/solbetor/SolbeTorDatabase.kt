package ace.jun.simplecontrol.solbetor

import f2.q_2
import solbetor.SolbeTorRepository

/**
 * Concrete subclasses supply the DAO for noti memo entries.
 */
abstract class SolbeTorDatabase : q_2() {

    abstract fun solbeTorDao(): SolbeTorRepository

    companion object {

        /* Singleton instance */
        @Volatile
        private var instance: SolbeTorDatabase? = null
    }
}

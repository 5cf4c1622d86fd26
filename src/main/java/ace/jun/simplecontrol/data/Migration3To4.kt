/*
 * Lets Room step the schema from version 3 to 4 without running SQL.
 */
package ace.jun.simplecontrol.data

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration3To4 : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {

    }
}

/*
 * Lets Room step the schema from version 4 to 5 without running SQL.
 */
package ace.jun.simplecontrol.data

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration4To5 : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
    }
}

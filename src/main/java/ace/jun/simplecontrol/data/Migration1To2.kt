/*
 * Lets Room step the schema from version 1 to 2 without running SQL.
 */
package ace.jun.simplecontrol.data

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration1To2 : Migration(1, 2){
    override fun migrate(database: SupportSQLiteDatabase) {

    }
}

/*
 * Lets Room step the schema from version 2 to 3 without running SQL.
 */
package ace.jun.simplecontrol.data

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration2To3 : Migration(2, 3){
    override fun migrate(database: SupportSQLiteDatabase) {

    }
}

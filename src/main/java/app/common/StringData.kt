package app.common

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One value per id, stored in the stringItem table that StringItemDao queries.
 */
@Entity(tableName = "stringItem")
data class StringData(@PrimaryKey @JvmField val id: String, @JvmField val value: String)

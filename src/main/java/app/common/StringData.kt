package app.common

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One value per id; queries name the table stringData, which SQLite matches regardless of case.
 */
@Entity
data class StringData(@PrimaryKey @JvmField val id: String, @JvmField val value: String)

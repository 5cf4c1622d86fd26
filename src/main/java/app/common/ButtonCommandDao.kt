/*
 * Storage contract for ButtonCommand: lookup by name, insert, and an observable current value.
 */
package app.common

import androidx.lifecycle.LiveData

interface ButtonCommandDao {
    suspend fun findByName(name: String): ButtonCommand?

    suspend fun insert(buttonCommand: ButtonCommand)

    fun get(): LiveData<ButtonCommand>
}

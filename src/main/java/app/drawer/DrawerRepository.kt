package app.drawer

import androidx.lifecycle.LiveData

/**
 * Writes and lookups suspend; observeItems is the LiveData that DrawerViewModel exposes.
 */
interface DrawerDao {
    suspend fun insertAll(items: List<DrawerItem>)
    suspend fun delete(item: DrawerItem)
    suspend fun findByPackage(pk: String): List<DrawerItem>
    fun observeItems(): LiveData<List<DrawerItem>>
}

/**
 * The drawer DAO is also known by its repository name.
 */
typealias DrawerRepository = DrawerDao

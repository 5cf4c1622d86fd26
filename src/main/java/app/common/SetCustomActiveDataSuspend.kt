/*
 * Inserts the given config, or a default CustomActiveData when null, through the DAO.
 */
package app.common

suspend
fun SqlRepo.setCustomActiveDataSuspend(config: CustomActiveData?) {
  appDatabase2.customActiveDataDao().insert(config?: CustomActiveData())
}

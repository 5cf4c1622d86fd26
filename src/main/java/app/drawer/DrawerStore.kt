/*
 * Wraps the drawer repository so that callers reach it through one holder.
 */
package app.drawer

class DrawerStore(val repository: DrawerRepository)

/*
 * Declares a generic interface whose j() returns a nested interface that shares its three type
 * parameters.
 */
package c8

import w7.p_2

interface e_2<D, E, V> : f_2<V>, p_2<D, E, V> {

    fun j(): a_2<D, E, V>

    interface a_2<D, E, V> : d_2<V>, p_2<D, E, V>

}

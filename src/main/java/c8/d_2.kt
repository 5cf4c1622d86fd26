/*
 * Joins two generic interfaces of the same name from different packages.
 */
package c8

interface d_2<R> : a_2<R>, n7.a_2<R>

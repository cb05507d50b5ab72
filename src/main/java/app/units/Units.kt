/*
 * Binary size conversions on Long; for example, 2L.mbToBytes() gives 2097152.
 */
package app.units

fun Long.mbToBytes(): Long = this * 1024 * 1024

fun Long.gbToBytes(): Long = this * 1024 * 1024 * 1024

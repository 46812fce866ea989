/*
 * Instances are identified only by concrete class and creation millisecond, so two made in the
 * same millisecond are equal; subclasses cannot change this.
 */
package com.raltevo.simple

abstract class TimestampedAction {

    val createdAt: Long = System.currentTimeMillis()

    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TimestampedAction
        if (createdAt != other.createdAt) return false

        return true
    }

    final override fun hashCode(): Int {
        return (createdAt xor (createdAt ushr 32)).toInt()
    }

}

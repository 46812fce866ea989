/*
 * Final class with no members, fields or methods to call.
 */
package com.raltevo.simple;

public final class EmptyHelper {

}

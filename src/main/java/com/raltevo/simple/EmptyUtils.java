/*
 * Final class without members, so it offers nothing to call.
 */
package com.raltevo.simple;

public final class EmptyUtils {
}

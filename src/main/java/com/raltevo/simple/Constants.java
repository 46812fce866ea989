/*
 * A final class with no fields, constructors or methods declared.
 */
package com.raltevo.simple;

public final class Constants {
}

/*
 * Abstract subclass of JobNode that adds no members of its own.
 */
package com.raltevo.simple;

public abstract class JobNodeBase extends JobNode {
}

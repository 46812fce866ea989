/*
 * Empty marker interface: declares no methods, so implementing it adds no behavior.
 */
package com.raltevo.simple;

public interface BindingMarker {
}

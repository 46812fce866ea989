/*
 * Single-method factory that turns a CreationContext into a CreatedComponent.
 */
package com.raltevo.simple;

public interface CreatorFactory {

    CreatedComponent create(CreationContext input);
}

/*
 * Deprecated abstract class that implements ImageLoadListener for a resource type and adds no
 * members.
 */
package com.raltevo.simple;

@Deprecated
public abstract class BaseResource<ResourceT> implements ImageLoadListener<ResourceT> {
}

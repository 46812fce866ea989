package com.raltevo.simple

/**
 * A parameter type that only tells one overload of a constructor from another (see
 * ViewBindingLambda); it has no instances, callers pass null.
 */
class OverloadMarker private constructor()

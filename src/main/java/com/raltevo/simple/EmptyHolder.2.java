package com.raltevo.simple;

/**
 * Declares no members; only its type and identity are available.
 */
public final class EmptyHolder {
}

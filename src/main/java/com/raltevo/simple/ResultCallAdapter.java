package com.raltevo.simple;

/**
 * Declares no members; being final, it cannot be extended either.
 */
public final class ResultCallAdapter {
}

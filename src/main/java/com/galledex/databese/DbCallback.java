/*
 * Single-method callback; the type of the result object depends on which DAO and action produced
 * it.
 */
package com.galledex.databese;

/**
 * Receives what a DAO's query (or DatabaseManager action) produces.
 */
public interface DbCallback {
    void onResult(Object result);
}

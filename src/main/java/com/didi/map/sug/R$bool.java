/*
 * Holds no members; its private constructor prevents any instance from being created.
 */
package com.didi.map.sug;

public final class R$bool {
    private R$bool() {
    }
}

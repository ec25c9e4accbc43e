/*
 * Declares no members; its private constructor blocks outside instantiation.
 */
package com.didichuxing.map.quarovan.sdk.latin;

public final class R$mipmap {
    private R$mipmap() {}
}

/*
 * Holds nothing; the final modifier and private constructor stop subclassing and instantiation.
 */
package com.didi.sdk.map.didimap;

public final class R$plurals
{
    private R$plurals() {}
}

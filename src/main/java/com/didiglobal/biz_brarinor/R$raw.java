/*
 * Holds no resource fields, and the private constructor blocks instantiation from outside.
 */
package com.didiglobal.biz_brarinor;

public final class R$raw {
    private R$raw() {
    }
}

/*
 * Empty class whose private constructor prevents any instantiation.
 */
package com.didiglobal.driver.order;

public final class R$anim {
    private R$anim() {}
}

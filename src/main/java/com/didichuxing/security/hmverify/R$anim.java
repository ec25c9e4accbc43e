/*
 * Empty final class whose private constructor blocks instantiation from outside.
 */
package com.didichuxing.security.hmverify;

public final class R$anim
{
    private R$anim() {
    }
}

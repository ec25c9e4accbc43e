/*
 * Empty holder class; its only constructor is private, blocking outside instantiation.
 */
package com.ixsanor.permission;

public final class R$anim {
    private R$anim () {

    }
}

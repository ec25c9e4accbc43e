/*
 * Holds no state; its constructor accepts the owner ed_2 and keeps nothing.
 */
package com.google.android.libraries.navigation.internal.qg;

final class er_2 {

    er_2(ed_2 owner) {
    }
}

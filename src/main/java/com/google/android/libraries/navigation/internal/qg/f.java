/*
 * Holds no state; the constructor accepts an itinerary and keeps nothing.
 */
package com.google.android.libraries.navigation.internal.qg;

final class f {

    f(com.google.android.libraries.navigation.internal.afh.dj_2 itinerary) {
    }
}

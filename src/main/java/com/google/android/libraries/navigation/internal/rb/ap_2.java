/*
 * Builds two aj_2 values from a tile coordinate and an int. It also makes three further aj_2 calls
 * on the tile whose results are not kept. One of those calls takes a scale of 2^(18 - level).
 */
package com.google.android.libraries.navigation.internal.rb;

import com.google.android.libraries.navigation.internal.spatialindex.cb_2;

final class ap_2 {
    public com.google.android.libraries.navigation.internal.rm.aj_2 a;
    public com.google.android.libraries.navigation.internal.rm.aj_2 b;

    ap_2(cb_2 tile, int i) {
        // Field a comes from the tile alone.
        this.a = com.google.android.libraries.navigation.internal.rm.aj_2.b(tile);
        com.google.android.libraries.navigation.internal.rm.aj_2.a(tile);
        // Field b depends on both the tile and the argument i.
        this.b = com.google.android.libraries.navigation.internal.rm.aj_2.a(tile, i);
        com.google.android.libraries.navigation.internal.rm.aj_2.a(tile, 1.0f);
        // Example: a tile with a = 16 gives 2^2 = 4, and a = 18 gives 1.
        com.google.android.libraries.navigation.internal.rm.aj_2.a(tile, (float) Math.pow(2.0d, 18 - tile.a));
    }
}

// Stand-in for the navigation SDK's visual element type by number (ve.a_2, not published).
package com.google.android.libraries.navigation.internal.ve;

import com.google.android.libraries.navigation.internal.mapstyle.ak_2;

public final class a_2 implements ak_2 {
    private final int id;

    public a_2(int id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "ve" + id;
    }
}

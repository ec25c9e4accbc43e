// Stand-in for the navigation SDK's user interaction record (ln.b_2, not published).
package com.google.android.libraries.navigation.internal.ln;

import com.google.android.libraries.navigation.internal.abb.k_2;

public final class b_2 {
    final k_2 type;

    b_2(k_2 type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "interaction " + type;
    }
}

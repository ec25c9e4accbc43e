/*
 * Holds a collection of Flag objects read from a stream. parse reads a count and then decodes each
 * flag relative to the last numbered one. putAllInto copies every flag into a map as a name and
 * value pair, and equality and hashing delegate to the collection.
 */
package com.google.android.libraries.navigation.internal.yp;

import com.google.android.libraries.navigation.internal.collect.eh_2;
import com.google.android.libraries.navigation.internal.collect.ew_2;
import com.google.android.libraries.navigation.internal.collect.ff_2;
import com.google.android.libraries.navigation.internal.collect.lc_2;
import com.google.android.libraries.navigation.internal.style.bj_2;
import com.google.android.libraries.navigation.internal.style.t_2;

import java.io.IOException;
import java.util.Iterator;

public final class FlagSet {
    public static final FlagSet EMPTY = new FlagSet((ff_2) lc_2.b);
    public final ff_2<Flag> flags;

    private FlagSet(ff_2<Flag> flagCollection) {
        this.flags = flagCollection;
    }

    public static FlagSet parse(t_2 in) throws IOException {
        int numFlags = in.g();
        // A count of 0 yields an empty collection, while a negative count fails with bj_2 before
        // any flag is read.
        if (numFlags < 0) {
            throw new bj_2("Negative number of flags");
        }
        ew_2 builder = ff_2.h();
        // Numbered flags are stored relative to the last numbered flag.
        long flagNumber = 0;
        for (int i = 0; i < numFlags; i++) {
            Flag flag = Flag.parse(in, flagNumber);
            if (flag.number != 0) {
                flagNumber = flag.number;
            }
            builder.c(flag);
        }
        return new FlagSet((ff_2) builder.b());
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof FlagSet) {
            return this.flags.equals(((FlagSet) object).flags);
        }
        return false;
    }

    public final void putAllInto(eh_2<String, Object> flagMap) {
        Iterator<Flag> it = this.flags.iterator();
        while (it.hasNext()) {
            Flag flag = it.next();
            // Numbered flags are entered under their decimal number, such as "42".
            flagMap.a(flag.getName(), flag.getValue());
        }
    }

    @Override
    public final int hashCode() {
        return this.flags.hashCode();
    }
}

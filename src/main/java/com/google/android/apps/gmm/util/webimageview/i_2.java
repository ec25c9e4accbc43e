/*
 * Four quality levels from BEST to LOW, each carrying an int code e running 0 to 3.
 */
package com.google.android.apps.gmm.util.webimageview;

public enum i_2 {
    BEST(0),
    GOOD(1),
    LOWER(2),
    LOW(3);
    
    public final int e;

    i_2(int value) {
        this.e = value;
    }

    static {
        kotlin.enums.EnumEntriesKt.enumEntries(values());
    }
}

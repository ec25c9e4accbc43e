/*
 * Re-exports four R.id values as public constants so other packages can refer to them by these
 * names.
 */
package com.google.android.libraries.navigation.internal.ka;

public final class ResourceIds {
    public static final int FIRST_ID = R.id.baseline;
    public static final int SECOND_ID = R.id.bottom;
    public static final int THIRD_ID = R.id.chronometer;
    public static final int FOURTH_ID = R.id.unlabeled;
}

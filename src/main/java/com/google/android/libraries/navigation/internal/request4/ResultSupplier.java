/*
 * Exposes Result2 entries of type T, held in bb_2, through getMetadata.
 */
package com.google.android.libraries.navigation.internal.request4;

import com.google.android.libraries.navigation.internal.abn.bb_2;

public interface ResultSupplier<T> {
    bb_2<Result2<T>> getMetadata();
}

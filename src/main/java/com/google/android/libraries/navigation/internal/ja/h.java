/*
 * Binds the i_2 interface to ic_2 and id, the same pair g_2 uses for requests and callbacks.
 */
package com.google.android.libraries.navigation.internal.ja;

import com.google.android.libraries.navigation.internal.messages2.ic_2;
import com.google.android.libraries.navigation.internal.messages2.id;

public interface h extends com.google.android.libraries.navigation.internal.il.i_2<ic_2, id> {
}

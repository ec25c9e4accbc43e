/*
 * Final type whose package-private constructor takes a configuration and a client;
 * ConnectionFactory builds it.
 */
package com.google.android.libraries.navigation.internal.connection;

import com.google.android.libraries.navigation.internal.pe.q_2;
import com.google.android.libraries.navigation.internal.camera2.y_2;

public final class Connection {
    Connection(y_2 config, q_2 client) {
    }
}

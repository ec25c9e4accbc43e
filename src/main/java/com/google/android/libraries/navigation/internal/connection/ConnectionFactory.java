/*
 * Builds a new Connection each time a() is called, reading a configuration from one stored source
 * and a client from another. The constructor is private, so instances come from newFactory.
 * provide() reads the configuration first, then the client, and passes both to create.
 */
package com.google.android.libraries.navigation.internal.connection;

import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.ajg.a_2;
import com.google.android.libraries.navigation.internal.pe.q_2;
import com.google.android.libraries.navigation.internal.camera2.y_2;

public final class ConnectionFactory implements g_2 {
    private final a_2<y_2> configProvider;
    private final a_2<q_2> clientProvider;

    private ConnectionFactory(a_2<y_2> configProvider, a_2<q_2> clientProvider) {
        this.configProvider = configProvider;
        this.clientProvider = clientProvider;
    }

    private static Connection create(y_2 config, q_2 client) {
        return new Connection(config, client);
    }

    public static ConnectionFactory newFactory(a_2<y_2> configProvider, a_2<q_2> clientProvider) {
        return new ConnectionFactory(configProvider, clientProvider);
    }

    @Override
    public final Object a() {
        return provide();
    }

    private final Connection provide() {
        // Nothing is cached: every call queries both sources again and constructs a new
        // Connection.
        return create(this.configProvider.a(), this.clientProvider.a());
    }
}

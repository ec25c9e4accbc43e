package com.google.android.libraries.navigation.internal.offline;

import xy0.e_2;

/** Adapts the backend client to a byte-in/byte-out function; the input bytes are not forwarded. */
final class BackendCallAdapter implements BytesTransform {

    /** Backend client that produces the response. */
    private e_2 client;

    /**
     * Stores the client as given.
     */
    public BackendCallAdapter(e_2 client) {
        this.client = client;
    }

    @Override
    public byte[] transform(byte[] request, byte[] ignored) {
        // Both byte arrays are ignored; the response depends only on the client.
        return client.b();
    }
}

package com.didichuxing.foundation.io;

import java.io.IOException;
import java.io.InputStream;

/**
 * Dump object to {@link InputStream}.
 */
public interface Serializer<T> {

    /**
     * Dump object to output stream.
     *
     * @param object object
     * @return input stream
     * @throws IOException if an I/O error occurs
     */
    InputStream serialize(T object) throws IOException;
}

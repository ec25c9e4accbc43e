package com.didichuxing.foundation.io;

import java.io.IOException;
import java.io.InputStream;

/**
 * Load object from input stream.
 */
public interface Deserializer<T> {

    /**
     * Load object from input stream.
     *
     * @param in input stream
     * @return deserialized object
     * @throws IOException if an I/O error occurs
     */
    T deserialize(InputStream in) throws IOException;
}

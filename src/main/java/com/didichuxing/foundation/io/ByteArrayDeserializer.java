/*
 * Reads the whole input stream into a byte array, unchanged; the stream is not closed here.
 */
package com.didichuxing.foundation.io;

import java.io.IOException;
import java.io.InputStream;

/**
 * Deserialize arbitrary data to byte array.
 */
public class ByteArrayDeserializer extends HeaderDeserializer<byte[]> {

    @Override
    public byte[] deserialize(InputStream in) throws IOException {
        return IoUtils.readBytes(in);
    }
}

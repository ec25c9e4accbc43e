/*
 * Reads an input stream to its end and decodes all of its bytes into one string.
 */
package com.didichuxing.foundation.io;

import java.io.IOException;
import java.io.InputStream;

/**
 * Deserialize arbitrary data to {@link String}.
 */
public class StringDeserializer extends HeaderDeserializer<String> {

    @Override
    public String deserialize(InputStream in) throws IOException {
        final byte[] unknownBytes = IoUtils.readBytes(in);
        if (unknownBytes == null){
            return "";
        }else {
            // Decodes with the platform default charset; the headers map is not consulted.
            return new String(unknownBytes);
        }
    }
}

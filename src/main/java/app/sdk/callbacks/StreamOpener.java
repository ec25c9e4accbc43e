/*
 * Opens an InputStream for a path, declaring IOException for failures.
 */
package app.sdk.callbacks;

import java.io.IOException;
import java.io.InputStream;

public interface StreamOpener {
    InputStream openStream(String path) throws IOException;
}

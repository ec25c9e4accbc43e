/*
 * Encodes an object as text directly onto a Writer.
 */
package app.encoding;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.Writer;

public interface WriterEncoder {
  void encode(@NonNull Object object, @NonNull Writer writer) throws IOException;
}

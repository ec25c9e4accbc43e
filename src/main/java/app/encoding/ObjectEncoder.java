/*
 * Contract for one encode step that writes an object into an encoder context, both typed as
 * Object.
 */
package app.encoding;

import androidx.annotation.NonNull;

import java.io.IOException;

public interface ObjectEncoder<T extends Object> {
  void encode(@NonNull Object object, @NonNull Object dataEncoderContext) throws IOException;
}

/*
 * Context for encoding a single value from a string or a boolean; add returns the context for
 * chaining.
 */
package app.encoding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

public interface ValueEncoderContext {

  @NonNull
  ValueEncoderContext add(@Nullable String value) throws IOException;

  @NonNull
  ValueEncoderContext add(boolean value) throws IOException;
}

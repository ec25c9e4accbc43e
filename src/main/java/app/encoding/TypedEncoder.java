/*
 * Same encode shape as ObjectEncoder, taking the object and the context as plain Objects.
 */
package app.encoding;

import androidx.annotation.NonNull;

import java.io.IOException;

public interface TypedEncoder<TYPE extends Object> {
  void encode(@NonNull Object object, @NonNull Object context) throws IOException;
}

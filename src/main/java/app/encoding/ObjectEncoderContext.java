/*
 * Context that an object encoder fills field by field; each add returns the context, so calls
 * chain, with overloads for objects, longs and ints.
 */
package app.encoding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

public interface ObjectEncoderContext {

  @NonNull
  ObjectEncoderContext add(@NonNull FieldDescriptor field, @Nullable Object value)
      throws IOException;

  @NonNull
  ObjectEncoderContext add(@NonNull FieldDescriptor field, long value) throws IOException;

  @NonNull
  ObjectEncoderContext add(@NonNull FieldDescriptor field, int value) throws IOException;
}

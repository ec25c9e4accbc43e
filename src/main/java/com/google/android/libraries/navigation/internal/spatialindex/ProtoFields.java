package com.google.android.libraries.navigation.internal.spatialindex;

import com.google.android.libraries.navigation.internal.protobuf.CodedInputStream;
import com.google.android.libraries.navigation.internal.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class ProtoFields {

  /** Returns the value read for tag 112, or {@code defaultValue} if the tag is absent. */
  public static long readLongField112(
      byte[] in, int offset, int length, int reserved, long defaultValue)
      throws InvalidProtocolBufferException {

    try {
        // Reads from offset, ignoring reserved; offset plus length must not exceed the array.
        CodedInputStream input = CodedInputStream.newInstance(in, offset, length, false);
        long result = defaultValue;
  
        while (!input.isAtEnd()) {
          int number = input.readTag();
          switch (number) {
          case 112:
              // Returns on the first occurrence, so later repeats of the field are ignored.
              return input.readInt64();
            default:
              // Unknown fields are skipped; a malformed one surfaces as
              // InvalidProtocolBufferException.
              input.skipField(number);
              break;
          }
        }
  
        return result;
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e);
      }
    }
}

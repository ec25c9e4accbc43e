/*
 * Exception that carries a non-OK status code and has three constructors: code only, code with
 * message, and code with cause. Each constructor first checks the code against OK. It then builds
 * a status message with the code's number in field e, marked by bit 8. The message and cause forms
 * also set a text label in field d, marked by bit 4, before calling builder.m().
 */
package com.google.android.libraries.navigation.internal.error;

import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.ago.a_2;
import com.google.android.libraries.navigation.internal.style.ap_2;

/** Exception which carries a non-OK status code. */
public class StatusException extends Exception {

  public StatusException(a_2 code) {
    // The non-OK requirement goes to av_2.a first, before any builder work.
    av_2.a(code != a_2.OK);

    // Builds a status message from the code; the result is not retained.
    ap_2.b_2 builder =
        (com.google.android.libraries.navigation.internal.agp.a_2.a_3.a_4)
            com.google.android.libraries.navigation.internal.agp.a_2.a_3.a.o();
    int number = code.i;
    // Each field write comes after this y()/o() check, and builder.b is read again after the check
    // instead of being held across writes.
    if (!builder.b.y()) {
      builder.o();
    }
    com.google.android.libraries.navigation.internal.agp.a_2.a_3 status =
        (com.google.android.libraries.navigation.internal.agp.a_2.a_3) builder.b;
    // Bit 8 in b marks field e as set; e takes the numeric value in code.i.
    status.b |= 8;
    status.e = number;
    builder.m();
  }

  public StatusException(a_2 code, String message) {
    super(message);
    av_2.a(code != a_2.OK);

    ap_2.b_2 builder =
        (com.google.android.libraries.navigation.internal.agp.a_2.a_3.a_4)
            com.google.android.libraries.navigation.internal.agp.a_2.a_3.a.o();
    int number = code.i;
    if (!builder.b.y()) {
      builder.o();
    }
    com.google.android.libraries.navigation.internal.agp.a_2.a_3 status =
        (com.google.android.libraries.navigation.internal.agp.a_2.a_3) builder.b;
    status.b |= 8;
    status.e = number;
    if (!builder.b.y()) {
      builder.o();
    }
    com.google.android.libraries.navigation.internal.agp.a_2.a_3 labeled =
        (com.google.android.libraries.navigation.internal.agp.a_2.a_3) builder.b;
    // A null message throws NullPointerException here, before bit 4 is set, even though
    // super(message) accepted it.
    message.getClass();
    labeled.b |= 4;
    labeled.d = message;
    builder.m();
  }

  public StatusException(a_2 code, Throwable cause) {
    // Throwable(cause) also sets the detail message to cause.toString(), which is the same string
    // used as the label below.
    super(cause);
    av_2.a(code != a_2.OK);

    ap_2.b_2 builder =
        (com.google.android.libraries.navigation.internal.agp.a_2.a_3.a_4)
            com.google.android.libraries.navigation.internal.agp.a_2.a_3.a.o();
    int number = code.i;
    if (!builder.b.y()) {
      builder.o();
    }
    com.google.android.libraries.navigation.internal.agp.a_2.a_3 status =
        (com.google.android.libraries.navigation.internal.agp.a_2.a_3) builder.b;
    status.b |= 8;
    status.e = number;
    // A null cause gets through super(cause) but throws NullPointerException here.
    String label = cause.toString();
    if (!builder.b.y()) {
      builder.o();
    }
    com.google.android.libraries.navigation.internal.agp.a_2.a_3 labeled =
        (com.google.android.libraries.navigation.internal.agp.a_2.a_3) builder.b;
    label.getClass();
    // Bit 4 marks d as set; with bit 8 already set, b ends as 8 | 4 = 12.
    labeled.b |= 4;
    labeled.d = label;
    builder.m();
  }

}

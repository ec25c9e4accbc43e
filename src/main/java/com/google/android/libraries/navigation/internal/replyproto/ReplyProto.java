/*
 * Defines a message type with a details sub-message and an int score, plus a static extension
 * object that ties ReplyProto values to FlagMessage. The a(int, Object) method is a single
 * dispatch point. Its switch returns the pieces the base class asks for: the initialization state,
 * message info, new instances and builders, the default instance, and a parser created once and
 * shared.
 */
package com.google.android.libraries.navigation.internal.replyproto;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.en_2;
import com.google.android.libraries.navigation.internal.agg.EmptySettingsMessage;
import com.google.android.libraries.navigation.internal.textproto.FlagMessage;

public final class ReplyProto extends ap_2<ReplyProto, ReplyProto.Builder> implements cl_2 {

  public static final ReplyProto defaultInstance = new ReplyProto();
  public static final ap_2.h<FlagMessage, ReplyProto> routeExtension;

  static {
    ap_2.a(ReplyProto.class, defaultInstance);
    routeExtension =
          ap_2.a(
                  FlagMessage.defaultInstance,
                  defaultInstance,
                  defaultInstance,
                  null,
                  /* field_number= */ 303205372,
                  en_2.MESSAGE,
                  ReplyProto.class);
  }

  public EmptySettingsMessage details;
  public int score;

  private ReplyProto() {}

  @Override
  protected final Object a(int method, Object arg) {
    // Cases are offset by one. Method 1 reaches case 0 and always returns 1, method 2 returns null
    // and ignores arg, and method 7 returns the parser. Any value outside 1 to 7 falls through to
    // the UnsupportedOperationException.
    switch (method - 1) {
      // memoized initialization state
      case 0:
        return (byte) 1;
      case 1:
        return null;
      // message info
      case 2:
        {
          Object[] objects =
                  new Object[] {
                          "",
                          "",
                  };
          return ap_2.a(defaultInstance, "", objects);
        }
      // new instance
      case 3:
        return new ReplyProto();
      // new builder
      case 4:
        return new Builder();
      case 5:
        return defaultInstance;
      // lazily created parser
      case 6:
        ct_2<ReplyProto> parser = ReplyProto.parser;
        // Double-checked locking: the volatile field is read once without the lock, then re-read
        // under the class lock, so concurrent first calls create only one parser.
        if (parser == null) {
          synchronized (ReplyProto.class) {
            parser = ReplyProto.parser;
            if (parser == null) {
              parser = new ap_2.a_2<>(defaultInstance);
              ReplyProto.parser = parser;
            }
          }
        }
        return parser;
    }
    throw new UnsupportedOperationException();
  }

  private volatile static ct_2<ReplyProto> parser;

  public static final class Builder
          extends ap_2.b_2<ReplyProto, Builder>
          implements cl_2
  {

    Builder() {
      super(defaultInstance);
    }

  }

}

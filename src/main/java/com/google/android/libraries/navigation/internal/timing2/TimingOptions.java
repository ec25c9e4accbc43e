/*
 * Defines TimingMessage, a message with two long fields, startTime and endTime, and an int count.
 * Its dispatch method a serves operations 1 to 7. It always reports itself initialized and ignores
 * op 2. The other ops build a description, an instance or a builder, or return the default
 * instance or the single lazily created parser. Builders start from the DEFAULT_INSTANCE made in
 * the static block.
 */
package com.google.android.libraries.navigation.internal.timing2;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

/** Holds a generated protocol buffer message. */
public final class TimingOptions {
  public static final class TimingMessage
      extends ap_2<TimingMessage, TimingMessage.Builder>
      implements cl_2 {
    public static final TimingMessage DEFAULT_INSTANCE;

    static {
      TimingMessage defaultInstance = new TimingMessage();
      DEFAULT_INSTANCE = defaultInstance;
      ap_2.a(TimingMessage.class, defaultInstance);
    }

    private TimingMessage() {}

    public long startTime;
    public long endTime;

    public int count;

    // Generated-message operations, selected by index.
    @Override
    protected final Object a(int op, Object arg) {
      // Op minus 1 selects the case: op 1 becomes case 0, while op 8 becomes 7, which falls to
      // default and throws.
      switch (op - 1) {
        case 0:
          // A constant 1 with no cached byte, so the op 2 case has nothing to store.
          byte isInitialized = 1;
          return isInitialized;
        case 1:
          return null;
        case 2:
          // Three entries, the same count as the declared fields.
          Object[] objects =
              new Object[] {
                "", "", "",
              };
          java.lang.String info = "";
          return ap_2.a(DEFAULT_INSTANCE, info, objects);
        case 3:
          return new TimingMessage();
        case 4:
          return new Builder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          // Double-checked lazy creation: the volatile read skips the lock once a parser exists.
          ct_2<TimingMessage> parser = PARSER;
          if (parser == null) {
            synchronized (TimingMessage.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        default:
          throw new UnsupportedOperationException();
      }
    }

    public static final class Builder
        extends ap_2.b_2<TimingMessage, TimingMessage.Builder>
        implements cl_2 {
      Builder() {
        super(DEFAULT_INSTANCE);
      }
    }
    private static volatile ct_2<TimingMessage> PARSER;  
  }
}

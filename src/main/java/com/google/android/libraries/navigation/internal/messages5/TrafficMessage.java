/*
 * Defines TrafficMessage, a message with three message-typed fields (a Pairs.Pair2 speed, a
 * Stats.Summary delay and a Config2 incident) plus an int index. Like TollMessage, its dispatch
 * method a switches on op directly. Cases 1 to 7 cover the cached initialization flag, the field
 * description, a new instance, a new builder, the default instance and the parser. The static
 * block builds DEFAULT_INSTANCE before any Builder can refer to it.
 */
package com.google.android.libraries.navigation.internal.messages5;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.settings2.Config2;
import com.google.android.libraries.navigation.internal.stats.Pairs;
import com.google.android.libraries.navigation.internal.stats.Stats;

/** A generated protocol buffer message. */
public final class TrafficMessage
    extends ap_2<TrafficMessage, TrafficMessage.Builder>
    implements cl_2 {
  public static final TrafficMessage DEFAULT_INSTANCE;
  /**
   * A value of 2 means op 2 has not run yet; afterward it holds 0 for a null arg or 1 otherwise.
   */
  private byte memoizedIsInitialized = 2;

  static {
    TrafficMessage defaultInstance = new TrafficMessage();
    DEFAULT_INSTANCE = defaultInstance;
    ap_2.a(TrafficMessage.class, defaultInstance);
  }

  private TrafficMessage() {}

  public Pairs.Pair2 speed;
  public Stats.Summary delay;
  public Config2 incident;
  public int index;

  // Generated-message operations, selected by index.
  @Override
  protected final Object a(int op, Object arg) {
    switch (op) {
      case 1:
        return memoizedIsInitialized;
      case 2:
        memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
        return null;
      case 3:
        // Four entries, the same count as the public fields declared above.
        Object[] objects =
            new Object[] {
              "", "", "", "",
            };
        java.lang.String info = "";
        return ap_2.a(DEFAULT_INSTANCE, info, objects);
      case 4:
        return new TrafficMessage();
      case 5:
        return new Builder();
      case 6:
        return DEFAULT_INSTANCE;
      case 7:
        // Double-checked on TrafficMessage.class, so concurrent first calls still share one
        // parser.
        ct_2<TrafficMessage> parser = PARSER;
        if (parser == null) {
          synchronized (TrafficMessage.class) {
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
      extends ap_2.b_2<TrafficMessage, TrafficMessage.Builder>
      implements cl_2 {
    Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
  private static volatile ct_2<TrafficMessage> PARSER;  

}

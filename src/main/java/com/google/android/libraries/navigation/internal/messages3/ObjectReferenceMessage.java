/*
 * A type on ap_2 with two public ba_2 fields, target and resolvedTarget. Its method a dispatches
 * by index to create instances and builders, return DEFAULT_INSTANCE, build the field info, or
 * create the parser once and cache it in PARSER.
 */
package com.google.android.libraries.navigation.internal.messages3;

public final class ObjectReferenceMessage extends com.google.android.libraries.navigation.internal.agt.ap_2<
    ObjectReferenceMessage, ObjectReferenceMessage.Builder>
    implements com.google.android.libraries.navigation.internal.agt.cl_2 {

  private ObjectReferenceMessage() {
  }

  /**
   * Has no initializer here; the chained assignment in the next declaration sets it, so it holds
   * as_2.a rather than null after construction. An initializer added on this line would run first
   * and then be overwritten.
   */
  public com.google.android.libraries.navigation.internal.agt.ba_2 target;
  // Both lists start out as the same shared empty list.
  public com.google.android.libraries.navigation.internal.agt.ba_2 resolvedTarget =
      target = com.google.android.libraries.navigation.internal.agt.as_2.a;

  // Generated message dispatch: the index selects the requested operation.
  @Override
  protected final Object a(
      int methodIndex,
      Object om) {
    // Index 4 becomes case 3 and returns a new instance with both fields already set; an index of
    // 0 or 8 throws.
    switch (methodIndex - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        {
          // Two entries, the same count as the declared fields.
          Object[] fieldInfo = new Object[]{
            "", "",
          };
          return com.google.android.libraries.navigation.internal.agt.ap_2.a(
              DEFAULT_INSTANCE, "", fieldInfo);
        }
      case 3:
        return new ObjectReferenceMessage();
      case 4:
        return new ObjectReferenceMessage.Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          // A single volatile read serves every call after the parser exists; the lock is taken
          // only while PARSER is still null.
          com.google.android.libraries.navigation.internal.agt.ct_2<ObjectReferenceMessage> parser = PARSER;
          if (parser == null) {
            synchronized (ObjectReferenceMessage.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new com.google.android.libraries.navigation.internal.agt.ap_2.a_2<ObjectReferenceMessage>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
      default:
        throw new UnsupportedOperationException();
    }
  }

  public static final class Builder extends
      com.google.android.libraries.navigation.internal.agt.ap_2.b_2<ObjectReferenceMessage, Builder>
      implements com.google.android.libraries.navigation.internal.agt.cl_2 {
    Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  public static final ObjectReferenceMessage DEFAULT_INSTANCE = new ObjectReferenceMessage();

  private static volatile com.google.android.libraries.navigation.internal.agt.ct_2<ObjectReferenceMessage> PARSER;

  static {
    // Runs after DEFAULT_INSTANCE is assigned because static initialization follows textual order.
    com.google.android.libraries.navigation.internal.agt.ap_2.a(ObjectReferenceMessage.class, DEFAULT_INSTANCE);
  }
}

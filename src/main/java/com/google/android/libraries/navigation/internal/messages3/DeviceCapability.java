/*
 * A field-less type built on ap_2. Its only logic is the numbered dispatch in a, which makes new
 * instances and builders, returns the shared DEFAULT_INSTANCE, and lazily creates one parser that
 * it keeps in PARSER.
 */
package com.google.android.libraries.navigation.internal.messages3;

public final class DeviceCapability extends com.google.android.libraries.navigation.internal.agt.ap_2<
    DeviceCapability, DeviceCapability.Builder>
    implements com.google.android.libraries.navigation.internal.agt.cl_2 {

  private DeviceCapability() {
  }

  // Generated message dispatch: the index selects the requested operation.
  @Override
  protected final Object a(
      int methodIndex,
      Object om) {
    // Subtracting one maps indices 1 to 7 onto cases 0 to 6. For example, index 7 reaches case 6
    // and returns the parser, while index 0 or 8 throws.
    switch (methodIndex - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        {
          Object[] fieldInfo = new Object[]{
          };
          return com.google.android.libraries.navigation.internal.agt.ap_2.a(
              DEFAULT_INSTANCE, "", fieldInfo);
        }
      case 3:
        return new DeviceCapability();
      case 4:
        return new DeviceCapability.Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          com.google.android.libraries.navigation.internal.agt.ct_2<DeviceCapability> parser = PARSER;
          if (parser == null) {
            synchronized (DeviceCapability.class) {
              // This second read happens under the lock, so a thread that lost the race reuses the
              // stored parser and at most one parser is built.
              parser = PARSER;
              if (parser == null) {
                parser = new com.google.android.libraries.navigation.internal.agt.ap_2.a_2<DeviceCapability>(DEFAULT_INSTANCE);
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
      com.google.android.libraries.navigation.internal.agt.ap_2.b_2<DeviceCapability, Builder>
      implements com.google.android.libraries.navigation.internal.agt.cl_2 {
    Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  public static final DeviceCapability DEFAULT_INSTANCE = new DeviceCapability();

  private static volatile com.google.android.libraries.navigation.internal.agt.ct_2<DeviceCapability> PARSER;

  static {
    // Runs after DEFAULT_INSTANCE is assigned because static initializers execute in textual
    // order; placed above that field, this call would pass null.
    com.google.android.libraries.navigation.internal.agt.ap_2.a(DeviceCapability.class, DEFAULT_INSTANCE);
  }
}

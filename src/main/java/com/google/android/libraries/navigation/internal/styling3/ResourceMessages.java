/*
 * Holds two message types with fields: ResourceEntry, a name with five int values, and
 * ResourceBatch, which keeps a list of ResourceEntry items next to three long timing fields and
 * four ints. Each type answers every request through its own a(op, arg) switch, uses a private
 * constructor, seeds its Builder from a DEFAULT_INSTANCE set in a static block, and creates its
 * parser lazily under its own class lock. Neither type keeps initialization state: the flag query
 * always answers 1.
 */
package com.google.android.libraries.navigation.internal.styling3;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;

/**
 * Resource-related protobufs for the style system.
 */
public final class ResourceMessages {

  /**
   * Resource related fields etc.
   */
  public static final class ResourceEntry extends ap_2<ResourceEntry, ResourceEntry.Builder>
      implements cl_2 {

    /**
     * Builder for ResourceEntry.
     */
    public static final class Builder
        extends ap_2.b_2<ResourceEntry, Builder>
        implements cl_2 {

      Builder() {
        super(DEFAULT_INSTANCE);
      }
    }

    @Override
    protected final Object a(int op, Object arg) {
      // Cases follow op minus one; any op outside 1 through 7 throws
      // UnsupportedOperationException.
      switch (op - 1) {
        case 0: // GET_MEMOIZED_IS_INITIALIZED
          return (byte) 1;
        case 1: // SET_MEMOIZED_IS_INITIALIZED
          return null;
        case 2: // BUILD_MESSAGE_INFO
          {
            // Six entries, the same count as the instance fields declared below.
            Object[] objects = new Object[]{"", "", "", "", "", "",};
            return ap_2.a(DEFAULT_INSTANCE,
                "",
                objects);
          }
        case 3: // NEW_MUTABLE_INSTANCE
          return new ResourceEntry();
        case 4: // NEW_BUILDER
          return new Builder();
        case 5: // GET_DEFAULT_INSTANCE
          return DEFAULT_INSTANCE;
        case 6: // GET_PARSER
          {
            // Read once from the volatile field, then rechecked under the ResourceEntry class lock
            // so that concurrent first calls publish a single parser.
            ct_2<ResourceEntry> parser = PARSER;
            if (parser == null) {
              synchronized (ResourceEntry.class) {
                parser = PARSER;
                if (parser == null) {
                  parser = new ap_2.a_2<ResourceEntry>(DEFAULT_INSTANCE);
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

    static {
      // DEFAULT_INSTANCE is assigned before ap_2.a receives the class, so it is already non-null
      // at that point; every Builder starts from it.
      ResourceEntry defaultInstance = new ResourceEntry();
      DEFAULT_INSTANCE = defaultInstance;
      ap_2.a(ResourceEntry.class, defaultInstance);
    }

    private ResourceEntry() {
    }

    /**
     * Starts as an empty string rather than null; the int fields below start at 0.
     */
    public String name_ = "";

    public int kind_;

    public int valueA_;

    public int valueB_;

    public int valueC_;

    public int valueD_;

    private static volatile ct_2<ResourceEntry> PARSER;

    public static final ResourceEntry DEFAULT_INSTANCE;
  }

  /**
   * ResourceBatch fields.
   */
  public static final class ResourceBatch
      extends ap_2<ResourceBatch, ResourceBatch.Builder>
      implements cl_2 {

    /**
     * Builder for ResourceBatch
     */
    public static final class Builder
        extends ap_2.b_2<ResourceBatch, Builder>
        implements cl_2 {

      Builder() {
        super(DEFAULT_INSTANCE);
      }
    }

    @Override
    protected final Object a(int op, Object arg) {
      switch (op - 1) {
        case 0: // GET_MEMOIZED_IS_INITIALIZED
          return (byte) 1;
        case 1: // SET_MEMOIZED_IS_INITIALIZED
          return null;
        case 2: // BUILD_MESSAGE_INFO
          {
            // Nine entries for eight fields; ResourceEntry.class is the only non-string entry, and
            // entries_ is the only field typed with ResourceEntry.
            Object[] objects = new Object[]{
                "",
                "",
                ResourceEntry.class,
                "",
                "",
                "",
                "",
                "",
                "",
            };
            return ap_2.a(DEFAULT_INSTANCE,
                "",
                objects);
          }
        case 3: // NEW_MUTABLE_INSTANCE
          return new ResourceBatch();
        case 4: // NEW_BUILDER
          return new Builder();
        case 5: // GET_DEFAULT_INSTANCE
          return DEFAULT_INSTANCE;
        case 6: // GET_PARSER
          {
            ct_2<ResourceBatch> parser = PARSER;
            if (parser == null) {
              synchronized (ResourceBatch.class) {
                parser = PARSER;
                if (parser == null) {
                  parser = new ap_2.a_2<ResourceBatch>(DEFAULT_INSTANCE);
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

    static {
      ResourceBatch defaultInstance = new ResourceBatch();
      DEFAULT_INSTANCE = defaultInstance;
      ap_2.a(ResourceBatch.class, defaultInstance);
    }

    private ResourceBatch() {
    }

    /**
     * Every new instance starts pointing at the same static cx_2.a object, cast to a list of
     * ResourceEntry.
     */
    public bk_2<ResourceEntry> entries_ = (bk_2<ResourceEntry>) (bk_2) cx_2.a;

    public long startTime_;

    public long endTime_;

    public long duration_;

    public int kind_;

    public int sizeA_;

    public int sizeB_;

    public int sizeC_;

    private static volatile ct_2<ResourceBatch> PARSER;

    public static final ResourceBatch DEFAULT_INSTANCE;
    }
}

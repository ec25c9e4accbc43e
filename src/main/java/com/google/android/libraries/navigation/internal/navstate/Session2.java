/*
 * Defines the SessionState protobuf-lite message along with its enums and builder. BuildType,
 * ClientMode and ClientSurface each supply a forNumber lookup and an EnumVerifier, and dispatch
 * places those verifiers in the schema array so the protobuf runtime can test enum numbers.
 * CacheStatus and TileAvailability carry numbers only. The repeated surfaces_ list starts as the
 * shared empty IntList, and ensureSurfacesMutable swaps it for a mutable copy;
 * Builder.addAllSurfaces calls it after making the builder's instance mutable. The default
 * instance and the lazily built parser follow the same pattern as the other messages here.
 */
package com.google.android.libraries.navigation.internal.navstate;

import com.google.android.libraries.navigation.internal.navcommon.ClientLocation;
import com.google.android.libraries.navigation.internal.navcommon.Preferences;
import com.google.android.libraries.navigation.internal.navcommon.SessionMetadata;
import com.google.android.libraries.navigation.internal.navcommon.TileInfo;
import com.google.android.libraries.navigation.internal.protobuf.AbstractMessageLite;
import com.google.android.libraries.navigation.internal.style.EnumLite;
import com.google.android.libraries.navigation.internal.style.EnumVerifier;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.IntArrayList;
import com.google.android.libraries.navigation.internal.protobuf.IntList;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class Session2 {

  public static final class SessionState extends GeneratedMessageLite<SessionState, SessionState.Builder>
      implements MessageLiteOrBuilder {

    private static volatile Parser<SessionState> PARSER;
    public static final SessionState DEFAULT_INSTANCE = new SessionState();
    public int bitField0_;
    public int buildType_;
    public int clientMode_;
    public int zoomLevel_;
    public int maxTiles_;
    public int cacheStatus_;
    public boolean offline_;
    public Preferences preferences_;
    public int tileAvailability_;
    public ClientLocation location_;
    public SessionMetadata metadata_;
    public long updatedAt_;
    public TileInfo tiles_;
    public boolean enabled_;
    public int version_;
    /**
     * Every new message shares this immutable empty list; it must be replaced through
     * ensureSurfacesMutable before anything is added.
     */
    public IntList surfaces_ = IntArrayList.EMPTY_LIST;
    /**
     * Both strings start non-null in every new instance, the default one included.
     */
    public String clientId_ = "";
    public String language_ = "";

    static {
      GeneratedMessageLite.registerDefaultInstance(SessionState.class, DEFAULT_INSTANCE);
    }

    private SessionState() {}

    // Operations requested by the protobuf runtime, numbered from 1.
    @Override
    protected final Object dispatch(int method, Object arg) {
      switch (method - 1) {
        case 0:
          // Always reports initialized with 1, unlike the Geo and Route messages, which memoize
          // the check.
          return (byte) 1;
        case 1:
          return null;
        case 2: {
          // Of the twenty-one entries, three are enum verifiers, one each for BuildType,
          // ClientMode and ClientSurface. Each verifier accepts exactly the numbers its enum's
          // forNumber maps, so for example a build type of 9 is reported out of range.
          Object[] objects = new Object[21];
          objects[0] = "";
          objects[1] = "";
          objects[2] = "";
          objects[3] = "";
          objects[4] = "";
          objects[5] = BuildType.internalValueMap();
          objects[6] = "";
          objects[7] = ClientMode.internalValueMap();
          objects[8] = "";
          objects[9] = "";
          objects[10] = "";
          objects[11] = ClientSurface.internalValueMap();
          objects[12] = "";
          objects[13] = "";
          objects[14] = "";
          objects[15] = "";
          objects[16] = "";
          objects[17] = "";
          objects[18] = "";
          objects[19] = "";
          objects[20] = "";
          return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
        }
        case 3:
          return new SessionState();
        case 4:
          return new SessionState.Builder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6: {
          // The parser is created once under the class lock; the volatile field lets later callers
          // read it without locking.
          Parser parser = PARSER;
          if (parser == null) {
            synchronized (SessionState.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    /**
     * Copy-on-write for the int list: a non-modifiable list (the shared empty one or a frozen one)
     * is replaced by a mutable copy with the same numbers; an already modifiable list is left
     * alone, so repeated calls copy at most once.
     */
    final void ensureSurfacesMutable() {
      IntList tmp = this.surfaces_;
      if (!tmp.isModifiable()) {
        this.surfaces_ = GeneratedMessageLite.mutableCopy(tmp);
      }
    }

    /**
     * Numbers 0 through 4. No forNumber or verifier is defined here, so this class offers no
     * lookup from a number back to a constant.
     */
    public enum CacheStatus implements EnumLite {

      UNKNOWN(0),
      AVAILABLE_IN_CACHE(1),
      TO_BE_UPDATED_FROM_NETWORK(2),
      TO_BE_FETCHED_FROM_NETWORK(3),
      READY(4);

      private final int value_;

      CacheStatus(int value) {
        this.value_ = value;
      }

      @Override
      public final int getNumber() {
        return this.value_;
      }

      /**
       * Debug form built from the class name, identity hash in hex, number and name, for example
       * <...CacheStatus@1b6d3586 number=4 name=READY> for READY; the hash part differs between
       * runs.
       */
      @Override
      public final String toString() {
        String clazz = CacheStatus.class.getName();
        String hashStr = Integer.toHexString(System.identityHashCode(this));
        String res = "<" + clazz + "@" + hashStr + " number=" + this.value_ +
                     " name=" + name() + ">";
        return res;
      }
    }

    /**
     * Three levels numbered 0 to 2; like CacheStatus, it has no number-to-constant lookup here.
     */
    public enum TileAvailability implements EnumLite {

      NO_TILES_AVAILABLE(0),
      SOME_TILES_AVAILABLE(1),
      ALL_TILES_AVAILABLE(2);

      private final int value_;

      TileAvailability(int value) {
        this.value_ = value;
      }

      @Override
      public final int getNumber() {
        return value_;
      }

      @Override
      public final String toString() {
        String className = TileAvailability.class.getName();
        String hexStr = Integer.toHexString(System.identityHashCode(this));
        String result = "<" + className + "@" + hexStr + " number=" + this.value_ +
                        " name=" + name() + ">";
        return result;
      }
    }

    public enum BuildType implements EnumLite {

      UNKNOWN_BUILD_TYPE(0),
      RELEASE(1),
      RELEASE_CANDIDATE(2),
      DOGFOOD(3),
      DOGFOOD_CANDIDATE(4),
      FISHFOOD(5),
      DEVELOPER(6),
      RELEASE_INTERNAL(7);

      public final int value_;

      BuildType(int value) {
        this.value_ = value;
      }

      /**
       * Maps a number back to its constant and returns null instead of throwing for anything
       * outside 0 to 7; BuildTypeValidator turns that null into false. For example, forNumber(3)
       * gives DOGFOOD and forNumber(8) gives null.
       */
      public static BuildType forNumber(int value) {
        switch (value) {
          case 0: return UNKNOWN_BUILD_TYPE;
          case 1: return RELEASE;
          case 2: return RELEASE_CANDIDATE;
          case 3: return DOGFOOD;
          case 4: return DOGFOOD_CANDIDATE;
          case 5: return FISHFOOD;
          case 6: return DEVELOPER;
          case 7: return RELEASE_INTERNAL;
          default: return null;
        }
      }

      /**
       * Hands out the shared singleton verifier, so every call returns the same object.
       */
      public static EnumVerifier internalValueMap() {
        return BuildTypeValidator.INSTANCE;
      }

      @Override
      public final int getNumber() {
        return value_;
      }

      @Override
      public final String toString() {
        String className = BuildType.class.getName();
        String hexStr = Integer.toHexString(System.identityHashCode(this));
        String result = "<" + className + "@" + hexStr + " number=" + this.value_ +
                        " name=" + name() + ">";
        return result;
      }

    }

    public enum ClientMode implements EnumLite {
      UNKNOWN_CLIENT_MODE(0),
      CLIENT_MODE_PHONE(1),
      CLIENT_MODE_PROJECTED(2),
      CLIENT_MODE_EMBEDDED(3);

      public final int value_;

      ClientMode(int value) {
        this.value_ = value;
      }

      /**
       * Numbers 0 to 3 map to constants: forNumber(2) gives CLIENT_MODE_PROJECTED, while -1 or 4
       * give null.
       */
      public static ClientMode forNumber(int value) {
        switch (value) {
          case 0: return UNKNOWN_CLIENT_MODE;
          case 1: return CLIENT_MODE_PHONE;
          case 2: return CLIENT_MODE_PROJECTED;
          case 3: return CLIENT_MODE_EMBEDDED;
          default: return null;
        }
      }

      public static EnumVerifier internalValueMap() {
        return ClientModeValidator.INSTANCE;
      }

      @Override
      public final int getNumber() {
        return value_;
      }

      @Override
      public final String toString() {
        String className = ClientMode.class.getName();
        String hexStr = Integer.toHexString(System.identityHashCode(this));
        String result = "<" + className + "@" + hexStr + " number=" + this.value_ +
                        " name=" + name() + ">";
        return result;
      }
    }

    public enum ClientSurface implements EnumLite {

      UNKNOWN_CLIENT_SURFACE(0),
      GMM(1),
      WATCH(2),
      MAPS_SDK(3),
      GMSCORE_MAPS_SDK(4),
      PLACES_SDK(5),
      NAV_SDK(6),
      GMSCORE_MAPS_SDK_MAPCORE(7),
      TRANSPORTATION_CONSUMER_SDK(8),
      TRANSPORTATION_DRIVER_SDK(9),
      MAPS_SDK_IN_NAVMAP(10);

      public final int value_;

      ClientSurface(int value) {
        this.value_ = value;
      }

      /**
       * Dense switch over 0 to 10: forNumber(10) gives MAPS_SDK_IN_NAVMAP and forNumber(11) gives
       * null. A new constant needs a case here too, or ClientSurfaceValidator will report its
       * number out of range.
       */
      public static ClientSurface forNumber(int value) {
        switch (value) {
          case 0: return UNKNOWN_CLIENT_SURFACE;
          case 1: return GMM;
          case 2: return WATCH;
          case 3: return MAPS_SDK;
          case 4: return GMSCORE_MAPS_SDK;
          case 5: return PLACES_SDK;
          case 6: return NAV_SDK;
          case 7: return GMSCORE_MAPS_SDK_MAPCORE;
          case 8: return TRANSPORTATION_CONSUMER_SDK;
          case 9: return TRANSPORTATION_DRIVER_SDK;
          case 10: return MAPS_SDK_IN_NAVMAP;
          default: return null;
        }
      }

      public static EnumVerifier internalValueMap() {
        return ClientSurfaceValidator.INSTANCE;
      }

      @Override
      public final int getNumber() {
        return this.value_;
      }

      @Override
      public final String toString() {
        // Same debug format as the other enums: class name, identity hash, number and name.
        String className = ClientSurface.class.getName();
        String hexStr = Integer.toHexString(System.identityHashCode(this));
        String result = "<" + className + "@" + hexStr + " number=" + this.value_ +
                        " name=" + name() + ">";
        return result;
      }
    }

    public static final class Builder
        extends GeneratedMessageLite.Builder<SessionState, SessionState.Builder>
        implements MessageLiteOrBuilder {

      Builder() {
        super(SessionState.DEFAULT_INSTANCE);
      }

      /**
       * The order of steps matters. A frozen instance is copied first, so swapping the list cannot
       * touch a message other code still holds. Only then is the list made modifiable and each
       * Integer appended in iteration order.
       */
      public final Builder addAllSurfaces(Iterable<? extends Integer> iterable) {
        if (!instance.isMutable()) {
          copyOnWriteInternal();
        }
        ((SessionState) instance).ensureSurfacesMutable();
        // Each Integer is stored as an int; adding [1, 6] to an empty list, for example, leaves
        // surfaces holding 1 then 6.
        AbstractMessageLite.addAll(iterable, ((SessionState) instance).surfaces_);
        return this;
      }
    }
  }

}

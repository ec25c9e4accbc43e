/*
 * Defines the route-steps protobuf-lite message. Unlike the simpler messages, it memoizes its
 * initialization result and has two repeated fields, steps and entries, that start as the shared
 * empty list. The builder's setStep methods first call copyOnWriteInternal when its instance is
 * not mutable, then call ensureStepsMutable to swap an unmodifiable list for a modifiable copy,
 * and only then replace an element. getStep reads the builder's current instance directly, without
 * copying.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.guidance2.TripleIntMessage;
import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;
import com.google.android.libraries.navigation.internal.style.ProtobufArrayList;
import com.google.android.libraries.navigation.internal.style.ProtobufList;

public final class RouteSteps extends GeneratedMessageLite<RouteSteps, RouteSteps.RouteStepsBuilder>
    implements MessageLiteOrBuilder {
  private RouteSteps() {
  }
  public int bitField;
  public RouteOrigin origin;
  public TripleIntMessage timing;
  /**
   * The shared EMPTY_LIST constant serves every element type, which is why it goes through the raw
   * cast, and because every new instance starts with it, it must never be written in place.
   */
  public ProtobufList<RouteSummary2> steps =
      (ProtobufList<RouteSummary2>) (ProtobufList) ProtobufArrayList.EMPTY_LIST;

  /**
   * Replaces the shared immutable step list with a modifiable copy before it is written to.
   */
  final void ensureStepsMutable() {
    ProtobufList<RouteSummary2> tmp = steps;
    // Only the first write after the list became unmodifiable pays for a copy; later writes find a
    // modifiable list and reuse it. A reference to the old list taken before the copy does not see
    // later changes.
    if (!tmp.isModifiable()) {
      steps = GeneratedMessageLite.mutableCopy(tmp);
    }
  }
  public RouteRequest2 stats;
  public RouteStepsAnnotation annotation;
  public RouteStepsOverview overview;
  public RouteStepsContext context;
  /**
   * The value 2 is never written by the set request, which stores only 0 or 1, so it marks an
   * initialization result that has not yet been recorded.
   */
  private byte isInitialized = 2;
  public ProtobufList<EmptyProto> entries =
      (ProtobufList<EmptyProto>) (ProtobufList) ProtobufArrayList.EMPTY_LIST;

  @Override
  protected final Object dynamicMethod(int methodToInvoke, Object arg) {
    switch (methodToInvoke - 1) {
      case 0: // GET_MEMOIZED_IS_INITIALIZED
        return isInitialized;
      case 1: // SET_MEMOIZED_IS_INITIALIZED
        // A null argument records 0 and any non-null argument records 1, after which the get
        // request returns that byte instead of 2.
        isInitialized = (byte) (arg == null ? 0 : 1);
        return null;
      case 2: // BUILD_MESSAGE_INFO
        {
          // The class literals supply the element types of the two list fields, RouteSummary2 for
          // steps and EmptyProto for entries.
          Object[] objects =
              new Object[] {
                "",
                "",
                "",
                RouteSummary2.class,
                "",
                "",
                "",
                "",
                "",
                EmptyProto.class,
                "",
              };
          return GeneratedMessageLite.newMessageInfo(
              DEFAULT_INSTANCE,
              "",
              objects);
        }
      case 3: // NEW_MUTABLE_INSTANCE
        return new RouteSteps();
      case 4: // NEW_BUILDER
        return new RouteStepsBuilder();
      case 5: // GET_DEFAULT_INSTANCE
        return DEFAULT_INSTANCE;
      case 6: // GET_PARSER
        {
          Parser<RouteSteps> parser = PARSER;
          if (parser == null) {
            // The lock is on RouteSteps.class, so concurrent first calls create one parser between
            // them.
            synchronized (RouteSteps.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser<RouteSteps>(DEFAULT_INSTANCE);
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
  private static volatile Parser<RouteSteps> PARSER;
  public static final RouteSteps DEFAULT_INSTANCE;
  static {
    // The builder constructor reads DEFAULT_INSTANCE, so this block must finish before the first
    // builder is made.
    RouteSteps defaultInstance = new RouteSteps();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(RouteSteps.class, defaultInstance);
  }
  /**
   * Builder for {@link RouteSteps} messages.
   */
  public static final class RouteStepsBuilder
      extends Builder<RouteSteps, RouteStepsBuilder>
      implements MessageLiteOrBuilder {
    RouteStepsBuilder() {
      super(RouteSteps.DEFAULT_INSTANCE);
    }

    /**
     * Replaces the step at the given index with the message built from {@code value}.
     */
    public final RouteStepsBuilder setStep(int index, RouteSummary2.RouteSummaryBuilder value) {
      // This check comes before the cast below, so the cast reads this.instance as it stands after
      // any copy made here.
      if (!this.instance.isMutable()) {
        copyOnWriteInternal();
      }
      RouteSteps instance = (RouteSteps) this.instance;
      // The value is built before the instance is touched, so a failing build leaves the step list
      // unchanged.
      RouteSummary2 valueBuilt = (RouteSummary2) (GeneratedMessageLite) value.build();
      // Calling getClass on null throws NullPointerException, which rejects a null message before
      // the list is modified.
      valueBuilt.getClass();
      // The swap has to happen before set, because the initial list is shared by every new
      // instance.
      instance.ensureStepsMutable();
      // set replaces an element and does not grow the list, so the index must already exist; a new
      // instance whose list is empty has no index to replace.
      instance.steps.set(index, valueBuilt);
      return this;
    }

    /**
     * Replaces the step at the given index.
     */
    public final RouteStepsBuilder setStep(int index, RouteSummary2 value) {
      if (!this.instance.isMutable()) {
        copyOnWriteInternal();
      }
      RouteSteps instance = (RouteSteps) this.instance;
      // This null check runs before ensureStepsMutable, so a null argument does not cause a
      // needless copy of the list.
      value.getClass();
      instance.ensureStepsMutable();
      instance.steps.set(index, value);
      return this;
    }
    /**
     * Returns the step at the given index.
     */
    public final RouteSummary2 getStep(int index) {
      // No copy is made and the mutability check is skipped; the returned element is the one held
      // in the builder's current list.
      return ((RouteSteps) this.instance).steps.get(index);
    }
  }
}

/*
 * Defines Route, a message holding a list of Step messages, and its Builder, whose addSteps
 * appends built steps. It also defines the nested Step message, which has an int type and name and
 * value strings. Unlike the other message types, Route and Step keep no initialization flag:
 * operation 1 always returns 1 and operation 2 stores nothing. In case 2, Route passes ap_2.a an
 * array that includes Step.class.
 */
package com.google.android.libraries.navigation.internal.route5;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;

public final class Route extends ap_2<Route, Route.Builder> implements
        cl_2 {
    private Route() {
      // The cast through the raw bk_2 type lets cx_2.a be stored in the Step-typed field, and it
      // compiles with only an unchecked warning.
      steps = (bk_2<Step>) (bk_2) cx_2.a;
    }

    public static final class Builder extends ap_2.b_2<Route, Builder>
            implements cl_2 {
      Builder() {
        super(DEFAULT_INSTANCE);
      }

      public final Builder addSteps(Step.Builder builder) {
        if (!b.y()) {
          o();
        }
        Route route = (Route) b;
        Step step = (Step) (ap_2) builder.m();
        // Calling getClass on a null step throws NullPointerException before the route is touched,
        // so nothing is added.
        step.getClass();
        // makeImmutable runs before the add, and route.steps is read only after it, because
        // makeImmutable may replace the steps field. The step therefore lands in whichever list is
        // current after that call.
        route.makeImmutable();
        route.steps.add(step);
        // Returning the builder lets calls chain: builder.addSteps(first).addSteps(second) appends
        // two steps in that order.
        return this;
      }
    }

    // Runtime hooks, chosen by the operation number passed in by the message runtime.
    @Override
    protected final Object a(int method, Object arg0) {
      switch (method - 1) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2:
          Object[] objects = new Object[] {"", Step.class};
          return ap_2.a(DEFAULT_INSTANCE, "", objects);
        case 3:
          return new Route();
        case 4:
          return new Builder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          ct_2<Route> parser = PARSER;
          if (parser == null) {
            synchronized (Route.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      throw new UnsupportedOperationException();
    }

    // Replaces an unmodifiable steps list with a modifiable copy.
    final void makeImmutable() {
      // Reading steps once into a local means c() and ap_2.a both see the same list object. When
      // c() returns true, the field is left as it is.
      bk_2<Step> current = steps;
      if (!current.c()) {
        steps = ap_2.a(current);
      }
    }

    public bk_2<Step> steps;

    public static final Route DEFAULT_INSTANCE = new Route();
    private static volatile ct_2<Route> PARSER;

    static {
      ap_2.a(Route.class, DEFAULT_INSTANCE);
    }

    public static final class Step extends ap_2<Step, Step.Builder> implements cl_2 {
      private static volatile ct_2<Step> PARSER;
      public static final Step DEFAULT_INSTANCE = new Step();
      public int type;
      /**
       * name and value start as empty strings, so a fresh or default Step never holds null in
       * them, while type starts at 0.
       */
      public String name = "";
      public String value = "";

      static {
        ap_2.a(Step.class, DEFAULT_INSTANCE);
      }

      private Step() {
      }

      // Runtime hooks, chosen by the operation number passed in by the message runtime.
      @Override
      protected final Object a(int method, Object arg0) {
        switch (method - 1) {
          case 0:
            return (byte) 1;
          case 1:
            return null;
          case 2:
            Object[] objects = new Object[] {"", "", ""};
            return ap_2.a(DEFAULT_INSTANCE, "", objects);
          case 3:
            return new Step();
          case 4:
            return new Builder();
          case 5:
            return DEFAULT_INSTANCE;
          case 6:
            ct_2<Step> parser = PARSER;
            if (parser == null) {
              synchronized (Step.class) {
                parser = PARSER;
                if (parser == null) {
                  parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                  PARSER = parser;
                }
              }
            }
            return parser;
        }
        throw new UnsupportedOperationException();
      }

      public static final class Builder extends ap_2.b_2<Step, Builder> implements cl_2 {
        Builder() {
          super(Step.DEFAULT_INSTANCE);
        }
      }
    }
  }

/*
 * Holds route preferences as a message: avoid flags, maxSpeed_, mode2_, enabled_, and two nested
 * String-keyed maps of Rules.Rule values, one wrapped in Rules and one in Overrides. Each message
 * class here pairs one static default instance with a package-private builder seeded from that
 * instance. The default instance is registered with ap_2.a in the class's static block. Each class
 * overrides a(int, Object), which picks a result by operation index and lazily creates one parser
 * per class. Strategy numbers its constants 1 through 4 and supplies StrategyVerifier, which the
 * outer class hands over alongside TravelMode2's verifier.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.aw_2;
import com.google.android.libraries.navigation.internal.style.ay_2;
import com.google.android.libraries.navigation.internal.style.cc_2;
import com.google.android.libraries.navigation.internal.style.ce_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.en_2;
import com.google.android.libraries.navigation.internal.directions.TravelMode2;

public final class RouteOptions2 extends ap_2<RouteOptions2, RouteOptions2.Builder> implements cl_2 {
  public static final RouteOptions2 defaultInstance;
  public int bitField0;
  /**
   * rules_ and overrides_ are left null by the constructor, so a fresh instance holds neither
   * wrapper until one is set.
   */
  public RouteOptions2.Rules rules_;
  public RouteOptions2.Overrides overrides_;
  public boolean avoidTolls_;
  public boolean avoidHighways_;
  public boolean avoidFerries_;
  public int maxSpeed_;
  public int mode2_;
  public boolean enabled_;
  /**
   * Created at most once per class by the double-checked lock in a(); volatile makes the stored
   * parser visible to threads that read it without taking the lock.
   */
  private static volatile ct_2<RouteOptions2> PARSER;
  
  static {
    // The private constructor runs here, so defaultInstance also carries maxSpeed_ 6, mode2_ 1 and
    // enabled_ true; it must be assigned before the next line, which receives it.
    defaultInstance = new RouteOptions2();
    ap_2.a(RouteOptions2.class, defaultInstance);
  }
  
  private RouteOptions2() {
    // Non-zero defaults; every field not set here keeps its Java default, so avoidTolls_ starts
    // false while enabled_ starts true.
    maxSpeed_ = 6;
    mode2_ = 1;
    enabled_ = true;
  }
  
  // Message runtime hooks, selected by operation index.
  @Override
  protected final Object a(int operation, Object argument) {
    // Shifting by one makes operation 1 land on case 0; operations below 1 or above 7 match no
    // case and reach the exception after the switch.
    switch (operation - 1) {
      case 0:
        // Operation 1 always yields 1 here, because this class stores no memoized byte, and
        // operation 2 (case 1) ignores its argument.
        return Byte.valueOf((byte)1);
      case 1:
        return null;
      case 2:
        {
          // A fresh array is built on every call; the TravelMode2 and Strategy verifiers sit at
          // fixed slots among empty strings, so inserting or moving an entry shifts every later
          // slot.
          Object[] objects = {"", "", TravelMode2.verifier(), "",
                  Strategy.verifier(), "", "", "", "", "", ""};
          return ap_2.a(defaultInstance, "", objects);
        }
      case 3:
        // Operation 4 goes through the private constructor, so the new instance gets the same
        // non-zero defaults as defaultInstance.
        return new RouteOptions2();
      case 4:
        return new RouteOptions2.Builder();
      case 5:
        return defaultInstance;
      case 6:
        {
          // The volatile field is read once into a local; only when that read is null does the
          // code lock the class and read again, so two racing threads still store a single parser.
          ct_2<RouteOptions2> parser = PARSER;
          if (parser == null) {
            synchronized (RouteOptions2.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new ap_2.a_2<RouteOptions2>(defaultInstance);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
    }
    throw new UnsupportedOperationException();
  }
  
  /**
   * Numbers start at 1, so 0 has no constant and fromNumber(0) returns null.
   */
  public enum Strategy implements aw_2 {
    BLENDED(1),
    UNIFORM(2),
    STRICT(3),
    RECOMMENDED(4);
    
    public final int number;
    
    Strategy(int number) {
      this.number = number;
    }
    
    @Override
    public final int a() {
      return number;
    }
    
    @Override
    public final String toString() {
      // The empty-string pieces add nothing; for STRICT the text is the class name, the identity
      // hash in hex, then number=3 name=STRICT.
      return "" + Strategy.class.getName() + "" + Integer.toHexString(System.identityHashCode(this)) + " number=" + number + " name=" + name() + "";
    }
    
    /**
     * Anything outside 1..4, such as 5 or -1, yields null, which is how StrategyVerifier rejects a
     * number.
     */
    public static Strategy fromNumber(int number) {
      return switch (number) {
        case 1 -> Strategy.BLENDED;
        case 2 -> Strategy.UNIFORM;
        case 3 -> Strategy.STRICT;
        case 4 -> Strategy.RECOMMENDED;
        default -> null;
      };
    }
    
    /**
     * The shared verifier's check is fromNumber(number) != null, so it accepts exactly 1 through
     * 4.
     */
    public static ay_2 verifier() {
      return StrategyVerifier.INSTANCE;
    }
  }
  
  public static final class Builder extends ap_2.b_2<RouteOptions2, RouteOptions2.Builder> implements cl_2 {
    /**
     * The builder starts from the shared defaultInstance, not from a newly constructed message.
     */
    Builder() {
      super(RouteOptions2.defaultInstance);
    }
  }
  
  public static final class Rules extends ap_2<RouteOptions2.Rules, RouteOptions2.Rules.RulesBuilder> implements cl_2 {
    public static final RouteOptions2.Rules defaultInstance;
    public int bitField0;
    /**
     * Maps String keys to Rule messages; the constructor points it at the shared ce_2.a value.
     */
    public ce_2<String, RouteOptions2.Rules.Rule> entries_;
    private static volatile ct_2<Rules> PARSER;
    
    static {
      defaultInstance = new RouteOptions2.Rules();
      ap_2.a(RouteOptions2.Rules.class, defaultInstance);
    }
    
    private Rules() {
      // The cast from ce_2.a to the typed map is unchecked, so the key and value types rest only
      // on this declaration.
      entries_ = (ce_2<String, RouteOptions2.Rules.Rule>) ce_2.a;
    }
    
    @Override
    protected final Object a(int operation, Object argument) {
      switch (operation - 1) {
        case 0:
          return Byte.valueOf((byte)1);
        case 1:
          return null;
        case 2:
          {
            // The only non-string entry is the holder's entryDefault; reading it here is what
            // first loads RulesHolder.
            Object[] objects = {"", "", RouteOptions2.Rules.RulesHolder.entryDefault};
            return ap_2.a(defaultInstance, "", objects);
          }
        case 3:
          return new Rules();
        case 4:
          return new RouteOptions2.Rules.RulesBuilder();
        case 5:
          return defaultInstance;
        case 6:
          {
            ct_2<Rules> parser = PARSER;
            if (parser == null) {
              synchronized (Rules.class) {
                parser = PARSER;
                if (parser == null) {
                  parser = new ap_2.a_2<Rules>(defaultInstance);
                  PARSER = parser;
                }
              }
            }
            return parser;
          }
      }
      throw new UnsupportedOperationException();
    }
    
    /**
     * Declares no fields of its own, so its case 2 passes an empty array.
     */
    public static final class Rule extends ap_2<Rule, RouteOptions2.Rules.Rule.RuleBuilder> implements cl_2 {
      public static final Rule defaultInstance;
      private static volatile ct_2<Rule> PARSER;
      
      static {
        defaultInstance = new Rule();
        ap_2.a(Rule.class, defaultInstance);
      }
      
      @Override
      protected final Object a(int operation, Object argument) {
        switch (operation - 1) {
          case 0:
            return Byte.valueOf((byte)1);
          case 1:
            return null;
          case 2:
            {
              Object[] objects = new Object[0];
              return ap_2.a(defaultInstance, "", objects);
            }
          case 3:
            return new Rule();
          case 4:
            return new RouteOptions2.Rules.Rule.RuleBuilder();
          case 5:
            return defaultInstance;
          case 6:
            {
              ct_2<Rule> parser = PARSER;
              if (parser == null) {
                synchronized (Rule.class) {
                  parser = PARSER;
                  if (parser == null) {
                    parser = new ap_2.a_2<Rule>(defaultInstance);
                    PARSER = parser;
                  }
                }
              }
              return parser;
            }
        }
        throw new UnsupportedOperationException();
      }
      
      private Rule() {}
      
      public static final class RuleBuilder extends ap_2.b_2<Rule, RouteOptions2.Rules.Rule.RuleBuilder> implements cl_2 {
        RuleBuilder() {
          super(Rule.defaultInstance);
        }
      }
    }
    
    public static final class RulesBuilder extends ap_2.b_2<RouteOptions2.Rules, RouteOptions2.Rules.RulesBuilder> implements cl_2 {
      RulesBuilder() {
        super(RouteOptions2.Rules.defaultInstance);
      }
    }
    
    /**
     * entryDefault is built when RulesHolder is first initialized, which happens when Rules.a case
     * 2 first reads it; because it reads Rule.defaultInstance, Rule's static block runs before
     * then.
     */
    private static final class RulesHolder {
      public static final cc_2<String, RouteOptions2.Rules.Rule> entryDefault = cc_2.a(en_2.STRING, "", en_2.MESSAGE, RouteOptions2.Rules.Rule.defaultInstance);
    }
  }
  
  /**
   * Same layout as Rules, and its map values are also Rules.Rule messages; Overrides has no rule
   * type of its own.
   */
  public static final class Overrides extends ap_2<RouteOptions2.Overrides, RouteOptions2.Overrides.OverridesBuilder> implements cl_2 {
    public static final RouteOptions2.Overrides defaultInstance;
    public int bitField0;
    public ce_2<String, RouteOptions2.Rules.Rule> entries_;
    private static volatile ct_2<Overrides> PARSER;
    
    static {
      defaultInstance = new RouteOptions2.Overrides();
      ap_2.a(RouteOptions2.Overrides.class, defaultInstance);
    }
    
    private Overrides() {
      entries_ = (ce_2<String, RouteOptions2.Rules.Rule>) ce_2.a;
    }
    
    @Override
    protected final Object a(int operation, Object argument) {
      switch (operation - 1) {
        case 0:
          return Byte.valueOf((byte)1);
        case 1:
          return null;
        case 2:
          {
            Object[] objects = {"", "", RouteOptions2.Overrides.OverridesHolder.entryDefault};
            return ap_2.a(defaultInstance, "", objects);
          }
        case 3:
          return new Overrides();
        case 4:
          return new RouteOptions2.Overrides.OverridesBuilder();
        case 5:
          return defaultInstance;
        case 6:
          {
            ct_2<Overrides> parser = PARSER;
            if (parser == null) {
              synchronized (Overrides.class) {
                parser = PARSER;
                if (parser == null) {
                  parser = new ap_2.a_2<Overrides>(defaultInstance);
                  PARSER = parser;
                }
              }
            }
            return parser;
          }
      }
      throw new UnsupportedOperationException();
    }
    
    public static final class OverridesBuilder extends ap_2.b_2<RouteOptions2.Overrides, RouteOptions2.Overrides.OverridesBuilder> implements cl_2 {
      OverridesBuilder() {
        super(RouteOptions2.Overrides.defaultInstance);
      }
    }
    
    /**
     * Its own holder field, initialized when Overrides.a case 2 first reads it, independent of
     * RulesHolder.
     */
    private static final class OverridesHolder {
      public static final cc_2<String, RouteOptions2.Rules.Rule> entryDefault = cc_2.a(en_2.STRING, "", en_2.MESSAGE, RouteOptions2.Rules.Rule.defaultInstance);
    }
  }
}

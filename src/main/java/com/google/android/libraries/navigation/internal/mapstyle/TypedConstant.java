package com.google.android.libraries.navigation.internal.mapstyle;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;

/**
 * Base class used to emulate enums.
 *
 * <p>Constants are matched by their id and sub-id. Their names are found by looking up the
 * public static final fields of type TypedConstant declared on this class.
 */
public class TypedConstant implements IdentifiableOption, VisualElementIds, EventCodes, Serializable {

  /** A class to represent the composite key of a primary and an optional secondary value */
  private static final class CompositeKey {
    private final int primary;
    private final int secondary;

    CompositeKey(int primaryValue, int secondaryValue) {
      this.primary = primaryValue;
      this.secondary = secondaryValue;
    }

    @Override
    public final boolean equals(Object object) {
      if (!(object instanceof CompositeKey)) {
        return false;
      }
      CompositeKey key = (CompositeKey) object;
      return primary == key.primary && secondary == key.secondary;
    }

    @Override
    public final int hashCode() {
      return primary * 31 + secondary;
    }
  }
  /** The id of this constant. */
  public final int value;

  /** An optional additional id. */
  private final int secondaryValue;

  /** A map of enum objects by their id and sub-id */
  private static final HashMap<CompositeKey, TypedConstant> VALUE_BY_KEY = new HashMap<>();

  /** A map of enum objects to the fields that declare them */
  private static final HashMap<TypedConstant, Field> FIELD_BY_CONSTANT = new HashMap<>();

  /** A flag to denote if we've run the discovery of all typed objects yet */
  private static boolean registered = false;

  /**
   * Create a new TypedConstant with the given id.
   *
   * @param v1 the id of the type.
   */
  TypedConstant(int v1) {
    this(v1, 0);
  }

  /**
   * Private constructor to hide finally available sub-value.
   *
   * @param v1 the id of the type.
   * @param v2 the sub value of the type.
   */
  private TypedConstant(int v1, int v2) {
    this.value = v1;
    this.secondaryValue = v2;
  }

  @Override
  public final int getValue() {
    return value;
  }

  /** Returns the name of the field that declares this constant. */
  private final String lookupName() {
    ensureRegistered();
    Field foundField = FIELD_BY_CONSTANT.get(this);
    foundField.getClass();
    return foundField.getName();
  }

  /** Registers all public static final constant fields of this class, once. */
  private static void ensureRegistered() {
    synchronized (VALUE_BY_KEY) {
      if (registered) {
        return;
      }
      for (Field field : TypedConstant.class.getFields()) {
        int m = field.getModifiers();
        if (!TypedConstant.class.equals(field.getType())
            || !Modifier.isPublic(m)
            || !Modifier.isStatic(m)
            || !Modifier.isFinal(m)) {
          continue;
        }
        try {
          TypedConstant constant = (TypedConstant) field.get(null);
          VALUE_BY_KEY.put(new CompositeKey(constant.value, constant.secondaryValue), constant);
          FIELD_BY_CONSTANT.put(constant, field);
        } catch (IllegalAccessException e) {
          throw new RuntimeException(e);
        }
      }
      registered = true;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof TypedConstant)
        && value == ((TypedConstant) obj).value
        && secondaryValue == ((TypedConstant) obj).secondaryValue;
  }

  @Override
  public int hashCode() {
    return value * 31 + secondaryValue;
  }

  @Override
  public String toString() {
    return lookupName();
  }
}

/*
 * Pairs a non-null account id with a non-null parameter as a NavState.KeyedValue whose key is the
 * id and whose value is the parameter. Equality and hashing both use the two parts.
 */
package com.google.android.libraries.navigation.internal.navstate2;

import com.google.android.libraries.navigation.internal.style.cl_2;

/**
 * Implementation of {@link NavState.KeyedValue} holding an account id and its parameter.
 */
final class AccountParameter<T extends cl_2> extends NavState.KeyedValue<T> {
  private final String accountId;
  private final T parameter;

  /** Creates an account and parameter pair. */
  AccountParameter(String accountId, T parameter) {
    // requireNonNull throws NullPointerException with the given message, so getKey and getValue
    // never return null.
    this.accountId = java.util.Objects.requireNonNull(accountId, "Null accountId");
    this.parameter = java.util.Objects.requireNonNull(parameter, "Null parameter");
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any KeyedValue with an equal key and an equal value counts as equal, not only another
    // AccountParameter.
    if (o instanceof NavState.KeyedValue) {
      NavState.KeyedValue<?> that = (NavState.KeyedValue<?>) o;
      return this.accountId.equals(that.getKey()) && this.parameter.equals(that.getValue());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= accountId.hashCode();
    h$ *= 1000003;
    h$ ^= parameter.hashCode();
    return h$;
  }

  @Override
  public T getValue() {
    return parameter;
  }

  @Override
  public String getKey() {
    return accountId;
  }

  @Override
  public String toString() {
    return "ParameterWithAccountId{"
        + "accountId=" + accountId + ", "
        + "parameter=" + parameter
        + "}";
  }
}

package com.google.android.libraries.navigation.internal.dialoglayout;

import static com.google.android.libraries.navigation.internal.bindings.ViewProperties.emptyCheck;

import com.google.android.libraries.navigation.internal.bindings.BindingFactory;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;

/**
 * A predicate containing the logic: True iff {@code emptyCheck} holds for the first text and not
 * for the second, i.e {@code a AND NOT b }
 */
public final class AndNotPredicate<T extends ChipItem> implements PropertyBinding<T, Boolean> {

  /**
   * Text compared by emptyCheck; must be empty for the predicate to hold.
   */
  private PropertyBinding<T, CharSequence> first;
  /**
   * Text compared by emptyCheck; must be non-empty for the predicate to hold.
   */
  private PropertyBinding<T, CharSequence> second;

  public AndNotPredicate(PropertyBinding<T, CharSequence> a, PropertyBinding<T, CharSequence> b) {
    first = a;
    second = b;
  }

  @Override
  public Boolean get(T input) {
    // Example: an empty first and "OK" second gives true. Both empty, or both non-empty, gives
    // false.
    return emptyCheck(first).get(input) && !emptyCheck(second).get(input);
  }

  @Override
  public boolean isStatic() {
    // Reported as non-static because the result depends on each input's texts.
    return BindingFactory.alwaysFalse();
  }
}

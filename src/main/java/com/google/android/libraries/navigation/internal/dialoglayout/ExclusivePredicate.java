package com.google.android.libraries.navigation.internal.dialoglayout;

import static com.google.android.libraries.navigation.internal.bindings.ViewProperties.emptyCheck;

import com.google.android.libraries.navigation.internal.bindings.BindingFactory;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;

/**
 * A predicate that holds iff {@code emptyCheck} holds for the first text and not for the second,
 * i.e {@code a AND NOT b }
 */
public final class ExclusivePredicate<T extends ChipItem> implements PropertyBinding<T, Boolean> {

  /**
   * Text that must be empty for get to return true.
   */
  private PropertyBinding<T, CharSequence> first;
  /**
   * Text that must be non-empty for get to return true.
   */
  private PropertyBinding<T, CharSequence> second;

  public ExclusivePredicate(PropertyBinding<T, CharSequence> a, PropertyBinding<T, CharSequence> b) {
    first = a;
    second = b;
  }

  @Override
  public Boolean get(T input) {
    // Same rule as AndNotPredicate: first empty and second non-empty. With (message, title), this
    // means only the title is shown.
    return emptyCheck(first).get(input) && !emptyCheck(second).get(input);
  }

  @Override
  public boolean isStatic() {
    // Reported as non-static because the result changes with each input.
    return BindingFactory.alwaysFalse();
  }
}

package com.google.android.libraries.navigation.internal.dialoglayout;

import static com.google.android.libraries.navigation.internal.bindings.ViewProperties.emptyCheck;

import com.google.android.libraries.navigation.internal.bindings.BindingFactory;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;

/**
 * A predicate that holds iff {@code emptyCheck} holds for neither text.
 */
public final class NeitherPredicate<T extends ChipItem> implements PropertyBinding<T, Boolean> {

  /**
   * First text; must be non-empty.
   */
  private PropertyBinding<T, CharSequence> first;
  /**
   * Second text; must be non-empty.
   */
  private PropertyBinding<T, CharSequence> second;

  public NeitherPredicate(PropertyBinding<T, CharSequence> a, PropertyBinding<T, CharSequence> b) {
    first = a;
    second = b;
  }

  @Override
  public Boolean get(T input) {
    // True only when both texts have content. Example: "Cancel" and "OK" gives true. Either one
    // empty gives false.
    return !emptyCheck(first).get(input) && !emptyCheck(second).get(input);
  }

  @Override
  public boolean isStatic() {
    // Reported as non-static because the result depends on each input's texts.
    return BindingFactory.alwaysFalse();
  }
}

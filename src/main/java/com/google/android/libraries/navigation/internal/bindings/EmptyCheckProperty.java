/*
 * Wraps another property binding so reading it yields a Boolean that is true when the delegate's
 * value is null or empty, with static-ness taken from the delegate.
 */
package com.google.android.libraries.navigation.internal.bindings;

final class EmptyCheckProperty implements PropertyBinding {

  private final PropertyBinding delegate;

  EmptyCheckProperty(PropertyBinding delegate) {
    this.delegate = delegate;
  }

  @Override
  public final boolean isStatic() {
    return delegate.isStatic();
  }

  @Override
  public final Object get(ChipItem context) {
    return asBoolean(context);
  }

  private final Boolean asBoolean(ChipItem context) {
    return ViewProperties.isEmpty2(delegate.get(context));
  }
}

package com.google.android.libraries.navigation.internal.events3;

/** Event for a change of route options. */
public final class OptionsChangeEvent extends AbstractNavEvent {
  /**
   * None of name, field or value affect the event's behaviour.
   */
  public OptionsChangeEvent(String name, int field, int value) {
    // The arguments are not stored.
  }

  @Override
  public final PromptKind getEventType() {
    return PromptKind.OPTIONS_CHANGE;
  }

  @Override
  public final boolean isInterruptive() {
    return true;
  }

  @Override
  public final boolean isPersistent() {
    return true;
  }
}

package com.google.android.libraries.navigation.internal.events3;

/** Event for the transition from offline to online navigation. */
public final class OfflineToOnlineEvent extends AbstractNavEvent {
  /**
   * The offline flag is ignored; the event is interruptive but not persistent.
   */
  public OfflineToOnlineEvent(boolean offline) {
    // The flag is not stored.
  }

  @Override
  public final PromptKind getEventType() {
    return PromptKind.OFFLINE_TO_ONLINE_TRANSITION;
  }

  @Override
  public final boolean isInterruptive() {
    return true;
  }

  @Override
  public final boolean isPersistent() {
    return false;
  }
}

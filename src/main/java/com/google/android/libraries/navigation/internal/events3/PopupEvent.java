/*
 * Navigation popup prompt with fixed flags, interruptive and persistent. It keeps the default
 * no-expiry behaviour and tracks consumption through AbstractNavEvent.
 */
package com.google.android.libraries.navigation.internal.events3;

import com.google.android.libraries.navigation.internal.guidance2.GuidanceStep;

/** Navigation popup event. */
public final class PopupEvent extends AbstractNavEvent {
  public PopupEvent(GuidanceStep.Instruction primary) {
    // The instruction is not stored.
  }

  @Override
  public final PromptKind getEventType() {
    return PromptKind.NAVIGATION_POPUP;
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

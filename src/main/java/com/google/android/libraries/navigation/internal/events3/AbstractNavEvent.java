package com.google.android.libraries.navigation.internal.events3;

/** The abstract class used internally to implement navigation events */
public abstract class AbstractNavEvent implements PromptBase {

  /** Whether this event has been marked consumed. */
  private boolean consumed;

  protected AbstractNavEvent() {}

  /** Defaults to no expiration. */
  @Override
  public long getExpiry() {
    // Long.MAX_VALUE means the event never expires; subclasses with a timeout override this.
    return Long.MAX_VALUE;
  }

  /** Marks a message as having been handled in some way. */
  @Override
  public final void markConsumed(boolean silently) {
    this.consumed = true;
  }

  /** Returns whether this event has been marked consumed. */
  @Override
  public final boolean isConsumed() {
    return consumed;
  }

  /**
   * Subclasses override this to suppress audible alerts.
   */
  @Override
  public boolean isSilent() {
    return false;
  }
}

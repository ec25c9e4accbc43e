/*
 * Immutable value object holding the three notification texts, which must be non-null, and an
 * optional resume component. The constructor rejects null texts. equals compares against any
 * NotificationSummary through its getters, and hashCode mixes the same four fields, so two
 * summaries with equal content compare and hash equal. NavigationNotifier.updateSummary relies on
 * this equality to tell whether a new update changed anything.
 */
package com.google.android.libraries.navigation.internal.up;

import android.content.ComponentName;

/** Auto value implementation for {@link NotificationSummary}. */
final class FreeNavSummary extends NotificationSummary {

  private final CharSequence titleText;
  private final CharSequence normalContentText;
  private final CharSequence bigContentText;
  private final ComponentName resumeComponent;

  FreeNavSummary(
      CharSequence titleText,
      CharSequence normalContentText,
      CharSequence bigContentText,
      ComponentName resumeComponent) {
    // The texts are checked in declaration order, so when several are null the exception names
    // titleText.
    if (titleText == null) {
      throw new NullPointerException("Null titleText");
    }
    this.titleText = titleText;
    if (normalContentText == null) {
      throw new NullPointerException("Null normalContentText");
    }
    this.normalContentText = normalContentText;
    if (bigContentText == null) {
      throw new NullPointerException("Null bigContentText");
    }
    this.bigContentText = bigContentText;
    // The resume component is left unchecked and may be null; equals, hashCode and toString all
    // allow for that.
    this.resumeComponent = resumeComponent;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any NotificationSummary subtype can be equal to this one, because the comparison goes
    // through the abstract getters rather than through the class.
    if (o instanceof NotificationSummary) {
      NotificationSummary that = (NotificationSummary) o;
      return this.titleText.equals(that.getTitleText())
          && this.normalContentText.equals(that.getNormalContentText())
          && this.bigContentText.equals(that.getBigContentText())
          && (this.resumeComponent == null ? that.getResumeComponent() == null
              : this.resumeComponent.equals(that.getResumeComponent()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash, so
    // field order matters. A null resume component contributes 0.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= titleText.hashCode();
    h$ *= 1000003;
    h$ ^= normalContentText.hashCode();
    h$ *= 1000003;
    h$ ^= bigContentText.hashCode();
    h$ *= 1000003;
    h$ ^= (resumeComponent == null) ? 0 : resumeComponent.hashCode();
    return h$;
  }

  @Override
  public ComponentName getResumeComponent() {
    return resumeComponent;
  }

  @Override
  public CharSequence getBigContentText() {
    return bigContentText;
  }

  @Override
  public CharSequence getNormalContentText() {
    return normalContentText;
  }

  @Override
  public CharSequence getTitleText() {
    return titleText;
  }

  @Override
  public String toString() {
    return "FreeNavSummary{"
        + "titleText=" + titleText + ", "
        + "normalContentText=" + normalContentText + ", "
        + "bigContentText=" + bigContentText + ", "
        + "resumeIntentComponentName=" + resumeComponent
        + "}";
  }

}

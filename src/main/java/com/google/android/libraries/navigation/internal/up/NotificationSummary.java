package com.google.android.libraries.navigation.internal.up;

import android.content.ComponentName;

/** Information for the ongoing navigation notification to be shown. */
public abstract class NotificationSummary {

  /** Gets the {@link ComponentName} of the intent to resume navigation. */
  public abstract ComponentName getResumeComponent();

  /** Gets the big text of the ongoing notification. */
  public abstract CharSequence getBigContentText();

  /** Gets the normal text of the ongoing notification. */
  public abstract CharSequence getNormalContentText();

  /** Gets the Title text of the ongoing notification. */
  public abstract CharSequence getTitleText();

  /** Constructs a summary with only a title. */
  public static NotificationSummary create(
      CharSequence title, ComponentName resumeIntentComponent) {
    // Normal and big texts are always empty here, so equality of such summaries depends only on
    // title and component.
    return createWithTexts(title, /* normalText= */ "", /* bigText= */ "", resumeIntentComponent);
  }

  /** Constructs a summary. */
  private static NotificationSummary createWithTexts(
      CharSequence title,
      CharSequence normalText,
      CharSequence bigText,
      ComponentName resumeIntentComponent) {
    return new FreeNavSummary(title, normalText, bigText, resumeIntentComponent);
  }
}

/*
 * Immutable value holder behind NotificationTypeSpec. It stores one notification category plus
 * three flags, exposes them through the abstract accessors, and gives value equality. Outside this
 * package, instances come only through NotificationTypeSpec.create, because the class and its
 * constructor are package-private. equals accepts any NotificationTypeSpec and compares through
 * its accessors, and hashCode folds in the same four values.
 */
package com.google.android.libraries.navigation.internal.notificationtypes;

import com.google.android.libraries.navigation.internal.notifications.NotificationCategoryMap;

import java.util.Objects;

final class NotificationTypeFields extends NotificationTypeSpec {
  private final NotificationCategoryMap notificationType;
  private final boolean enabledForInbox;
  private final boolean enabledForIncognito;
  private final boolean enabledForForegroundLocationOnly;

  /**
   * A null category is rejected with a NullPointerException carrying the message "Null
   * notificationType". The flags are primitives and need no check.
   */
  NotificationTypeFields(
      NotificationCategoryMap notificationType,
      boolean enabledForInbox,
      boolean enabledForIncognito,
      boolean enabledForForegroundLocationOnly) {
    this.notificationType =
        Objects.requireNonNull(notificationType, "Null notificationType");
    this.enabledForInbox = enabledForInbox;
    this.enabledForIncognito = enabledForIncognito;
    this.enabledForForegroundLocationOnly = enabledForForegroundLocationOnly;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // This matches any NotificationTypeSpec, not just this class, and reads the other side through
    // its accessors. Two implementations holding an equal category and the same three flags
    // therefore compare equal.
    if (o instanceof NotificationTypeSpec) {
      NotificationTypeSpec that = (NotificationTypeSpec) o;
      return this.notificationType.equals(that.notificationType())
          && this.enabledForInbox == that.isEnabledForInbox()
          && this.enabledForIncognito == that.isEnabledForIncognito()
          && this.enabledForForegroundLocationOnly == that.isEnabledForForegroundLocationOnly();
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // The hash multiplies by 1000003 and XORs in each field, in declaration order; int overflow
    // simply wraps. Booleans contribute 1231 for true and 1237 for false, the same values
    // Boolean.hashCode returns. With all three flags true, each of the last three steps XORs in
    // 1231.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.notificationType.hashCode();
    h$ *= 1000003;
    h$ ^= this.enabledForInbox ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= this.enabledForIncognito ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= this.enabledForForegroundLocationOnly ? 1231 : 1237;
    return h$;
  }

  @Override
  public final NotificationCategoryMap notificationType() {
    return notificationType;
  }

  @Override
  public final boolean isEnabledForForegroundLocationOnly() {
    return enabledForForegroundLocationOnly;
  }

  @Override
  public final boolean isEnabledForInbox() {
    return enabledForInbox;
  }

  @Override
  public final boolean isEnabledForIncognito() {
    return enabledForIncognito;
  }

  @Override
  public final String toString() {
    // This yields text such as NotificationTypeFields{notificationType=...,
    // isEnabledForInbox=true, isEnabledForIncognito=false,
    // isEnabledForForegroundLocationOnly=false}. The flags are labelled by their accessor names
    // rather than their field names.
    return "NotificationTypeFields{"
        + "notificationType=" + notificationType
        + ", isEnabledForInbox=" + enabledForInbox
        + ", isEnabledForIncognito=" + enabledForIncognito
        + ", isEnabledForForegroundLocationOnly=" + enabledForForegroundLocationOnly
        + "}";
  }
}

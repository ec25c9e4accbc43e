/*
 * Immutable value holding a route visibility source, an index and four Maybe providers, returned
 * through the Snapshot getters. equals and hashCode cover all six fields. Equality reads the other
 * object through its Snapshot getters, so it can match any Snapshot implementation with equal
 * values. Providers may be null and are compared null-safely, but source is dereferenced directly
 * in both methods, so it must not be null.
 */
package com.google.android.libraries.navigation.internal.telemetry3;

import com.google.android.libraries.navigation.internal.common.Maybe;
import com.google.android.libraries.navigation.internal.mapstyle.Alert;
import com.google.android.libraries.navigation.internal.mapstyle.ExtensionMessage;
import com.google.android.libraries.navigation.internal.mapstyle.RequestProtoHolder;
import com.google.android.libraries.navigation.internal.mapstyle.RoutingOuterClass;
import com.google.android.libraries.navigation.internal.navstate.NavigationResponse;

/**
 * Value implementation of {@link SnapshotTracker.Snapshot}.
 */
final class SnapshotState extends SnapshotTracker.Snapshot {
  private final RoutingOuterClass.Route.Visibility source;
  private final int index;
  private final Maybe<RequestProtoHolder.RequestProtoMessage> primaryProvider;
  private final Maybe<NavigationResponse> secondaryProvider;
  private final Maybe<ExtensionMessage> tertiaryProvider;
  private final Maybe<Alert> quaternaryProvider;

  /**
   * Stores the references as given, with no copying or null checks.
   */
  private SnapshotState(RoutingOuterClass.Route.Visibility source, int index,
                        Maybe<RequestProtoHolder.RequestProtoMessage> provider1,
                        Maybe<NavigationResponse> provider2,
                        Maybe<ExtensionMessage> provider3,
                        Maybe<Alert> provider4) {
    this.source = source;
    this.index = index;
    this.primaryProvider = provider1;
    this.secondaryProvider = provider2;
    this.tertiaryProvider = provider3;
    this.quaternaryProvider = provider4;
  }

  /**
   * Package-level constructor taking raw Maybe types; forwards everything except the byte argument
   * to the private constructor.
   */
  SnapshotState(RoutingOuterClass.Route.Visibility source, int index, Maybe provider1,
                Maybe provider2, Maybe provider3, Maybe provider4, byte marker) {
    this(source, index, provider1, provider2, provider3, provider4);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any Snapshot qualifies, not only SnapshotState, since all comparisons go through the other
    // object's getters.
    if (o instanceof SnapshotTracker.Snapshot) {
      SnapshotTracker.Snapshot other = (SnapshotTracker.Snapshot) o;
      if (source.equals(other.getSource()) && index == other.getIndex()) {
        Maybe<RequestProtoHolder.RequestProtoMessage> primary = primaryProvider;
        // Each provider check treats two nulls as equal and a null against a non-null as unequal;
        // the first mismatch falls through to false.
        if (primary == null ? other.getPrimaryProvider() == null
            : primary.equals(other.getPrimaryProvider())) {
          Maybe<NavigationResponse> secondary = secondaryProvider;
          if (secondary == null ? other.getSecondaryProvider() == null
              : secondary.equals(other.getSecondaryProvider())) {
            Maybe<ExtensionMessage> tertiary = tertiaryProvider;
            if (tertiary == null ? other.getTertiaryProvider() == null
                : tertiary.equals(other.getTertiaryProvider())) {
              Maybe<Alert> quaternary = quaternaryProvider;
              if (quaternary == null ? other.getQuaternaryProvider() == null
                  : quaternary.equals(other.getQuaternaryProvider())) {
                return true;
              }
            }
          }
        }
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Folds fields in the same order as equals: each is XORed into the running value and
    // multiplied by 1000003, with null providers contributing 0. The starting constant 0xf4243
    // equals 1000003. Any change to the fields compared in equals must be mirrored here so that
    // equal objects keep hashing equally.
    int h = ((source.hashCode() ^ 0xf4243) * 1000003 ^ index) * 1000003;
    Maybe<RequestProtoHolder.RequestProtoMessage> primary = primaryProvider;
    h = (h ^ (primary == null ? 0 : primary.hashCode())) * 1000003;
    Maybe<NavigationResponse> secondary = secondaryProvider;
    h = (h ^ (secondary == null ? 0 : secondary.hashCode())) * 1000003;
    Maybe<ExtensionMessage> tertiary = tertiaryProvider;
    h = (h ^ (tertiary == null ? 0 : tertiary.hashCode())) * 1000003;
    Maybe<Alert> quaternary = quaternaryProvider;
    // The last field is XORed in without the trailing multiply.
    return h ^ (quaternary != null ? quaternary.hashCode() : 0);
  }

  @Override
  public final int getIndex() {
    return index;
  }

  @Override
  public final Maybe<RequestProtoHolder.RequestProtoMessage> getPrimaryProvider() {
    return primaryProvider;
  }

  @Override
  public final Maybe<NavigationResponse> getSecondaryProvider() {
    return secondaryProvider;
  }

  @Override
  public final Maybe<Alert> getQuaternaryProvider() {
    return quaternaryProvider;
  }

  @Override
  public final Maybe<ExtensionMessage> getTertiaryProvider() {
    return tertiaryProvider;
  }

  @Override
  public final RoutingOuterClass.Route.Visibility getSource() {
    return source;
  }
}

/*
 * Supplies a new NotificationChannelSelector on each a() call, built from whatever the status
 * provider and the channel provider return at that moment. The private constructor leaves create
 * as the only way to make one. Because a() returns Object, callers holding the factory as g_2 must
 * cast the result to NotificationChannelSelector.
 */
package com.google.android.libraries.navigation.internal.ut;

public final class NotificationChannelFactory
    implements com.google.android.libraries.navigation.internal.aih.g_2 {
  private final com.google.android.libraries.navigation.internal.ajg.a_2<
          com.google.android.libraries.navigation.internal.fu.a_2>
      statusProvider;
  private final com.google.android.libraries.navigation.internal.ajg.a_2<
          com.google.android.libraries.navigation.internal.ft.a_2>
      channelProvider;

  private NotificationChannelFactory(
      com.google.android.libraries.navigation.internal.ajg.a_2<
              com.google.android.libraries.navigation.internal.fu.a_2>
          statusProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<
              com.google.android.libraries.navigation.internal.ft.a_2>
          channelProvider) {
    this.statusProvider = statusProvider;
    this.channelProvider = channelProvider;
  }

  private static NotificationChannelSelector channelOf(
      com.google.android.libraries.navigation.internal.fu.a_2 status,
      com.google.android.libraries.navigation.internal.ft.a_2 channels) {
    return new NotificationChannelSelector(status, channels);
  }

  public static NotificationChannelFactory create(
      com.google.android.libraries.navigation.internal.ajg.a_2<
              com.google.android.libraries.navigation.internal.fu.a_2>
          statusProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<
              com.google.android.libraries.navigation.internal.ft.a_2>
          channelProvider) {
    return new NotificationChannelFactory(statusProvider, channelProvider);
  }

  /**
   * Nothing is cached, so two calls give two distinct selectors.
   */
  @Override
  public final Object a() {
    return build();
  }

  private final NotificationChannelSelector build() {
    // statusProvider is read before channelProvider. Both are read again on every build, so
    // whether selectors share these objects depends only on the providers.
    return channelOf(statusProvider.a(), channelProvider.a());
  }
}

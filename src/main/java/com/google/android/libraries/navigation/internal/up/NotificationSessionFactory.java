package com.google.android.libraries.navigation.internal.up;

import com.google.android.libraries.navigation.internal.aih.Factory;
import com.google.android.libraries.navigation.internal.ajg.Provider2;
import com.google.android.libraries.navigation.internal.wn.UpdateTracker;

/** Factory to create {@link NotificationSession}. */
public final class NotificationSessionFactory implements Factory
{
  private final Provider2<NotificationControllerFactory> sessionProvider;
  private final Provider2<UpdateTracker> trackerProvider;

  /**
   * Instances come only from create; each get builds a fresh session, so no state is shared
   * between sessions.
   */
  private NotificationSessionFactory(
      Provider2<NotificationControllerFactory> sessionProvider,
      Provider2<UpdateTracker> trackerProvider) {
    this.sessionProvider = sessionProvider;
    this.trackerProvider = trackerProvider;
  }

  /**
   * Creates a {@link NotificationSession} for the given {@link NotificationControllerFactory} and
   * {@link UpdateTracker}.
   *
   * @param notification A {@link NotificationControllerFactory} that creates {@link
   *     NavigationNotifier}.
   * @param tracker Reset before each notification update.
   */
  private static NotificationSession createSession(
      NotificationControllerFactory notification, UpdateTracker tracker) {
    return new NotificationSession(notification, tracker);
  }

  public static NotificationSessionFactory create(
      Provider2<NotificationControllerFactory> sessionProvider,
      Provider2<UpdateTracker> trackerProvider) {
    return new NotificationSessionFactory(sessionProvider, trackerProvider);
  }

  @Override
  public Object get() {
    return newSession();
  }

  /**
   * Both providers are queried on each call, so each session gets whatever the providers hand out
   * at that time.
   */
  private NotificationSession newSession() {
    return createSession(
        sessionProvider.get(),
        trackerProvider.get());
  }

}

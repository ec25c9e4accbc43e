/*
 * Lazily builds and caches one gRPC method descriptor for each unary call of the
 * NotificationsApiService, so a client stub can look up each call's full name, call type and
 * protobuf-lite marshallers. Every public getter follows the same double-checked locking pattern.
 * It reads its own volatile field, and only while that field is still null does it enter a block
 * synchronized on the class. There it reads the field again, builds the descriptor and stores it.
 * The eleven fields are the only state, and each is written at most once, by its own getter. All
 * getters share the class lock, so first-time builds of different descriptors run one at a time.
 * No set-up or call order is needed: any getter may be called first, from any thread.
 */
package com.google.android.libraries.navigation.internal.io;

import com.google.android.libraries.navigation.internal.grpc.MethodDescriptor;
import com.google.android.libraries.navigation.internal.notifications.BatchUpdateThreadStateRequest;
import com.google.android.libraries.navigation.internal.notifications.BatchUpdateThreadStateResponse;
import com.google.android.libraries.navigation.internal.notifications.CreateUserSubscriptionRequest;
import com.google.android.libraries.navigation.internal.notifications.CreateUserSubscriptionResponse;
import com.google.android.libraries.navigation.internal.notifications.DeleteUserSubscriptionRequest;
import com.google.android.libraries.navigation.internal.notifications.DeleteUserSubscriptionResponse;
import com.google.android.libraries.navigation.internal.notifications.FetchLatestThreadsRequest;
import com.google.android.libraries.navigation.internal.notifications.FetchLatestThreadsResponse;
import com.google.android.libraries.navigation.internal.notifications.FetchThreadsByIdRequest;
import com.google.android.libraries.navigation.internal.notifications.FetchThreadsByIdResponse;
import com.google.android.libraries.navigation.internal.notifications.FetchUpdatedThreadsRequest;
import com.google.android.libraries.navigation.internal.notifications.FetchUpdatedThreadsResponse;
import com.google.android.libraries.navigation.internal.notifications.FetchUserPreferencesRequest;
import com.google.android.libraries.navigation.internal.notifications.FetchUserPreferencesResponse;
import com.google.android.libraries.navigation.internal.notifications.RemoveTargetRequest;
import com.google.android.libraries.navigation.internal.notifications.RemoveTargetResponse;
import com.google.android.libraries.navigation.internal.notifications.SetUserPreferenceRequest;
import com.google.android.libraries.navigation.internal.notifications.SetUserPreferenceResponse;
import com.google.android.libraries.navigation.internal.notifications.StoreTargetRequest;
import com.google.android.libraries.navigation.internal.notifications.StoreTargetResponse;
import com.google.android.libraries.navigation.internal.notifications.UpdateThreadStateByTokenRequest;
import com.google.android.libraries.navigation.internal.notifications.UpdateThreadStateByTokenResponse;
import com.google.android.libraries.navigation.internal.protolite.ProtoLiteUtils;

public final class NotificationsMethods {
  /**
   * Cached descriptors, one per service call, each null until its getter first runs. They are
   * volatile so that a thread seeing a non-null reference outside the lock also sees the
   * descriptor fully built before it was stored.
   */
  private static volatile MethodDescriptor<BatchUpdateThreadStateRequest, BatchUpdateThreadStateResponse> batchUpdateThreadStateMethod;
  private static volatile MethodDescriptor<CreateUserSubscriptionRequest, CreateUserSubscriptionResponse> createUserSubscriptionMethod;
  private static volatile MethodDescriptor<DeleteUserSubscriptionRequest, DeleteUserSubscriptionResponse> deleteUserSubscriptionMethod;
  private static volatile MethodDescriptor<FetchLatestThreadsRequest, FetchLatestThreadsResponse> fetchLatestThreadsMethod;
  private static volatile MethodDescriptor<FetchThreadsByIdRequest, FetchThreadsByIdResponse> fetchThreadsByIdMethod;
  private static volatile MethodDescriptor<FetchUpdatedThreadsRequest, FetchUpdatedThreadsResponse> fetchUpdatedThreadsMethod;
  private static volatile MethodDescriptor<FetchUserPreferencesRequest, FetchUserPreferencesResponse> fetchUserPreferencesMethod;
  private static volatile MethodDescriptor<RemoveTargetRequest, RemoveTargetResponse> removeTargetMethod;
  private static volatile MethodDescriptor<SetUserPreferenceRequest, SetUserPreferenceResponse> setUserPreferenceMethod;
  private static volatile MethodDescriptor<StoreTargetRequest, StoreTargetResponse> storeTargetMethod;
  private static volatile MethodDescriptor<UpdateThreadStateByTokenRequest, UpdateThreadStateByTokenResponse> updateThreadStateByTokenMethod;

  /**
   * The private constructor keeps the class from being instantiated elsewhere; it has only static
   * members.
   */
  private NotificationsMethods() {}

  /**
   * Returns the descriptor for the BatchUpdateThreadState call, building it on the first call and
   * returning the same cached instance on every later one.
   */
  public static MethodDescriptor<BatchUpdateThreadStateRequest, BatchUpdateThreadStateResponse> batchUpdateThreadState()
  {
    // Reading the volatile field once into a local means the fast path, taken after the first
    // build, costs one volatile read and no locking.
    MethodDescriptor<BatchUpdateThreadStateRequest, BatchUpdateThreadStateResponse> m = batchUpdateThreadStateMethod;
    if (m == null) {
      // Two threads can both see null here; the lock lets only one of them build at a time.
      synchronized (NotificationsMethods.class)
      {
        // Re-read under the lock: if another thread built and stored the descriptor while this one
        // waited, that instance is reused and no second descriptor is created.
        m = batchUpdateThreadStateMethod;
        if (m == null) {
          // The builder starts with null marshallers because the real ones are assigned just
          // below, before build() is called.
          MethodDescriptor.Builder<BatchUpdateThreadStateRequest, BatchUpdateThreadStateResponse> newBuilder = MethodDescriptor.newBuilder((MethodDescriptor.Marshaller)null, (MethodDescriptor.Marshaller)null);
          newBuilder.type = MethodDescriptor.MethodType.UNARY;
          // With gRPC's naming this yields
          // "google.internal.notifications.v1.NotificationsApiService/BatchUpdateThreadState", the
          // full name by which a server routes the call.
          newBuilder.fullMethodName = MethodDescriptor.generateFullMethodName("google.internal.notifications.v1.NotificationsApiService", "BatchUpdateThreadState");
          newBuilder.e = true;
          // The default message instances serve as prototypes, so the marshallers serialize and
          // parse exactly these two protobuf-lite message types.
          newBuilder.requestMarshaller = ProtoLiteUtils.marshaller(BatchUpdateThreadStateRequest.DEFAULT_INSTANCE);
          newBuilder.responseMarshaller = ProtoLiteUtils.marshaller(BatchUpdateThreadStateResponse.DEFAULT_INSTANCE);
          // The field is assigned only after build() returns, so no thread can observe a partly
          // configured descriptor through it.
          m = newBuilder.build();
          batchUpdateThreadStateMethod = m;
        }
      }
    }
    // Returns either the value read on the fast path or the one found or built under the lock.
    return m;
  }

  /**
   * Returns the cached descriptor for CreateUserSubscription, creating it under the class lock the
   * first time any thread asks for it.
   */
  public static MethodDescriptor<CreateUserSubscriptionRequest, CreateUserSubscriptionResponse> createUserSubscription()
  {
    MethodDescriptor m2 = createUserSubscriptionMethod;
    if (m2 == null) {
      synchronized (NotificationsMethods.class)
      {
        // This second null check inside the lock matters: without it, every thread that raced past
        // the first check would build its own descriptor and overwrite the field.
        m2 = createUserSubscriptionMethod;
        if (m2 == null) {
          MethodDescriptor.Builder newBuilder = MethodDescriptor.newBuilder((MethodDescriptor.Marshaller)null, (MethodDescriptor.Marshaller)null);
          newBuilder.type = MethodDescriptor.MethodType.UNARY;
          newBuilder.fullMethodName = MethodDescriptor.generateFullMethodName("google.internal.notifications.v1.NotificationsApiService", "CreateUserSubscription");
          newBuilder.e = true;
          newBuilder.requestMarshaller = ProtoLiteUtils.marshaller(CreateUserSubscriptionRequest.DEFAULT_INSTANCE);
          newBuilder.responseMarshaller = ProtoLiteUtils.marshaller(CreateUserSubscriptionResponse.DEFAULT_INSTANCE);
          m2 = newBuilder.build();
          // The descriptor is stored only after construction completes, so readers outside the
          // lock see either null or a finished descriptor.
          createUserSubscriptionMethod = m2;
        }
      }
    }
    return m2;
  }

  /**
   * Returns the descriptor for DeleteUserSubscription. The first caller pays for building it;
   * later callers only read the field.
   */
  public static MethodDescriptor<DeleteUserSubscriptionRequest, DeleteUserSubscriptionResponse> deleteUserSubscription()
  {
    MethodDescriptor m3 = deleteUserSubscriptionMethod;
    if (m3 == null) {
      synchronized (NotificationsMethods.class)
      {
        m3 = deleteUserSubscriptionMethod;
        if (m3 == null) {
          MethodDescriptor.Builder newBuilder = MethodDescriptor.newBuilder((MethodDescriptor.Marshaller)null, (MethodDescriptor.Marshaller)null);
          newBuilder.type = MethodDescriptor.MethodType.UNARY;
          // Only the method name differs between getters; the service name and the UNARY call type
          // are the same for all eleven calls in this class.
          newBuilder.fullMethodName = MethodDescriptor.generateFullMethodName("google.internal.notifications.v1.NotificationsApiService", "DeleteUserSubscription");
          newBuilder.e = true;
          newBuilder.requestMarshaller = ProtoLiteUtils.marshaller(DeleteUserSubscriptionRequest.DEFAULT_INSTANCE);
          newBuilder.responseMarshaller = ProtoLiteUtils.marshaller(DeleteUserSubscriptionResponse.DEFAULT_INSTANCE);
          m3 = newBuilder.build();
          deleteUserSubscriptionMethod = m3;
        }
      }
    }
    return m3;
  }

  /**
   * Returns the descriptor for FetchLatestThreads, a unary call that takes one request message and
   * returns one response message.
   */
  public static MethodDescriptor<FetchLatestThreadsRequest, FetchLatestThreadsResponse> fetchLatestThreads()
  {
    MethodDescriptor<FetchLatestThreadsRequest, FetchLatestThreadsResponse> m4 = fetchLatestThreadsMethod;
    if (m4 == null) {
      synchronized (NotificationsMethods.class)
      {
        m4 = fetchLatestThreadsMethod;
        if (m4 == null) {
          MethodDescriptor.Builder<FetchLatestThreadsRequest, FetchLatestThreadsResponse> newBuilder = MethodDescriptor.newBuilder((MethodDescriptor.Marshaller)null, (MethodDescriptor.Marshaller)null);
          newBuilder.type = MethodDescriptor.MethodType.UNARY;
          newBuilder.fullMethodName = MethodDescriptor.generateFullMethodName("google.internal.notifications.v1.NotificationsApiService", "FetchLatestThreads");
          newBuilder.e = true;
          // Each marshaller is tied to a message type in the descriptor's type arguments, here
          // FetchLatestThreadsRequest and FetchLatestThreadsResponse.
          newBuilder.requestMarshaller = ProtoLiteUtils.marshaller(FetchLatestThreadsRequest.DEFAULT_INSTANCE);
          newBuilder.responseMarshaller = ProtoLiteUtils.marshaller(FetchLatestThreadsResponse.DEFAULT_INSTANCE);
          m4 = newBuilder.build();
          fetchLatestThreadsMethod = m4;
        }
      }
    }
    return m4;
  }

  /**
   * Returns the descriptor for FetchThreadsById, built once and shared with every caller
   * afterwards.
   */
  public static MethodDescriptor<FetchThreadsByIdRequest, FetchThreadsByIdResponse> fetchThreadsById()
  {
    MethodDescriptor m5 = fetchThreadsByIdMethod;
    if (m5 == null) {
      // The lock is the class object, shared with every other getter here, so a first build of
      // this descriptor waits if another getter is building at the same moment.
      synchronized (NotificationsMethods.class)
      {
        m5 = fetchThreadsByIdMethod;
        if (m5 == null) {
          MethodDescriptor.Builder newBuilder = MethodDescriptor.newBuilder((MethodDescriptor.Marshaller)null, (MethodDescriptor.Marshaller)null);
          newBuilder.type = MethodDescriptor.MethodType.UNARY;
          newBuilder.fullMethodName = MethodDescriptor.generateFullMethodName("google.internal.notifications.v1.NotificationsApiService", "FetchThreadsById");
          newBuilder.e = true;
          newBuilder.requestMarshaller = ProtoLiteUtils.marshaller(FetchThreadsByIdRequest.DEFAULT_INSTANCE);
          newBuilder.responseMarshaller = ProtoLiteUtils.marshaller(FetchThreadsByIdResponse.DEFAULT_INSTANCE);
          m5 = newBuilder.build();
          fetchThreadsByIdMethod = m5;
        }
      }
    }
    return m5;
  }

  /**
   * Returns the descriptor for FetchUpdatedThreads, lazily built with the same steps as the other
   * getters.
   */
  public static MethodDescriptor<FetchUpdatedThreadsRequest, FetchUpdatedThreadsResponse> fetchUpdatedThreads()
  {
    MethodDescriptor m6 = fetchUpdatedThreadsMethod;
    if (m6 == null) {
      synchronized (NotificationsMethods.class)
      {
        m6 = fetchUpdatedThreadsMethod;
        if (m6 == null) {
          MethodDescriptor.Builder newBuilder = MethodDescriptor.newBuilder((MethodDescriptor.Marshaller)null, (MethodDescriptor.Marshaller)null);
          newBuilder.type = MethodDescriptor.MethodType.UNARY;
          // With gRPC's naming, the full name becomes the service name, then a slash, then
          // "FetchUpdatedThreads".
          newBuilder.fullMethodName = MethodDescriptor.generateFullMethodName("google.internal.notifications.v1.NotificationsApiService", "FetchUpdatedThreads");
          newBuilder.e = true;
          newBuilder.requestMarshaller = ProtoLiteUtils.marshaller(FetchUpdatedThreadsRequest.DEFAULT_INSTANCE);
          newBuilder.responseMarshaller = ProtoLiteUtils.marshaller(FetchUpdatedThreadsResponse.DEFAULT_INSTANCE);
          m6 = newBuilder.build();
          fetchUpdatedThreadsMethod = m6;
        }
      }
    }
    return m6;
  }

  /**
   * Returns the descriptor for FetchUserPreferences. Calls from several threads at once still
   * yield a single shared instance.
   */
  public static MethodDescriptor<FetchUserPreferencesRequest, FetchUserPreferencesResponse> fetchUserPreferences()
  {
    MethodDescriptor<FetchUserPreferencesRequest, FetchUserPreferencesResponse> m7 = fetchUserPreferencesMethod;
    if (m7 == null) {
      synchronized (NotificationsMethods.class)
      {
        m7 = fetchUserPreferencesMethod;
        if (m7 == null) {
          MethodDescriptor.Builder newBuilder = MethodDescriptor.newBuilder((MethodDescriptor.Marshaller)null, (MethodDescriptor.Marshaller)null);
          newBuilder.type = MethodDescriptor.MethodType.UNARY;
          newBuilder.fullMethodName = MethodDescriptor.generateFullMethodName("google.internal.notifications.v1.NotificationsApiService", "FetchUserPreferences");
          newBuilder.e = true;
          newBuilder.requestMarshaller = ProtoLiteUtils.marshaller(FetchUserPreferencesRequest.DEFAULT_INSTANCE);
          newBuilder.responseMarshaller = ProtoLiteUtils.marshaller(FetchUserPreferencesResponse.DEFAULT_INSTANCE);
          // build() runs while the lock is held, so no two threads ever touch this builder.
          m7 = newBuilder.build();
          fetchUserPreferencesMethod = m7;
        }
      }
    }
    return m7;
  }

  /**
   * Returns the descriptor for RemoveTarget; removeTargetMethod stays null until this is first
   * called.
   */
  public static MethodDescriptor<RemoveTargetRequest, RemoveTargetResponse> removeTarget()
  {
    MethodDescriptor m8 = removeTargetMethod;
    if (m8 == null) {
      synchronized (NotificationsMethods.class)
      {
        m8 = removeTargetMethod;
        if (m8 == null) {
          MethodDescriptor.Builder newBuilder = MethodDescriptor.newBuilder((MethodDescriptor.Marshaller)null, (MethodDescriptor.Marshaller)null);
          newBuilder.type = MethodDescriptor.MethodType.UNARY;
          newBuilder.fullMethodName = MethodDescriptor.generateFullMethodName("google.internal.notifications.v1.NotificationsApiService", "RemoveTarget");
          newBuilder.e = true;
          newBuilder.requestMarshaller = ProtoLiteUtils.marshaller(RemoveTargetRequest.DEFAULT_INSTANCE);
          newBuilder.responseMarshaller = ProtoLiteUtils.marshaller(RemoveTargetResponse.DEFAULT_INSTANCE);
          m8 = newBuilder.build();
          // Once set, this field is never cleared, so all later calls skip the lock entirely.
          removeTargetMethod = m8;
        }
      }
    }
    return m8;
  }

  /**
   * Returns the descriptor for SetUserPreference, a unary call built and cached like the others.
   */
  public static MethodDescriptor<SetUserPreferenceRequest, SetUserPreferenceResponse> setUserPreference()
  {
    MethodDescriptor m9 = setUserPreferenceMethod;
    if (m9 == null) {
      synchronized (NotificationsMethods.class)
      {
        m9 = setUserPreferenceMethod;
        if (m9 == null) {
          MethodDescriptor.Builder newBuilder = MethodDescriptor.newBuilder((MethodDescriptor.Marshaller)null, (MethodDescriptor.Marshaller)null);
          newBuilder.type = MethodDescriptor.MethodType.UNARY;
          newBuilder.fullMethodName = MethodDescriptor.generateFullMethodName("google.internal.notifications.v1.NotificationsApiService", "SetUserPreference");
          newBuilder.e = true;
          newBuilder.requestMarshaller = ProtoLiteUtils.marshaller(SetUserPreferenceRequest.DEFAULT_INSTANCE);
          newBuilder.responseMarshaller = ProtoLiteUtils.marshaller(SetUserPreferenceResponse.DEFAULT_INSTANCE);
          m9 = newBuilder.build();
          setUserPreferenceMethod = m9;
        }
      }
    }
    return m9;
  }

  /**
   * Returns the descriptor for StoreTarget, building it on first use and caching it in
   * storeTargetMethod.
   */
  public static MethodDescriptor<StoreTargetRequest, StoreTargetResponse> storeTarget()
  {
    MethodDescriptor m10 = storeTargetMethod;
    if (m10 == null) {
      synchronized (NotificationsMethods.class)
      {
        m10 = storeTargetMethod;
        if (m10 == null) {
          MethodDescriptor.Builder newBuilder = MethodDescriptor.newBuilder((MethodDescriptor.Marshaller)null, (MethodDescriptor.Marshaller)null);
          newBuilder.type = MethodDescriptor.MethodType.UNARY;
          newBuilder.fullMethodName = MethodDescriptor.generateFullMethodName("google.internal.notifications.v1.NotificationsApiService", "StoreTarget");
          newBuilder.e = true;
          newBuilder.requestMarshaller = ProtoLiteUtils.marshaller(StoreTargetRequest.DEFAULT_INSTANCE);
          newBuilder.responseMarshaller = ProtoLiteUtils.marshaller(StoreTargetResponse.DEFAULT_INSTANCE);
          // The finished descriptor is both returned and cached, so the next call takes the fast
          // path.
          m10 = newBuilder.build();
          storeTargetMethod = m10;
        }
      }
    }
    return m10;
  }

  /**
   * Returns the descriptor for UpdateThreadStateByToken, the last of the eleven lazily cached
   * calls of the service.
   */
  public static MethodDescriptor<UpdateThreadStateByTokenRequest, UpdateThreadStateByTokenResponse> updateThreadStateByToken()
  {
    MethodDescriptor m11 = updateThreadStateByTokenMethod;
    if (m11 == null) {
      synchronized (NotificationsMethods.class)
      {
        m11 = updateThreadStateByTokenMethod;
        if (m11 == null) {
          MethodDescriptor.Builder newBuilder = MethodDescriptor.newBuilder((MethodDescriptor.Marshaller)null, (MethodDescriptor.Marshaller)null);
          newBuilder.type = MethodDescriptor.MethodType.UNARY;
          newBuilder.fullMethodName = MethodDescriptor.generateFullMethodName("google.internal.notifications.v1.NotificationsApiService", "UpdateThreadStateByToken");
          newBuilder.e = true;
          newBuilder.requestMarshaller = ProtoLiteUtils.marshaller(UpdateThreadStateByTokenRequest.DEFAULT_INSTANCE);
          newBuilder.responseMarshaller = ProtoLiteUtils.marshaller(UpdateThreadStateByTokenResponse.DEFAULT_INSTANCE);
          m11 = newBuilder.build();
          updateThreadStateByTokenMethod = m11;
        }
      }
    }
    // Repeated calls return the identical object once the field is set.
    return m11;
  }
}

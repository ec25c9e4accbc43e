/*
 * Exposes flag operations as o_2 futures that run over a j_2 connection. Four of the public
 * methods build a call with ce_2.a(), set a lambda that wraps the task source in an al_2 and calls
 * one method of client.p(), and submit the call through the superclass's a(0, ...).
 * fetchConfigurations points its call at requestConfigurations instead. syncWith builds a listener
 * registration with bp_2, whose invoker ac_2 receives this client. Only overrideFlag checks a
 * version first, and it can return an already-failed future.
 */
package com.google.android.libraries.navigation.internal.flags2;

import android.content.Context;
import android.os.RemoteException;
import android.util.Pair;

import com.google.android.libraries.navigation.internal.api.ae;
import com.google.android.libraries.navigation.internal.api.g_2;
import com.google.android.libraries.navigation.internal.mq.bd_2;
import com.google.android.libraries.navigation.internal.mq.bp_2;
import com.google.android.libraries.navigation.internal.mq.bs_2;
import com.google.android.libraries.navigation.internal.mq.bw_2;
import com.google.android.libraries.navigation.internal.mq.cd_2;
import com.google.android.libraries.navigation.internal.mq.ce_2;
import com.google.android.libraries.navigation.internal.nr.j_2;
import com.google.android.libraries.navigation.internal.nv.aa_2;

public final class PhenotypeClient extends com.google.android.libraries.navigation.internal.mp.m_2<g_2> {
   static {
      Pair.create(am_2.a(0L), aa_2.a((Object) null));
   }

   // -- constructors --

   protected PhenotypeClient(Context context) {
      // Passes PhenotypeApi.API, the API object whose builder is a ClientFactory.
      super(context, PhenotypeApi.API, com.google.android.libraries.navigation.internal.mp.f.a, com.google.android.libraries.navigation.internal.mp.p_2.a);
   }

   // -- static package-private methods --

   static void initialize() throws RemoteException { }

   // -- static private methods --

   private static <T> com.google.android.libraries.navigation.internal.nv.o_2<T> failedFuture() { return aa_2.a(new com.google.android.libraries.navigation.internal.mp.k_2(new ae(16)));
   }

   // -- public methods --

   public final com.google.android.libraries.navigation.internal.nv.o_2<Void> clearFlags(final String packageName) {
      cd_2 callBuilder = ce_2.a();
      // The lambda is only stored here, not run. It receives a connected j_2 and a task source,
      // and al_2 wraps that source for the service call.
      callBuilder.a = (bw_2<j_2, com.google.android.libraries.navigation.internal.nv.t_2>) (client, taskSource) -> {
         al_2 resultForwarder = new al_2(taskSource);
         client.p().a(resultForwarder, packageName);
      };
      // Every call built with ce_2 in this class is submitted with 0 as the first argument.
      return super.a(0, callBuilder.a());
   }

   public final com.google.android.libraries.navigation.internal.nv.o_2<Void> overrideFlag(final String clientApkPackageName, final String overridesString) {
      // Checked before any call is built. When the check fails, nothing reaches the service, and
      // the caller gets failedFuture's k_2 wrapping ae(16).
      if (!isVersionSupported(12451000))
         return failedFuture();
      cd_2 callBuilder = ce_2.a();
      callBuilder.a = (bw_2<j_2, com.google.android.libraries.navigation.internal.nv.t_2>) (client, taskSource) -> {
         al_2 resultForwarder = new al_2(taskSource);
         // The two strings go through ak_2.a, and the service receives its single result.
         client.p().a(resultForwarder, ak_2.a(clientApkPackageName, overridesString));
      };
      return super.a(0, callBuilder.a());
   }

   public final com.google.android.libraries.navigation.internal.nv.o_2<d_2> fetchFlag(final String packageName, final String clientApkPackageName, final String classname) {
      cd_2 callBuilder = ce_2.a();
      callBuilder.a = (bw_2<j_2, com.google.android.libraries.navigation.internal.nv.t_2>) (client, taskSource) -> {
         al_2 resultForwarder = new al_2(taskSource);
         client.p().a(resultForwarder, packageName, clientApkPackageName, classname);
      };
      return super.a(0, callBuilder.a());
   }

   public final com.google.android.libraries.navigation.internal.nv.o_2<com.google.android.libraries.navigation.internal.yp.n_2.c_2> fetchConfigurations() {
      cd_2 callBuilder = ce_2.a();
      // A method reference to requestConfigurations replaces the lambda, and that method uses an
      // ag_2 callback instead of al_2.
      callBuilder.a = (bw_2<j_2, com.google.android.libraries.navigation.internal.nv.t_2>) this::requestConfigurations;
      // Only this call and syncWith set a feature array, m_2.b here and m_2.a there, and each
      // pairs it with a false flag.
      callBuilder.c = new com.google.android.libraries.navigation.internal.mo.c_2[]{m_2.b};
      callBuilder.b = false;
      return super.a(0, callBuilder.a());
   }

   public final com.google.android.libraries.navigation.internal.nv.o_2<Void> uploadFlags(final String dataOwnerPackageName, final int recordCount, final String[] flagNames, final byte[] data) {
      cd_2 callBuilder = ce_2.a();
      callBuilder.a = (bw_2<j_2, com.google.android.libraries.navigation.internal.nv.t_2>) (client, taskSource) -> {
         al_2 resultForwarder = new al_2(taskSource);
         // the data argument is passed on to the service
         client.p().a(resultForwarder, dataOwnerPackageName, recordCount, flagNames, data);
      };
      return super.a(0, callBuilder.a());
   }

   public final com.google.android.libraries.navigation.internal.nv.o_2<Void> syncWith(com.google.android.libraries.navigation.internal.yq.z_2 syncRequest) {
      // The holder is built from the sync request and the simple class name of j_2. It is then
      // given both to the invoker and to the builder.
      bd_2 listenerHolder = a(syncRequest, j_2.class.getSimpleName());
      // If no process name is found, the fixed string __PH_INTERNAL__NO_PROCESS__ is used, so the
      // invoker never receives null.
      String processName = com.google.android.libraries.navigation.internal.mx.k_2.a();
      if (processName == null)
         processName = "__PH_INTERNAL__NO_PROCESS__";
      ac_2 serviceCallInvoker = new ac_2(this, processName, listenerHolder);
      af_2 completion = af_2.a;
      bs_2 callBuilder = bp_2.a();
      callBuilder.c = listenerHolder;
      callBuilder.a = serviceCallInvoker;
      callBuilder.b = completion;
      callBuilder.d = new com.google.android.libraries.navigation.internal.mo.c_2[]{m_2.a};
      callBuilder.e = false;
      // Submitted through the one-argument a, unlike the ce_2 calls, which use a(0, ...).
      return a(callBuilder.a());
   }

   // -- package-private methods --

   final void requestConfigurations(j_2 client, com.google.android.libraries.navigation.internal.nv.t_2 taskSource) throws RemoteException {
      // The service object from client.p() must be an f; any other type makes the cast throw
      // ClassCastException.
      com.google.android.libraries.navigation.internal.nr.f service = ((com.google.android.libraries.navigation.internal.nr.f)client.p());
      ag_2 callback = new ag_2(taskSource);
      service.a(callback);
   }

   final void registerCallback(String callbackName, bd_2 listenerHolder, j_2 client) throws RemoteException {
      com.google.android.libraries.navigation.internal.nr.f service = ((com.google.android.libraries.navigation.internal.nr.f)client.p());
      // aj_2 wraps the listener holder, so the service registers the adapter under callbackName
      // rather than the holder itself.
      aj_2 callbackAdapter = new aj_2(listenerHolder);
      service.a(callbackName, callbackAdapter);
   }

   // -- private methods --

   private boolean isVersionSupported(int version) { return (com.google.android.libraries.navigation.internal.mo.n_2.c.a(b, 12451000) == 0);
   }
}

/*
 * Accumulates one log event before it is sent. The constructor writes values from the logger into
 * the event message builder held in b, and the setters then record an event code, a log source
 * name, a QoS tier, experiment ids and tokens. c() picks at most one provider per builder and
 * writes that provider's type and priority into a nested message of the event through a(o_2).
 * Subclasses build the result with d(), run transforms with b() and dispatch with e(). Every write
 * to a message is preceded by the y()/o() check on its builder, and any new field write should
 * keep that check in front of it.
 */
package com.google.android.libraries.navigation.internal.ml;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.api.u_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class f<LogEventBuilderT extends f<LogEventBuilderT, LoggerT>, LoggerT extends a_2<LoggerT>> {
   /**
    * Source of the defaults read in the constructor and of the supplier used by c(). When a.a() is
    * true, experiment ids and tokens are rejected.
    */
   public final LoggerT a;
   /**
    * Log source name. It starts as logger.k, a(String) replaces it for this event only, and
    * l_2.d() reads it.
    */
   public String m;
   /**
    * Per-event QoS tier. It stays null until a(qosTier) sets it, and f() falls back to logger.g
    * while it is null.
    */
   private com.google.android.libraries.navigation.internal.aib.a_2.b_2.a_3 n;
   /**
    * Starts as logger.f. toString labels it uploadAccount and l_2.d() passes it on.
    */
   public String l;
   /**
    * Event message builder. Timestamps, the event code, the sampling rate and the provider record
    * are all written here, and a() reads field e straight from its message.
    */
   public final com.google.android.libraries.navigation.internal.aib.a_2.a_3.a_4 b;
   /**
    * Package names gathered by a(token, packages). The HashSet is created on first use, so adding
    * the same name twice keeps one copy.
    */
   public Set<String> k;
   /**
    * Set by l_2.e() on its first call so that a second dispatch of the same builder throws.
    */
   public boolean c;
   public com.google.android.libraries.navigation.internal.abb.d_2.a_2 d;
   public ArrayList<Integer> e;
   public ArrayList<String> f;
   /**
    * Experiment ids. This stays null until a(int[]) gets a non-empty array, so toString and
    * l_2.d() can see null here rather than an empty list.
    */
   public ArrayList<Integer> g;
   /**
    * Experiment tokens. The list is created on the first non-null token, and null tokens are never
    * added.
    */
   public ArrayList<com.google.android.libraries.navigation.internal.nq.h> h;
   public ArrayList<byte[]> i;
   /**
    * Starts true and is passed as addPhenotype in l_2.d().
    */
   public boolean j;
   /**
    * Set by the first c() call so that provider selection and recording happen at most once per
    * builder.
    */
   private boolean p;
   /**
    * Global provider captured at construction. It is non-null only when its type is CPS or non-CPS
    * app-process-global.
    */
   private final o_2 o;

   /**
    * Builds the finished payload from the state gathered here. l_2 does this after writing its
    * source bytes.
    */
   public abstract ax_2 d();

   /**
    * Returns the builder after transforms. In l_2 this can be null when a transform returns null.
    */
   public abstract LogEventBuilderT b();

   /**
    * Hands this builder off once and returns the u_2 result. l_2 throws on a second call.
    */
   public abstract u_2<com.google.android.libraries.navigation.internal.mp.ae> e();

   protected f(LoggerT logger) {
      this.b = (com.google.android.libraries.navigation.internal.aib.a_2.a_3.a_4)com.google.android.libraries.navigation.internal.aib.a_2.a_3.a.o();
      this.c = false;
      this.d = null;
      this.e = null;
      this.f = null;
      this.g = null;
      this.h = null;
      this.i = null;
      this.j = true;
      this.p = false;
      this.a = logger;
      this.m = logger.k;
      this.l = logger.f;
      // p_2.a() returns whatever the AtomicReference holds, so with no supplier stored, o ends up
      // null.
      n_2 globalSupplier = p_2.a();
      o_2 globalProvider = globalSupplier != null ? globalSupplier.a() : null;
      if (globalProvider == null) {
         this.o = null;
      } else {
         // Only app-process-global providers are kept from the global supplier.
         com.google.android.libraries.navigation.internal.aib.b_2.a_2.a_3 providerType = globalProvider.b();
         com.google.android.libraries.navigation.internal.aib.b_2.a_2.a_3 cpsType = com.google.android.libraries.navigation.internal.aib.b_2.a_2.a_3.CPS_APP_PROCESS_GLOBAL_PROVIDER;
         if (providerType != cpsType) {
            providerType = globalProvider.b();
            com.google.android.libraries.navigation.internal.aib.b_2.a_2.a_3 nonCpsType = com.google.android.libraries.navigation.internal.aib.b_2.a_2.a_3.NON_CPS_APP_PROCESS_GLOBAL_PROVIDER;
            if (providerType != nonCpsType) {
               String.valueOf(globalProvider.b());
               String.valueOf(cpsType);
               String.valueOf(nonCpsType);
               // Any other provider type is dropped here, so o is null and c() can only use the
               // logger's own provider.
               globalProvider = null;
            }
         }

         this.o = globalProvider;
      }

      // The first value from logger.h goes into event field c with presence bit 1. logger.o.a then
      // maps that same value into field g with bit 0x20000.
      long eventTime = logger.h.a();
      if (!this.b.b.y()) {
         this.b.o();
      }

      com.google.android.libraries.navigation.internal.aib.a_2.a_3 event = (com.google.android.libraries.navigation.internal.aib.a_2.a_3)this.b.b;
      event.b |= 1;
      event.c = eventTime;
      // This reads event.c back, so it must stay after the write above.
      long adjustedTime = logger.o.a(event.c);
      if (!this.b.b.y()) {
         this.b.o();
      }

      event = (com.google.android.libraries.navigation.internal.aib.a_2.a_3)this.b.b;
      event.b |= 0x20000;
      event.g = adjustedTime;
      // When ou.b_2.b(logger.i) holds, event field i is set to true along with bit 0x800000.
      if (com.google.android.libraries.navigation.internal.ou.b_2.b(logger.i)) {
         if (!this.b.b.y()) {
            this.b.o();
         }

         event = (com.google.android.libraries.navigation.internal.aib.a_2.a_3)this.b.b;
         event.b |= 0x800000;
         event.i = true;
      }

      eventTime = logger.h.b();
      // A zero from logger.h.b() leaves bit 2 clear and field d unwritten.
      if (eventTime != 0L) {
         if (!this.b.b.y()) {
            this.b.o();
         }

         event = (com.google.android.libraries.navigation.internal.aib.a_2.a_3)this.b.b;
         event.b |= 2;
         event.d = eventTime;
      }

   }

   /**
    * Reads field e from the builder's current message without building it, so it reflects the last
    * a(int) call.
    */
   public final int a() {
      return ((com.google.android.libraries.navigation.internal.aib.a_2.a_3)this.b.b).e;
   }

   public final LogEventBuilderT c() {
      // After the first call, later calls return at once even if the suppliers would now return a
      // different provider.
      if (this.p) {
         return (LogEventBuilderT)this;
      } else {
         m_2 loggerSupplier = this.a.p;
         o_2 loggerProvider = null;
         // From the logger's supplier, only override and deferring providers are accepted. Any
         // other type leaves loggerProvider null.
         o_2 candidate = loggerSupplier != null ? loggerSupplier.a() : null;
         if (candidate != null) {
            com.google.android.libraries.navigation.internal.aib.b_2.a_2.a_3 providerType = candidate.b();
            com.google.android.libraries.navigation.internal.aib.b_2.a_2.a_3 overrideType = com.google.android.libraries.navigation.internal.aib.b_2.a_2.a_3.LOGGER_OVERRIDE_PROVIDER;
            if (providerType != overrideType) {
               providerType = candidate.b();
               com.google.android.libraries.navigation.internal.aib.b_2.a_2.a_3 deferringType = com.google.android.libraries.navigation.internal.aib.b_2.a_2.a_3.LOGGER_DEFERRING_PROVIDER;
               if (providerType != deferringType) {
                  String.valueOf(candidate.b());
                  String.valueOf(overrideType);
                  String.valueOf(deferringType);
               } else {
                  loggerProvider = candidate;
               }
            } else {
               loggerProvider = candidate;
            }
         }

         // A logger override provider wins over the global CPS provider, which wins over any other one.
         if (loggerProvider != null && loggerProvider.b() == com.google.android.libraries.navigation.internal.aib.b_2.a_2.a_3.LOGGER_OVERRIDE_PROVIDER) {
            this.a(loggerProvider);
            this.p = true;
            return (LogEventBuilderT)this;
         }

         // Precedence is logger override, then global CPS, then logger deferring, then global
         // non-CPS. For example, a deferring logger provider together with a non-CPS global
         // provider records the deferring one.
         o_2 globalProvider = this.o;
         if (globalProvider != null && globalProvider.b() == com.google.android.libraries.navigation.internal.aib.b_2.a_2.a_3.CPS_APP_PROCESS_GLOBAL_PROVIDER) {
            this.a(globalProvider);
            this.p = true;
            return (LogEventBuilderT)this;
         } else if (loggerProvider != null) {
            this.a(loggerProvider);
            this.p = true;
            return (LogEventBuilderT)this;
         } else if (globalProvider != null) {
            this.a(globalProvider);
            this.p = true;
            return (LogEventBuilderT)this;
         } else {
            // With no provider, p is still set so that later calls do not retry the selection.
            this.p = true;
            return (LogEventBuilderT)this;
         }
      }
   }

   /**
    * The per-event tier wins. For example, with n null and logger.g set, logger.g is returned.
    */
   public final com.google.android.libraries.navigation.internal.aib.a_2.b_2.a_3 f() {
      com.google.android.libraries.navigation.internal.aib.a_2.b_2.a_3 qosTier = this.n;
      return qosTier != null ? qosTier : this.a.g;
   }

   @Override
   public String toString() {
      // veMessage, testCodes and mendelPackages are always printed as the text null.
      StringBuilder builder = (new StringBuilder("AbstractLogEventBuilder")).append("uploadAccount: ").append(this.l).append(", logSourceName: ").append(this.m).append(", qosTier: ").append(this.f().c).append(", veMessage: ").append((Object)null).append(", testCodes: ");
      String nullText = (String)null;
      builder = builder.append(nullText).append(", mendelPackages: ").append(nullText).append(", experimentIds: ");
      ArrayList<Integer> experimentIds = this.g;
      // Experiment ids and tokens are formatted through a_2.a when present and printed as null
      // otherwise.
      builder = builder.append(experimentIds != null ? a_2.a((Iterable)experimentIds) : null).append(", experimentTokens: ");
      ArrayList<com.google.android.libraries.navigation.internal.nq.h> experimentTokens = this.h;
      builder = builder.append(experimentTokens != null ? a_2.a((Iterable)experimentTokens) : null).append(", experimentTokensBytes: ");
      List<String> tokenBytes = a_2.a((List)null);
      builder = builder.append(tokenBytes != null ? a_2.a((Iterable)tokenBytes) : null).append(", addPhenotype: ").append(this.j).append("]");
      return builder.toString();
   }

   /**
    * Shared tail of a(token, packages). A null token returns this builder without creating the
    * list. The a.a() check is repeated here for this path.
    */
   private final LogEventBuilderT a(com.google.android.libraries.navigation.internal.nq.h token) {
      if (this.a.a()) {
         throw new IllegalArgumentException("addExperimentTokens forbidden on deidentified logger");
      } else if (token == null) {
         return (LogEventBuilderT)this;
      } else {
         if (this.h == null) {
            this.h = new ArrayList<>();
         }

         this.h.add(token);
         return (LogEventBuilderT)this;
      }
   }

   /**
    * A null or empty array changes nothing and g stays null. Duplicates are kept, so {3, 7}
    * appended to an existing [1, 3] gives [1, 3, 3, 7].
    */
   public final LogEventBuilderT a(int[] ids) {
      if (this.a.a()) {
         throw new IllegalArgumentException("addExperimentIds forbidden on deidentified logger");
      } else {
         if (ids != null) {
            int length = ids.length;
            if (length != 0) {
               if (this.g == null) {
                  this.g = new ArrayList<>();
               }

               int[] values = ids;
               length = ids.length;

               for(int index = 0; index < length; ++index) {
                  this.g.add(values[index]);
               }
            }
         }

         return (LogEventBuilderT)this;
      }
   }

   /**
    * Packages are added before the token is checked, so a null token still records its packages.
    * packages must not be null, because HashSet.addAll(null) throws NullPointerException.
    */
   public final LogEventBuilderT a(com.google.android.libraries.navigation.internal.nq.h token, Set<String> packages) {
      if (this.a.a()) {
         throw new IllegalArgumentException("addExperimentTokens forbidden on deidentified logger");
      } else {
         if (this.k == null) {
            this.k = new HashSet<>();
         }

         this.k.addAll(packages);
         return this.a(token);
      }
   }

   /**
    * Sets event field e with bit 0x20. a() and l_2.d() read it back.
    */
   public final LogEventBuilderT a(int eventCode) {
      ap_2.b_2 builder = this.b;
      if (!builder.b.y()) {
         builder.o();
      }

      com.google.android.libraries.navigation.internal.aib.a_2.a_3 event = (com.google.android.libraries.navigation.internal.aib.a_2.a_3)builder.b;
      event.b |= 0x20;
      event.e = eventCode;
      return (LogEventBuilderT)this;
   }

   public final LogEventBuilderT a(String logSourceName) {
      this.m = logSourceName;
      return (LogEventBuilderT)this;
   }

   /**
    * Passing null restores the fallback to logger.g in f().
    */
   public final LogEventBuilderT a(com.google.android.libraries.navigation.internal.aib.a_2.b_2.a_3 qosTier) {
      this.n = qosTier;
      return (LogEventBuilderT)this;
   }

   /**
    * Rebuilds the chain event.k, then its c, then that message's c, from the inside out. It writes
    * the type code providerType.f with bit 2 on the provider info and the priority provider.a()
    * with bit 1 on the innermost message. Each level is then built and stored in its parent,
    * ending with event.k and bit 0x8000000. Each level's builder is created from its current
    * message, or from the default instance when that message is absent.
    */
   private final void a(o_2 provider) {
      ap_2 providerInfo = ((com.google.android.libraries.navigation.internal.aib.a_2.a_3)this.b.b).k;
      if (providerInfo == null) {
         providerInfo = com.google.android.libraries.navigation.internal.aib.b_2.a_2.a;
      }

      // The same code is passed to a(...) at all three levels to obtain the builders.
      int newBuilder = ap_2.g_2.e;
      ap_2.b_2 providerInfoBuilder = (com.google.android.libraries.navigation.internal.aib.b_2.a_2.b_3)((ap_2.b_2)providerInfo.a(newBuilder, null)).a(providerInfo);
      com.google.android.libraries.navigation.internal.aib.b_2.a_2.a_3 providerType = provider.b();
      if (!providerInfoBuilder.b.y()) {
         providerInfoBuilder.o();
      }

      ap_2 providerInfoMessage = providerInfoBuilder.b;
      com.google.android.libraries.navigation.internal.aib.b_2.a_2 mutableInfo = (com.google.android.libraries.navigation.internal.aib.b_2.a_2)providerInfoMessage;
      mutableInfo.d = providerType.f;
      mutableInfo.b |= 2;
      ap_2 wrapper = ((com.google.android.libraries.navigation.internal.aib.b_2.a_2)providerInfoMessage).c;
      if (wrapper == null) {
         wrapper = com.google.android.libraries.navigation.internal.ahq.b_2.a;
      }

      ap_2.b_2 wrapperBuilder = (com.google.android.libraries.navigation.internal.ahq.b_2.a_2)((ap_2.b_2)wrapper.a(newBuilder, null)).a(wrapper);
      ap_2 priorityMessage = ((com.google.android.libraries.navigation.internal.ahq.b_2)wrapperBuilder.b).c;
      if (priorityMessage == null) {
         priorityMessage = com.google.android.libraries.navigation.internal.ahq.a_2.a;
      }

      ap_2.b_2 priorityBuilder = (com.google.android.libraries.navigation.internal.ahq.a_2.a_3)((ap_2.b_2)priorityMessage.a(newBuilder, null)).a(priorityMessage);
      int priority = provider.a();
      if (!priorityBuilder.b.y()) {
         priorityBuilder.o();
      }

      com.google.android.libraries.navigation.internal.ahq.a_2 mutablePriority = (com.google.android.libraries.navigation.internal.ahq.a_2)priorityBuilder.b;
      mutablePriority.b |= 1;
      mutablePriority.c = priority;
      if (!wrapperBuilder.b.y()) {
         wrapperBuilder.o();
      }

      com.google.android.libraries.navigation.internal.ahq.b_2 mutableWrapper = (com.google.android.libraries.navigation.internal.ahq.b_2)wrapperBuilder.b;
      com.google.android.libraries.navigation.internal.ahq.a_2 builtPriority = (com.google.android.libraries.navigation.internal.ahq.a_2)(ap_2)priorityBuilder.m();
      // getClass() throws NullPointerException on a null build result before it is stored. The
      // same idiom appears at each level.
      builtPriority.getClass();
      mutableWrapper.c = builtPriority;
      mutableWrapper.b |= 1;
      ap_2.b_2 eventBuilder = this.b;
      if (!providerInfoBuilder.b.y()) {
         providerInfoBuilder.o();
      }

      com.google.android.libraries.navigation.internal.aib.b_2.a_2 mutableInfoCopy = (com.google.android.libraries.navigation.internal.aib.b_2.a_2)providerInfoBuilder.b;
      com.google.android.libraries.navigation.internal.ahq.b_2 builtWrapper = (com.google.android.libraries.navigation.internal.ahq.b_2)(ap_2)wrapperBuilder.m();
      builtWrapper.getClass();
      mutableInfoCopy.c = builtWrapper;
      mutableInfoCopy.b |= 1;
      com.google.android.libraries.navigation.internal.aib.b_2.a_2 builtInfo = (com.google.android.libraries.navigation.internal.aib.b_2.a_2)(ap_2)providerInfoBuilder.m();
      if (!eventBuilder.b.y()) {
         eventBuilder.o();
      }

      com.google.android.libraries.navigation.internal.aib.a_2.a_3 event = (com.google.android.libraries.navigation.internal.aib.a_2.a_3)eventBuilder.b;
      builtInfo.getClass();
      event.k = builtInfo;
      event.b |= 0x8000000;
   }
}

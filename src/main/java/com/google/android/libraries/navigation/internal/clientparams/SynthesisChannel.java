/*
 * Passes gs_2 messages to the object that clientProvider supplies and hands back that call's
 * result. It reuses one request object, built from the SynthesisChannelFactory's builder when the
 * channel is created. The two public a overloads cast the Object request to gs_2 and differ only
 * in how the callback Executor is obtained: given directly, or derived from a bg_2 value by
 * executorFactory.
 */
package com.google.android.libraries.navigation.internal.clientparams;

import com.google.android.libraries.navigation.internal.messages2.gs_2;
import com.google.android.libraries.navigation.internal.messages2.gt_2;

import java.util.concurrent.Executor;

final class SynthesisChannel implements GsRpcSpec {
	
	private final com.google.android.libraries.navigation.internal.aig.a_2<com.google.android.libraries.navigation.internal.il.e_2> clientProvider;
	private final com.google.android.libraries.navigation.internal.jo.be_2 executorFactory;
	private final com.google.android.libraries.navigation.internal.im.b_2 request;
	
	SynthesisChannel(SynthesisChannelFactory factory) {
		this.clientProvider = factory.clientProvider;
		this.executorFactory = factory.executorFactory;
		com.google.android.libraries.navigation.internal.im.d_2 requestBuilder = factory.requestBuilder;
		// The factory pre-fills its builder for SYNTHESIZE_TEXT_REQUEST, so this request carries
		// those settings plus any edits made through the factory's b() before this point.
		this.request = requestBuilder.a();
	}
	
	@Deprecated
	private final com.google.android.libraries.navigation.internal.il.c_2 executeWithThreads(gs_2 message, com.google.android.libraries.navigation.internal.il.f<gs_2, gt_2> callback, com.google.android.libraries.navigation.internal.jo.bg_2 threads) {
		com.google.android.libraries.navigation.internal.aak.av_2.a(!com.google.android.libraries.navigation.internal.jo.bg_2.CURRENT.equals(threads), "Cannot execute RpcCallback on Threads.CURRENT");
		
		Executor callbackExecutor = null;
		// When callback is null the lookup is skipped, and a null executor goes to the client
		// call.
		if (callback != null) {
			callbackExecutor = executorFactory.b(threads);
		}
		
		return execute(message, callback, callbackExecutor);
	}
	
	private final com.google.android.libraries.navigation.internal.il.c_2 execute(gs_2 message, com.google.android.libraries.navigation.internal.il.f<gs_2, gt_2> callback, Executor callbackExecutor) {
		// Looked up anew on each call, so each send uses whatever the supplier returns at that
		// time.
		com.google.android.libraries.navigation.internal.il.e_2 client = clientProvider.a();
		
		return client.a(message, request, callback, callbackExecutor);
	}
	
	@Deprecated
	@Override
	public final com.google.android.libraries.navigation.internal.il.c_2 a(Object request, com.google.android.libraries.navigation.internal.il.f callback, com.google.android.libraries.navigation.internal.jo.bg_2 threads) {
		// A request that is not a gs_2 fails this cast with ClassCastException.
		return executeWithThreads((gs_2) request, callback, threads);
	}
	
	@Override
	public final com.google.android.libraries.navigation.internal.il.c_2 a(Object request, com.google.android.libraries.navigation.internal.il.f callback, Executor executor) {
		return execute((gs_2) request, callback, executor);
	}
}

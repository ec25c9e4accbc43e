/*
 * Passes gk_2.a_2 messages, with a callback and its Executor, to the object that clientProvider
 * supplies, and returns whatever that call returns. Each channel builds its request object once,
 * from the factory's builder in the constructor, and passes that same object with every message.
 * Callers choose how callbacks run: either with an Executor, used as given, or with a bg_2 value
 * that executorFactory turns into an Executor. Both routes end in execute.
 */
package com.google.android.libraries.navigation.internal.clientparams;

import com.google.android.libraries.navigation.internal.messages6.gk_2;

import java.util.concurrent.Executor;

final class RequestChannel implements RequestChannelApi
{
    private final com.google.android.libraries.navigation.internal.aig.a_2<com.google.android.libraries.navigation.internal.il.e_2> clientProvider;
    private final com.google.android.libraries.navigation.internal.jo.be_2 executorFactory;
    private final com.google.android.libraries.navigation.internal.im.b_2 request;

    /**
     * The builder is read only here, so builder settings made after this channel exists do not
     * reach it.
     */
    RequestChannel(UserEventRequestProvider factory) {

        this.clientProvider = factory.eventProvider;
        this.executorFactory = factory.clientConfig;
        com.google.android.libraries.navigation.internal.im.d_2 requestBuilder = factory.requestBuilder;
        this.request = requestBuilder.a();
    }

    @Deprecated
    private final com.google.android.libraries.navigation.internal.il.c_2 executeWithThreads(gk_2.a_2 request, com.google.android.libraries.navigation.internal.il.f<gk_2.a_2, gk_2.b_2> callback, com.google.android.libraries.navigation.internal.jo.bg_2 threads)
    {
        // The condition is false only for bg_2.CURRENT, the one value this route refuses.
        com.google.android.libraries.navigation.internal.aak.av_2.a(!com.google.android.libraries.navigation.internal.jo.bg_2.CURRENT.equals(threads), "Cannot execute RpcCallback on Threads.CURRENT");
        Executor callbackExecutor = null;
        // With no callback, no executor is looked up and null is passed on.
        if (callback != null)
        {
            callbackExecutor = executorFactory.b(threads);
        }
        return execute(request, callback, callbackExecutor);
    }

    private final com.google.android.libraries.navigation.internal.il.c_2 execute(gk_2.a_2 request, com.google.android.libraries.navigation.internal.il.f<gk_2.a_2, gk_2.b_2> callback, Executor callbackExecutor)
    {
        // The object is fetched from clientProvider on each call rather than held in a field.
        com.google.android.libraries.navigation.internal.il.e_2 client = clientProvider.a();
        return client.a(request, this.request, callback, callbackExecutor);
    }

    // implements RequestChannelApi
    @Override
    @Deprecated
    public final com.google.android.libraries.navigation.internal.il.c_2 a(Object request, com.google.android.libraries.navigation.internal.il.f callback, com.google.android.libraries.navigation.internal.jo.bg_2 threads)
    {
        return executeWithThreads((gk_2.a_2) request, callback, threads);
    }

    @Override
    public final com.google.android.libraries.navigation.internal.il.c_2 a(Object request, com.google.android.libraries.navigation.internal.il.f callback, Executor callbackExecutor)
    {
        return execute((gk_2.a_2) request, callback, callbackExecutor);
    }
}

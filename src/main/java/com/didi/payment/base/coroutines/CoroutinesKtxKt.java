package com.didi.payment.base.coroutines;

import functions.TwoArgFunction;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CoroutinesKtxKt {
    @Nullable
    public static final <T> Object bg(@NotNull TwoArgFunction<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block, @NotNull Continuation<? super T> continuation) {
        // Runs block on the Dispatchers.b() dispatcher and suspends the caller until it returns
        // its result.
        return BuildersKt.e(Dispatchers.b(), block, continuation);
    }

    @Nullable
    public static final <T> Object ui(@NotNull TwoArgFunction<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block, @NotNull Continuation<? super T> continuation) {
        // Same as bg but switches to the dispatcher from Dispatchers.c().l() for the duration of
        // block.
        return BuildersKt.e(Dispatchers.c().l(), block, continuation);
    }
}

package com.didi.payment.base.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CoroutinesKtxKt {
    @Nullable
    public static final <T> Object bg(@NotNull Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block, @NotNull Continuation<? super T> continuation) {
        // Runs block on the Dispatchers.getIO() dispatcher and suspends the caller until it returns
        // its result.
        return BuildersKt.withContext(Dispatchers.getIO(), block, continuation);
    }

    @Nullable
    public static final <T> Object ui(@NotNull Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block, @NotNull Continuation<? super T> continuation) {
        // Same as bg but switches to the dispatcher from Dispatchers.getMain().getImmediate() for the duration of
        // block.
        return BuildersKt.withContext(Dispatchers.getMain().getImmediate(), block, continuation);
    }
}

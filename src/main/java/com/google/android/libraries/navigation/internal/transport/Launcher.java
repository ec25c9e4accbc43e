/*
 * Declares one asynchronous operation: open takes a StartupConfig and JsonUtils and returns a
 * ListenableFuture typed with the StyleMessage subtype S.
 */
package com.google.android.libraries.navigation.internal.transport;

import com.google.android.libraries.navigation.internal.concurrent.ListenableFuture;
import com.google.android.libraries.navigation.internal.json.JsonUtils;
import com.google.android.libraries.navigation.internal.startup.StartupConfig;
import com.google.android.libraries.navigation.internal.style.StyleMessage;

public interface Launcher<S extends StyleMessage> {

  ListenableFuture<S> open(StartupConfig config, JsonUtils jsonUtils);
}

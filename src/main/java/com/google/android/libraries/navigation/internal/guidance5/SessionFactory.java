/*
 * Opens a Session2 from a configuration and an executor; SessionFactoryImpl returns one shared
 * session for every call.
 */
package com.google.android.libraries.navigation.internal.guidance5;

import com.google.android.libraries.navigation.internal.clientparams.TextSynthesisApi;

import java.util.concurrent.Executor;

public interface SessionFactory {
  Session2 open(TextSynthesisApi config, Executor executor);
}

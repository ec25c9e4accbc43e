/*
 * A broadcast receiver that pushes the current default Locale into two components reached through
 * static accessors on PromptPlayer2. Every broadcast it receives triggers both updates, whatever
 * the intent's action. The PromptScheduler from the session provider is updated first, then the
 * PromptLocaleProvider from the queue provider.
 */
package com.google.android.libraries.navigation.internal.speech;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Locale;

final class LocaleChangeReceiver extends BroadcastReceiver {
    private final PromptPlayer2 controller;

    LocaleChangeReceiver(PromptPlayer2 controller) {
        this.controller = controller;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        ((PromptScheduler) PromptPlayer2.getSessionProvider(this.controller).get()).setLocale(Locale.getDefault());
        ((PromptLocaleProvider) PromptPlayer2.getQueueProvider(this.controller).get()).setLocale(Locale.getDefault());
    }
}

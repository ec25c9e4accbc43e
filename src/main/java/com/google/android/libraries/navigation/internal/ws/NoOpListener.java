package com.google.android.libraries.navigation.internal.ws;

import com.google.android.libraries.navigation.internal.ain.q_2;

/**
 * This listener does nothing. It is handed out for further streams of a call
 * that already has a {@link StatsListener}.
 */
final class NoOpListener extends q_2 {}

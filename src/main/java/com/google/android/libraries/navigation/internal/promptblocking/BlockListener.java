package com.google.android.libraries.navigation.internal.promptblocking;

/**
 * Listener registered with {@link PromptBlocker}.
 */
public interface BlockListener {
}

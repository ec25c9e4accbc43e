/*
 * Contract that turns a prompt request into an Alert, plus a release hook.
 */
package com.google.android.libraries.navigation.internal.speech;

import com.google.android.libraries.navigation.internal.prompts.PromptRequest;

public interface AlertFactory {
    Alert createAlert(PromptRequest promptRequest);

    void release();
}

/*
 * Lists where an alert comes from, including non-audio and chime.
 */
package com.google.android.libraries.navigation.internal.speech;

public enum AlertSource {
    LOCAL,
    NETWORK,
    APP_RESOURCE,
    NON_AUDIO,
    CANNED_MESSAGE,
    CHIME
}

/*
 * Empty class implementing SpeechController.PlaybackHandle with no members.
 */
package com.google.android.libraries.navigation.internal.speech;

import com.google.android.libraries.navigation.internal.voice2.SpeechController;

final class AlertListener implements SpeechController.PlaybackHandle {
}

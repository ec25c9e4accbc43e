package com.didi.beatles.im.access.audio;

/**
 * Voice message settings that the host app may give the messaging module; the defaults apply
 * otherwise.
 */
public class IMAudioConfig {
}

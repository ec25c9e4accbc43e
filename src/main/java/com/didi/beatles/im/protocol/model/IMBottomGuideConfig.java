package com.didi.beatles.im.protocol.model;

/** A guide that the chat page shows above its bottom bar. */
public class IMBottomGuideConfig {
}

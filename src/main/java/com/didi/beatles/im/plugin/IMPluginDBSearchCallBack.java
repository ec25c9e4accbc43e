package com.didi.beatles.im.plugin;

/** Hears the messages that a search of the kept messages finds. */
public interface IMPluginDBSearchCallBack {

    /** Which way from a message the search goes. */
    enum SEARCHMODE {
    }
}

package com.didi.beatles.im.access.utils;

import com.didi.beatles.im.module.IMEmojiModule;

import java.util.ArrayList;

/**
 * What a business's chat asks of the host while it loads; each answer has a default.
 */
public class ConfigLoadListener {

    /** The quick messages for the chat's scene; null for none. */
    public ArrayList<String> onQuickMessageLoaded(String sceneId) {
        return null;
    }

    /** Told the emoji list of a chat once it has loaded; null when none came. */
    public interface IMGetEmojiListCallback {
        void finishLoad(ArrayList<IMEmojiModule> list);
    }
}

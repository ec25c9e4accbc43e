package com.didi.beatles.im.adapter;

import com.didi.beatles.im.module.entity.IMMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat page's message list. Nothing in the build fills it yet: its other members come in with
 * the chat page's layout (IMChatPageLayout), which creates it.
 */
public class MessageAdapter {

    private final List<IMMessage> messages = new ArrayList<>();

    /** The listed messages of one type (196608: pictures), in list order. */
    public List<IMMessage> getMessagesByType(int type) {
        List<IMMessage> result = new ArrayList<>();
        for (IMMessage message : messages) {
            if (message.getType() == type) {
                result.add(message);
            }
        }
        return result;
    }
}

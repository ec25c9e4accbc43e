package com.didiglobal.driver.home.component.message.mannager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ban.TimedMessage;

/**
 * The messages of the home page's message area, newest first.
 */
public final class MessageManager {

    private static final MessageManager INSTANCE = new MessageManager();

    private final List<TimedMessage> messages = new ArrayList<>();

    private MessageManager() {
    }

    public static MessageManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addMessage(TimedMessage message) {
        messages.add(message);
        Collections.sort(messages);
    }
}

package com.didiglobal.driver.home.component.message.mannager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ban.TimedMessage;

import com.didiglobal.driver.home.component.message.base.CardSlot;
import com.didiglobal.driver.home.component.message.base.MessageCardHost;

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

    private MessageCardHost cardListener;

    /** The host that shows the cards: the home page's card, or the message hall while it is open. */
    public synchronized void setCardListener(MessageCardHost cardListener) {
        this.cardListener = cardListener;
    }

    /** A card goes to the host if one is set (slot 1 ban, 2 airport, 3 message). */
    public synchronized void addCard(CardSlot card) {
        if (cardListener != null) {
            cardListener.addSlot(card);
        }
    }
}

package com.didiglobal.driver.home.component.message.mannager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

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

    /** Drops a closed message, named by its uuid. */
    public synchronized void removeMessage(String uuid, TimedMessage message) {
        messages.removeIf(held -> held.getUuid().equals(uuid));
    }

    /** The ban and airport cards held, then the messages, newest first: what the message hall shows. */
    public synchronized List<CardSlot> getAllMessages() {
        List<CardSlot> all = new ArrayList<>(cards.values());
        all.addAll(messages);
        return all;
    }

    /** How many cards and messages are held; a tap on the home card with more than one opens the hall. */
    public synchronized int getMessageCount() {
        return cards.size() + messages.size();
    }

    private MessageCardHost cardListener;

    /** The host that shows the cards: the home page's card, or the message hall while it is open. */
    public synchronized void setCardListener(MessageCardHost cardListener) {
        this.cardListener = cardListener;
    }

    /** The last ban (slot 1) and airport (slot 2) card given, kept for notifyCards. */
    private final TreeMap<Integer, CardSlot> cards = new TreeMap<>();

    /**
     * A card goes to the host if one is set (slot 1 ban, 2 airport, 3 message); a message (slot 3)
     * stays held in the messages alone.
     */
    public synchronized void addCard(CardSlot card) {
        if (card.getSlot() < 3) {
            cards.put(card.getSlot(), card);
        }
        if (cardListener != null) {
            cardListener.addSlot(card);
        }
    }

    /** Drops the card of a slot (1 ban, 2 airport); the host takes it down if it shows it. */
    public synchronized void clearCard(int slot) {
        cards.remove(slot);
        if (cardListener != null) {
            cardListener.setMaxCount(slot);
        }
    }

    /** The cards held, highest slot first: the newest message, then the airport and ban cards. */
    private List<CardSlot> heldCards() {
        List<CardSlot> held = new ArrayList<>();
        if (!messages.isEmpty()) {
            held.add(messages.get(0));
        }
        held.addAll(cards.descendingMap().values());
        return held;
    }

    /** Hands the host the cards held, highest slot first, as many as it shows (getMaxCount). */
    public synchronized void notifyCards() {
        if (cardListener == null) {
            return;
        }
        List<CardSlot> held = heldCards();
        for (int i = 0; i < held.size() && i < cardListener.getMaxCount(); i++) {
            cardListener.addSlot(held.get(i));
        }
    }

    /**
     * Takes down the card type that the host shows (getCurrentCount) when it is no longer the
     * highest card held, so that the next notifyCards shows the current one.
     */
    public synchronized void refreshCards() {
        if (cardListener == null) {
            return;
        }
        int shown = cardListener.getCurrentCount();
        List<CardSlot> held = heldCards();
        if (shown > 0 && (held.isEmpty() || held.get(0).getSlot() != shown)) {
            cardListener.setMaxCount(shown);
        }
    }
}

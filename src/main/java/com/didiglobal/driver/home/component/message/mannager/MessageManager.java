package com.didiglobal.driver.home.component.message.mannager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

import app.ban.TimedMessage;
import app.services.ServiceLocator;
import cardcondition.CardCondition;

import com.didiglobal.driver.home.component.message.base.CardSlot;
import com.didiglobal.driver.home.component.message.base.MessageCardController;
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
     * Hands a card to the registry's controller of its slot (1 ban, 2 airport), which shows it
     * through the card condition when it is due; a card without a controller is shown at once.
     */
    public synchronized void addCard(CardSlot card) {
        MessageCardController controller = controllerOf(card.getSlot());
        if (controller != null) {
            controller.removeCard(card);
        } else {
            showCard(card);
        }
    }

    /**
     * A card goes to the host if one is set (slot 1 ban, 2 airport, 3 message); a message (slot 3)
     * stays held in the messages alone.
     */
    private void showCard(CardSlot card) {
        if (card.getSlot() < 3) {
            cards.put(card.getSlot(), card);
        }
        if (cardListener != null) {
            cardListener.addSlot(card);
        }
    }

    /**
     * Tells the controller of a slot that its card is done (it decides when the card goes), or
     * drops the card at once where the slot has no controller.
     */
    public synchronized void clearCard(int slot) {
        MessageCardController controller = controllerOf(slot);
        if (controller != null) {
            controller.onCardUpdated(cards.get(slot));
        } else {
            dropCard(slot);
        }
    }

    /**
     * Drops the card of a slot (1 ban, 2 airport); the host takes it down if it shows it. A dropped
     * airport card's push is not recovered on the next page.
     */
    private void dropCard(int slot) {
        cards.remove(slot);
        if (slot == 2) {
            AirportPushSender.INSTANCE.forgetAirportPush();
        }
        if (cardListener != null) {
            cardListener.setMaxCount(slot);
        }
    }

    /** What the controllers show their cards through: the card host now set. */
    private final CardCondition condition = new CardCondition() {
        @Override
        public int getMode() {
            synchronized (MessageManager.this) {
                return cardListener == null ? 0 : cardListener.getMaxCount();
            }
        }

        @Override
        public int getThreshold() {
            synchronized (MessageManager.this) {
                return cardListener == null ? 0 : cardListener.getCurrentCount();
            }
        }

        @Override
        public void showCard(CardSlot card) {
            synchronized (MessageManager.this) {
                MessageManager.this.showCard(card);
            }
        }

        @Override
        public void clearCard(int slot) {
            synchronized (MessageManager.this) {
                dropCard(slot);
            }
        }

        /**
         * A slot changed: the home page's single card (mode 1) gets the highest card held next; the
         * hall lists every card itself, so it is handed none again.
         */
        @Override
        public void updateCard(int slot) {
            synchronized (MessageManager.this) {
                if (getMode() == 1) {
                    showHeldCards();
                }
            }
        }
    };

    private List<MessageCardController> controllers;

    /** The registry's card controllers, made once, each given the card condition. */
    private List<MessageCardController> controllers() {
        if (controllers == null) {
            controllers = new ArrayList<>();
            for (MessageCardController controller : ServiceLocator.of(MessageCardController.class)) {
                controller.setCardState(condition);
                controllers.add(controller);
            }
        }
        return controllers;
    }

    private MessageCardController controllerOf(int slot) {
        for (MessageCardController controller : controllers()) {
            if (controller.getPosition() == slot) {
                return controller;
            }
        }
        return null;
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

    /**
     * The page resumed: hands the host the cards held, then resumes the controllers, which show
     * what they kept while paused.
     */
    public synchronized void notifyCards() {
        showHeldCards();
        for (MessageCardController controller : controllers()) {
            controller.resume();
        }
    }

    /** Hands the host the cards held, highest slot first, as many as it shows (getMaxCount). */
    private void showHeldCards() {
        if (cardListener == null) {
            return;
        }
        List<CardSlot> held = heldCards();
        for (int i = 0; i < held.size() && i < cardListener.getMaxCount(); i++) {
            cardListener.addSlot(held.get(i));
        }
    }

    /**
     * The page paused: pauses the controllers (they keep new cards until resumed) and takes down
     * the card type that the host shows (getCurrentCount) when it is no longer the highest card
     * held, so that the next notifyCards shows the current one.
     */
    public synchronized void refreshCards() {
        for (MessageCardController controller : controllers()) {
            controller.pause();
        }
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

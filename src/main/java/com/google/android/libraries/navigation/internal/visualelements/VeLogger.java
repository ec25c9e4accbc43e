package com.google.android.libraries.navigation.internal.visualelements;

import androidx.annotation.Nullable;

import com.google.android.libraries.navigation.internal.actions.ActionProto.ActionList;
import com.google.android.libraries.navigation.internal.actions.ActionProto.ActionList.Action;
import com.google.android.libraries.navigation.internal.actions.ActionProto.ActionList.Action.ActionType;
import com.google.android.libraries.navigation.internal.base.CharMatcher;
import com.google.android.libraries.navigation.internal.base.Splitter;
import com.google.android.libraries.navigation.internal.format.TimeFormatter;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.tracing2.AccountWrappers.Account2;
import com.google.android.libraries.navigation.internal.util.SimpleMap;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Forwards interactions to the {@link VeListener} and attaches the actions found in the values of
 * the registered visual element keys to the log event. A value such as "[9,10,11]" yields three
 * actions with the types 9, 10 and 11.
 */
public final class VeLogger {

    /** Observers of the registered key sources, by owner. */
    private final Map<String, VeKeyObserver> observers = new SimpleMap<>();

    /** Notified of every interaction. */
    private final VeListener listener;

    /**
     * Creates a new logger with the given listener.
     *
     * @param listener {@link VeListener} will be notified when an interaction is logged.
     */
    public VeLogger(VeListener listener) {
        // This must be non-null because every interaction calls it unconditionally.
        this.listener = listener;
    }

    /**
     * Takes the value of the {@code key} and parses the comma separated numbers out of it,
     * converting them into a list of {@link Action}.
     *
     * @param key the key which holds the value to parse
     * @param value the value to parse
     * @return a list of actions, empty for keys without an action type
     */
    private static List<Action> parseKeyEvents(VeKey key, String value) {
        List<Action> actions = new ArrayList<>();
        // The action type is applied to every action parsed from this value. Other keys return an
        // empty list.
        ActionType page;
        switch (key) {
            case LAST_VE_INTERACTION_KEY:
                page = ActionType.INTERACTION;
                break;
            case LAST_VE_PAGE_KEY:
                page = ActionType.PAGE_ACTIVATION;
                break;
            default:
                return actions;
        }

        // Brackets and whitespace are stripped before splitting on commas. For example, "[9,
        // 10,11]" becomes "9,10,11" and yields types 9, 10 and 11.
        for (String type : Splitter.on(CharMatcher.is(',')).splitToList(value.replaceAll("\\[|]|\\s", ""))) {
            int parsed;

            try {
                parsed = Integer.parseInt(type);
            } catch (NumberFormatException e) {
                // Non-numeric, empty or out-of-int-range entries are skipped, so one bad entry
                // does not drop the others.
                continue;
            }

            Action.ActionBuilder builder = Action.newBuilder();
            builder.setType(parsed);
            builder.setPage(page);
            actions.add(builder.build());
        }
        return actions;
    }

    /**
     * Examines the registered key sources and adds their values to the log entry when possible.
     *
     * @param builder2 to collect the actions to log
     */
    private void attachVeKeys(@Nullable TimeFormatter builder, @Nullable Account2.AccountBuilder builder2) {
        // Collect the actions to log.
        List<Action> actions = new ArrayList<>();
        for (VeKeyObserver keyObserver : this.observers.values()) {
            EnumMap<VeKey, String> keys = keyObserver.resolveKeys();
            // Sources that return a null or empty map contribute no actions.
            if (keys == null || keys.isEmpty()) {
                continue;
            }

            for (Map.Entry<VeKey, String> keyEntry : keys.entrySet()) {
                // With no builder there is nothing to attach to, so parsing is skipped. Each
                // source is still asked for its values.
                if (builder2 != null) {
                    actions.addAll(parseKeyEvents(keyEntry.getKey(), keyEntry.getValue()));
                }
            }
        }

        // Attach the actions to log entry.
        if (builder2 != null && !actions.isEmpty()) {
            // Actions already on the event are kept, and the new ones are appended after them. The
            // default instance is used when none is set.
            ActionList existing = ((Account2) builder2.instance).type;
            if (existing == null) {
                existing = ActionList.DEFAULT_INSTANCE;
            }
            ActionList newList =
                    (ActionList)
                            ((ActionList.ActionListBuilder)
                                    ((ProtoMessage.Builder)
                                            existing.dynamicMethod(ProtoMessage.MethodToInvoke.NEW_BUILDER, null))
                                            .mergeFrom(existing))
                                    .addAllActions(actions)
                                    .build();
            // The builder's message must be mutable before its fields are written, so an immutable
            // one is copied first.
            if (!builder2.instance.isMutable()) {
                builder2.copyOnWrite();
            }

            Account2 event = (Account2) builder2.instance;
            event.type = newList;
            event.bitField |= 4;
        }
    }

    /**
     * Notifies the {@link VeListener} provided in the constructor of this interaction event.
     *
     * @param builder to include in the log entry
     */
    public void onInteraction(@Nullable Account2.AccountBuilder builder, boolean value) {
        // Track the interaction.
        listener.onEvent(builder, /* isInteraction= */ true);

        // Attach the Visual Element to the log entry.
        attachVeKeys(null, builder);
    }

    /**
     * Registers a source of key values under the given owner.
     *
     * <p>The most recent values collected from {@link KeyValueSource#getKeyValues()} are used when
     * recording events.
     *
     * @param source provides the key values
     */
    public void register(String owner, KeyValueSource source) {
        VeKeyObserver veKeyObserver = new VeKeyObserver();
        veKeyObserver.source = source;
        // Registering again under the same owner replaces the earlier observer, so only the latest
        // source for that owner is consulted.
        observers.put(owner, veKeyObserver);
    }
}

/*
 * Turns prompt requests into VibrationAlerts by choosing a vibration pattern type and its timing
 * array. createAlert picks the type from the prompt type's ordinal. For the ordinal that carries
 * an origin, selectPattern refines the type by maneuver and turn direction. patternTimings then
 * maps the type to one of the shared static arrays. createSilentAlert skips pattern selection and
 * always uses the empty pattern. Every alert posts to the same event bus given at construction.
 */
package com.google.android.libraries.navigation.internal.speech;

import com.google.android.libraries.navigation.internal.eventbus.EventBus2;
import com.google.android.libraries.navigation.internal.vibration.Vibration;
import com.google.android.libraries.navigation.internal.routing4.NavStepFactory;
import com.google.android.libraries.navigation.internal.routing4.Origin;
import com.google.android.libraries.navigation.internal.routing4.OriginHolder;
import com.google.android.libraries.navigation.internal.prompts.PromptRequest;
import com.google.android.libraries.navigation.internal.prompts.PromptType;

final class VibrationAlertFactory implements AlertFactory {
    /**
     * The left and right arrays hold the same values mirrored: 500 comes last for left and right
     * after the leading 0 for right, with 200 in the other pulse slots.
     */
    private static final long[] LEFT_TURN_PATTERN = {0, 200, 300, 200, 300, 500};
    private static final long[] RIGHT_TURN_PATTERN = {0, 500, 300, 200, 300, 200};
    private static final long[] OTHER_TURN_PATTERN = {0, 200, 300, 200, 300, 200};
    private static final long[] LONG_PATTERN = {0, 1500, 500, 1500};
    private static final long[] SHORT_PATTERN = {0, 500};
    /**
     * A single zero entry, shared by no-vibration types and silent alerts.
     */
    private static final long[] NO_PATTERN = {0};
    private final EventBus2 sink;

    public VibrationAlertFactory(EventBus2 eventBus) {
        this.sink = eventBus;
    }

    /**
     * ERROR wins before the origin is examined; LEFT and RIGHT turns get their own types, U_TURN
     * shares OTHER_TURN, and a null origin, non-turn maneuver or any other direction falls through
     * to OTHER_ACT_INSTRUCTION.
     */
    private static Vibration.Pattern.Type selectPattern(PromptType promptType, Origin origin) {
        if (promptType == PromptType.ERROR) {
            return Vibration.Pattern.Type.VIBRATION_PATTERN_ERROR;
        }
        if (origin != null && NavStepFactory.isTurnOrUturn(origin.maneuver)) {
            switch (origin.turnDirection) {
                case LEFT:
                    return Vibration.Pattern.Type.VIBRATION_PATTERN_LEFT_TURN;
                case RIGHT:
                    return Vibration.Pattern.Type.VIBRATION_PATTERN_RIGHT_TURN;
                case U_TURN:
                    return Vibration.Pattern.Type.VIBRATION_PATTERN_OTHER_TURN;
            }
        }
        return Vibration.Pattern.Type.VIBRATION_PATTERN_OTHER_ACT_INSTRUCTION;
    }

    @Override // com.google.android.libraries.navigation.internal.speech.AlertFactory
    public final void release() {
    }

    @Override // com.google.android.libraries.navigation.internal.speech.AlertFactory
    public final Alert createAlert(PromptRequest promptRequest) {
        Vibration.Pattern.Type patternType;
        // This switches on the ordinal, so the mapping depends on PromptType's declaration order:
        // ordinal 0 always becomes PREPARE, ordinal 1 consults the origin, and reordering the enum
        // changes which prompts vibrate.
        switch (promptRequest.type.ordinal()) {
            case 0:
                patternType = Vibration.Pattern.Type.VIBRATION_PATTERN_PREPARE;
                break;
            case 1:
                OriginHolder originHolder = promptRequest.origin;
                // A missing holder gives no vibration, but a holder whose getOrigin returns null
                // goes to selectPattern and becomes OTHER_ACT_INSTRUCTION, which gets
                // SHORT_PATTERN.
                if (originHolder != null) {
                    patternType = selectPattern(promptRequest.type, originHolder.getOrigin());
                    break;
                } else {
                    patternType = Vibration.Pattern.Type.VIBRATION_PATTERN_NO_VIBRATION;
                    break;
                }
            default:
                patternType = Vibration.Pattern.Type.VIBRATION_PATTERN_NO_VIBRATION;
                break;
        }
        // An alert is returned for every request, even a non-vibrating one, and it carries the
        // content text. For example, a left-turn origin gives VIBRATION_PATTERN_LEFT_TURN and
        // LEFT_TURN_PATTERN.
        return new VibrationAlert(this.sink, patternTimings(patternType), patternType, promptRequest.content.getText());
    }

    /**
     * Not part of AlertFactory; it keeps the request's text but always pairs NO_PATTERN with the
     * no-vibration type, whatever the prompt type.
     */
    public final Alert createSilentAlert(PromptRequest promptRequest) {
        return new VibrationAlert(this.sink, NO_PATTERN, Vibration.Pattern.Type.VIBRATION_PATTERN_NO_VIBRATION, promptRequest.content.getText());
    }

    /**
     * PREPARE and OTHER_ACT_INSTRUCTION share SHORT_PATTERN, ERROR gets LONG_PATTERN, and any
     * unlisted type, including NO_VIBRATION, gets NO_PATTERN; the returned arrays are the shared
     * static instances.
     */
    private static long[] patternTimings(Vibration.Pattern.Type type) {
        switch (type) {
            case VIBRATION_PATTERN_LEFT_TURN:
                return LEFT_TURN_PATTERN;
            case VIBRATION_PATTERN_RIGHT_TURN:
                return RIGHT_TURN_PATTERN;
            case VIBRATION_PATTERN_OTHER_TURN:
                return OTHER_TURN_PATTERN;
            case VIBRATION_PATTERN_ERROR:
                return LONG_PATTERN;
            case VIBRATION_PATTERN_OTHER_ACT_INSTRUCTION:
            case VIBRATION_PATTERN_PREPARE:
                return SHORT_PATTERN;
            default:
                return NO_PATTERN;
        }
    }
}

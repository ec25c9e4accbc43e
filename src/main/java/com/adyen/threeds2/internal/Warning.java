/*
 * Carries a warning's id, message and severity for the public warning interface, and clear nulls
 * all three. Each getter and clear first updates two static counters shared by all instances, and
 * the parity of the new value decides whether the field is returned.
 */
package com.adyen.threeds2.internal;

public final class Warning implements com.adyen.threeds2.Warning {
    // Counters driven by the control-flow obfuscation.
    private static int controlFlowKey = 1;
    private static int controlFlowState;
    private String id;
    private String message;
    private Severity severity;

    public Warning(String id, String message, Severity severity) {
        this.id = id;
        this.message = message;
        this.severity = severity;
    }

    @Override // com.adyen.threeds2.Warning
    public final String getID() {
        // The mixing equals state + 0x2f and then key + 0x59; from state 0 it gives key 47 and
        // then 136, stored as state 8, and the even 136 returns the id.
        int state = controlFlowState;
        int i = state & 0x2f;
        int i1 = (state | 0x2f) & ~i;
        int i2 = i << 1;
        int i3 = ((i1 | i2) << 1) - (i1 ^ i2);
        int i4 = i3 % 128;
        controlFlowKey = i4;
        int i5 = i3 % 2;
        String id = this.id;
        int i6 = i4 & ~0x59 | ~i4 & 0x59;
        int i7 = -(-((i4 & 0x59) << 1));
        int i8 = ((i6 | i7) << 1) - (i7 ^ i6);
        controlFlowState = i8 % 128;
        if ((i8 % 2 != 0 ? 0 : 1) == 1) {
            return id;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override // com.adyen.threeds2.Warning
    public final String getMessage() {
        int state = controlFlowState;
        int i = state & ~0x59 | ~state & 0x59;
        int i1 = -(-((state & 0x59) << 1));
        int i2 = ((i | i1) << 1) - (i1 ^ i);
        controlFlowKey = i2 % 128;
        // Here the sum state + 0x59 must be odd for the message to be returned.
        if ((i2 % 2 != 0 ? 0 : 1) == 0) {
            return message;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override // com.adyen.threeds2.Warning
    public final Severity getSeverity() {
        int key = controlFlowKey;
        int i = key ^ 0x63;
        int i1 = ((key & 0x63 | i) << 1) - i;
        controlFlowState = i1 % 128;
        // Here the sum key + 0x63 must be even for the severity to be returned.
        if ((i1 % 2 != 0 ? 78 : 60) != 78) {
            Severity severity = this.severity;
            int i2 = key | 0x7b;
            int i3 = (i2 << 1) - (~(key & 0x7b) & i2);
            controlFlowState = i3 % 128;
            int i4 = i3 % 2;
            return severity;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final void clear() {
        int state = controlFlowState;
        int i = (state & 0x53) + (state | 0x53);
        controlFlowKey = i % 128;
        int i1 = i % 2;
        // After clear, all three getters return null.
        this.id = null;
        this.message = null;
        this.severity = null;
        int i2 = (state ^ 0x27) + ((state & 0x27) << 1);
        controlFlowKey = i2 % 128;
        if ((i2 % 2 == 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }
}

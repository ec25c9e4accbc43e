/*
 * Holds an IntentType, an IntentActionType and a boolean flag in final fields, as the concrete
 * ProviderConfig.StartupIntentType. Equality and hashing cover all three fields and accept null
 * for both object fields. equals reads the other side through the abstract getters, so it can
 * match any StartupIntentType implementation, not only this class.
 */
package com.google.android.libraries.navigation.internal.startup2;

import com.google.android.libraries.navigation.internal.intents.IntentActionType;
import com.google.android.libraries.navigation.internal.messages6.IntentType;

final class StartupIntentTypeValue extends ProviderConfig.StartupIntentType {
    private final IntentType externalInvocationType;
    private final boolean delayedGmmIntent;
    private final IntentActionType intentActionType;

    /**
     * Argument order is invocation type, action type, flag, which differs from the field
     * declaration order.
     */
    StartupIntentTypeValue(IntentType externalInvocationType, IntentActionType intentActionType, boolean delayedGmmIntent) {
        this.externalInvocationType = externalInvocationType;
        this.intentActionType = intentActionType;
        this.delayedGmmIntent = delayedGmmIntent;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ProviderConfig.StartupIntentType) {
            ProviderConfig.StartupIntentType startupIntentType = (ProviderConfig.StartupIntentType) obj;
            IntentType intentType = this.externalInvocationType;
            // A null field matches only a null getter result; otherwise this field's equals
            // decides, and the flag is checked last.
            if (intentType != null ? intentType.equals(startupIntentType.getExternalInvocationType()) : startupIntentType.getExternalInvocationType() == null) {
                IntentActionType actionType = this.intentActionType;
                if (actionType != null ? actionType.equals(startupIntentType.getIntentActionType()) : startupIntentType.getIntentActionType() == null) {
                    if (this.delayedGmmIntent == startupIntentType.isDelayedGmmIntent()) {
                        return true;
                    }
                }
            }
            return false;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int actionTypeHash;
        IntentType intentType = this.externalInvocationType;
        int intentTypeHash = intentType == null ? 0 : intentType.hashCode();
        IntentActionType actionType = this.intentActionType;
        if (actionType != null) {
            actionTypeHash = actionType.hashCode();
        } else {
            actionTypeHash = 0;
        }
        // Each step XORs with 1000003 and then multiplies by it, wrapping on int overflow. Null
        // fields count as 0, and the flag adds 1231 for true and 1237 for false, the values
        // Boolean.hashCode gives. With both fields null and the flag true, the result is ((1000003
        // * 1000003) * 1000003) ^ 1231.
        return ((((intentTypeHash ^ 1000003) * 1000003) ^ actionTypeHash) * 1000003) ^ (true != this.delayedGmmIntent ? 1237 : 1231);
    }

    @Override // com.google.android.libraries.navigation.internal.startup2.ProviderConfig.StartupIntentType
    final IntentActionType getIntentActionType() {
        return this.intentActionType;
    }

    @Override // com.google.android.libraries.navigation.internal.startup2.ProviderConfig.StartupIntentType
    final IntentType getExternalInvocationType() {
        return this.externalInvocationType;
    }

    @Override // com.google.android.libraries.navigation.internal.startup2.ProviderConfig.StartupIntentType
    final boolean isDelayedGmmIntent() {
        return this.delayedGmmIntent;
    }

    @Override // java.lang.Object
    public final String toString() {
        // String.valueOf prints a null field as the text null instead of throwing.
        return "StartupIntentType{externalInvocationType=" + String.valueOf(this.externalInvocationType) + ", intentActionType=" + String.valueOf(this.intentActionType) + ", isDelayedGmmIntent=" + this.delayedGmmIntent + "}";
    }
}

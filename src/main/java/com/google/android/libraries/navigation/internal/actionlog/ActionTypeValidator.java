/*
 * Accepts a number only when ActionType.forNumber maps it, so 0, 1 and 2 pass and 3 fails;
 * internalValueValidator returns INSTANCE.
 */
package com.google.android.libraries.navigation.internal.actionlog;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class ActionTypeValidator implements ay_2 {
    public static final ay_2 INSTANCE = new ActionTypeValidator();

    private ActionTypeValidator() {
    }

    @Override
    public final boolean a(int number) {
        return ActionLog.ActionList.Action.ActionType.forNumber(number) != null;
    }
}

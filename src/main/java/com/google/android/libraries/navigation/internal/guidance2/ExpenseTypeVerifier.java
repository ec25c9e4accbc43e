/*
 * Accepts an integer as a valid expense type exactly when ExpenseType.forNumber maps it to a
 * constant. So 0 and 1 pass and every other value fails; one shared instance is exposed.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class ExpenseTypeVerifier implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new ExpenseTypeVerifier();

    @Override
    public final boolean isValid(int number) {
        return ExpenseInfo.Expense.ExpenseType.forNumber(number) != null;
    }

    private ExpenseTypeVerifier() {
    }
}

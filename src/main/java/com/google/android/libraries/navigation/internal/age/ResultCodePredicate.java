package com.google.android.libraries.navigation.internal.age;

import com.google.android.libraries.navigation.internal.style.ay_2;

// Accepts exactly the numbers that map to a known ResultCode.
final class ResultCodePredicate implements ay_2 {
    public static final ay_2 INSTANCE = new ResultCodePredicate();

    private ResultCodePredicate() {
    }

    @Override
    public final boolean a(int number) {
        return ResultCode.forNumber(number) != null;
    }
}

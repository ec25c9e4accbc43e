package com.google.android.libraries.navigation.internal.events2;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class KnownValueCheck implements ay_2 {

    public static final ay_2 INSTANCE = new KnownValueCheck();

    private KnownValueCheck() {
    }

    // A number is valid when it maps to a known marker event value.
    @Override
    public final boolean a(int number) {
        if(Events.Entry.MarkerEvent.forNumber(number) == null) {
            return false;
        }

        return true;
    }
}

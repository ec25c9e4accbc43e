/*
 * Groups four SerializableIdentifiable values behind an abstract type, and the static of factory
 * builds one as a HawaiiYawHandler that supplies the four getters.
 */
package com.google.android.libraries.navigation.internal.notifications;

import com.google.android.libraries.navigation.internal.mapstyle.SerializableIdentifiable;

public abstract class FourTuple {
    public static FourTuple of(SerializableIdentifiable first, SerializableIdentifiable second, SerializableIdentifiable third, SerializableIdentifiable fourth) {
        return new HawaiiYawHandler(first, second, third, fourth);
    }

    /**
     * The getters are package-private, so only this package reads the stored values.
     */
    abstract SerializableIdentifiable getThird();

    abstract SerializableIdentifiable getFirst();

    abstract SerializableIdentifiable getFourth();

    abstract SerializableIdentifiable getSecond();
}

/*
 * Produces a new Controller on every a() call by reading one input from the stored source and
 * passing it to the package-private Controller constructor. Because the constructor is private, a
 * factory is obtained through newFactory.
 */
package com.google.android.libraries.navigation.internal.controller;

import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.ajg.a_2;
import com.google.android.libraries.navigation.internal.pe.i_2;

public final class ControllerFactory implements g_2 {
    private final a_2<i_2> inputProvider;

    private ControllerFactory(a_2<i_2> inputProvider) {
        this.inputProvider = inputProvider;
    }

    private static Controller create(i_2 input) {
        return new Controller(input);
    }

    public static ControllerFactory newFactory(a_2<i_2> inputProvider) {
        return new ControllerFactory(inputProvider);
    }

    @Override
    public final Object a() {
        return provide();
    }

    private final Controller provide() {
        return create(this.inputProvider.a());
    }
}

package com.google.android.libraries.navigation.internal.gesture2;

// Double-tap gesture states: a idle, b tapped, c dragging.
final class m_2 {
    public static final int a = 1;
    public static final int b = 2;
    public static final int c = 3;
    /**
     * Keeps all the states in one array.
     */
    private static final int[] d = {a, b, c};
}

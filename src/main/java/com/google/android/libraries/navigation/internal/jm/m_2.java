/*
 * Routes error reports to one static listener set through a(listener). Every reporting method
 * except a(String, Throwable) ends in c(Throwable). That method counts reports in a process-wide
 * counter and notifies the listener only while the count is at most ten. a(String, Throwable)
 * instead hands the throwable to the listener without counting. a_2 defers formatting to
 * getMessage through the formatter below, which does not throw on bad formats.
 */
package com.google.android.libraries.navigation.internal.jm;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class m_2 {
    private static final com.google.android.libraries.navigation.internal.aao.g_2 a = com.google.android.libraries.navigation.internal.aao.g_2.a("com/google/android/libraries/navigation/internal/jm/m");
    private static final AtomicInteger b = new AtomicInteger();
    private static final long c = System.nanoTime();
    private static final double d = ((double) TimeUnit.MILLISECONDS.toNanos(1));
    private static com.google.android.libraries.navigation.internal.hn.a_2 e = null;
    private static boolean f = false;

    public static final class a_2 extends RuntimeException {
        private final Object[] b;
        private final String a;

        public a_2(String format, Object... args) {
            this.a = format;
            this.b = args;
        }

        @Override
        public final String getMessage() {
            return m_2.a(this.a, this.b);
        }
    }

    /**
     * Never throws on a bad format: "%d" with "x", for example, yields "Error formatting log
     * message: %d: [x, ]: " followed by the exception text.
     */
    static String a(String str, Object... args) {
        try {
            return String.format(str, args);
        } catch (RuntimeException e) {
            StringBuilder sb = new StringBuilder();
            sb.append("Error formatting log message: ");
            sb.append(str);
            sb.append(": [");
            if (args != null) {
                for (Object arg : args) {
                    sb.append(a(arg));
                    sb.append(", ");
                }
            }
            sb.append("]: ");
            sb.append(a((Object) e));
            return sb.toString();
        }
    }

    /**
     * A toString that throws is replaced by the class name, so one bad argument does not break the
     * fallback message.
     */
    private static String a(Object obj) {
        if (obj == null) {
            return "null";
        }
        try {
            return String.valueOf(obj);
        } catch (RuntimeException e) {
            return obj.getClass().getName();
        }
    }

    public static void a(com.google.android.libraries.navigation.internal.hn.a_2 listener) {
        e = listener;
    }

    @Deprecated
    public static void c(String str, Throwable th) {
        c(th);
    }

    @Deprecated
    public static void b(Throwable th) {
        th.getMessage();
        c(th);
    }

    // Only the first ten reported errors reach the listener.
    static void c(Throwable th) {
        // The counter is never reset, so from the eleventh report on the listener is skipped for
        // the rest of the process.
        if (b.incrementAndGet() <= 10) {
            com.google.android.libraries.navigation.internal.hn.a_2 current = e;
            if (current != null) {
                current.a();
            }
        }
    }

    @Deprecated
    public static void b(String str, Throwable th) {
        c(th);
    }

    public static void a(Throwable th, String str, Object... args) {
        c(th);
    }

    @Deprecated
    public static void b(Throwable th, String str, Object... args) {
        c(th);
    }

    @Deprecated
    public static void a(String str, Throwable th) {
        com.google.android.libraries.navigation.internal.hn.a_2 current = e;
        if (current != null) {
            current.a(th);
        }
    }

    @Deprecated
    public static void a(Throwable th) {
        c(th);
    }

    public static void b(String str, Object... args) {
        // The message is formatted only if someone reads it from the a_2 exception.
        a(new a_2(str, args), str, args);
    }
}

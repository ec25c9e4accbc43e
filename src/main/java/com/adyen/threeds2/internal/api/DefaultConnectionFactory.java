/*
 * Concrete factory whose wrap returns a non-HTTPS connection unchanged, passing it through a
 * static helper inside an argument array.
 */
package com.adyen.threeds2.internal.api;

import java.net.HttpURLConnection;

final class DefaultConnectionFactory extends ConnectionFactory {

    /**
     * The three int arguments are ignored; the private overload reads only args[1], the
     * connection.
     */
    public static Object passThrough(Object[] args, int keyA, int keyB, int hash) {
        return passThrough(args);
    }

    // Non-HTTPS connections are returned unchanged.
    private static Object passThrough(Object[] args) {
        HttpURLConnection httpURLConnection = (HttpURLConnection) args[1];
        return httpURLConnection;
    }

    @Override
    final HttpURLConnection wrap(HttpURLConnection httpURLConnection) {
        return (HttpURLConnection) passThrough(new Object[]{this, httpURLConnection}, -820448147, 820448147, System.identityHashCode(this));
    }
}

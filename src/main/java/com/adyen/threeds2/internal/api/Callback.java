/*
 * Delivers either a successful response value or a failure with its cause and message.
 */
package com.adyen.threeds2.internal.api;

public interface Callback<T> {
    void onFailure(Throwable t, String errorMessage);

    void onResponse(T response);
}

/*
 * Callback that receives either a result or an IOException on failure.
 */
package net.melsatia;

import java.io.IOException;

public interface ResultCallback2<T> {

    void onFailure(IOException e);

    void onSuccess(T result);
}

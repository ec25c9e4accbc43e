/*
 * Extends ResponseCallback with cached success and failure callbacks that carry an extra rid
 * string.
 */
package com.garvidor.didi.tnet;

public interface CachedCallback<T> extends ResponseCallback<T> {

    void onCachedSuccess(String reqTag, T result, String rid);

    void onCachedFailure(String reqTag, NBaseResponse nBaseResponse, String rid);
}

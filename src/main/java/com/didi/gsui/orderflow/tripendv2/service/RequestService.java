/*
 * Issues a request to a url with the given params and yields a Maybe typed by the result class.
 */
package com.didi.gsui.orderflow.tripendv2.service;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Maybe;

public interface RequestService {
    @NotNull
    <T> Maybe<T> request(@NotNull String url, @NotNull Map<String, Object> params, @NotNull Class<T> clazz);
}

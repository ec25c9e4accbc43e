package com.android.didi.bfflib.task;

import android.content.Context;

import java.util.Map;

/**
 * Adds parameters to every Bff call; the service registry lists the implementations. Bff waits for
 * each at most the configured service waiting time.
 */
public interface IBffParamsService {
    Map<String, Object> getParams(Context context, String api);
}

package com.android.didi.bfflib.business;

import android.content.Context;

import com.android.didi.bfflib.task.IBffParamsService;
import com.garvidor.didi.lib.SecurityLib;

import java.util.HashMap;
import java.util.Map;

/** Adds the device's security fingerprint to each Bff call. */
public class BffParamsSecurityService implements IBffParamsService {
    @Override
    public Map<String, Object> getParams(Context context, String api) {
        Map<String, Object> params = new HashMap<>();
        String fingerprint = SecurityLib.getFingerprint(context);
        if (fingerprint != null) {
            params.put("security_fingerprint", fingerprint);
        }
        return params;
    }
}

package velvebex.adapter;

import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import java.util.Map;

import velvebex.SfOmegaService;

/**
 * Sends the safety toolkit's events through the app's analytics.
 */
public class SfOmegaServiceImpl implements SfOmegaService {

    @Override
    public void trackEvent(String eventId, Map<String, Object> params) {
        OmegaSDKAdapter.trackEvent(eventId, params);
    }
}

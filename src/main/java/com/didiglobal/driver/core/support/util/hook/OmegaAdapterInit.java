/*
 * Starts the adapter SDK, enabled only when its experiment toggle is non-null and enabled. It then
 * registers an upload-rule interceptor. The interceptor gets its context and order values through
 * a provider rather than values captured at registration.
 */
package com.didiglobal.driver.core.support.util.hook;

import android.app.Application;
import android.content.Context;

import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.omegasdkadapter.OmegaAdapterInterceptorManager;
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;
import com.example.uploadrule.OmegaUploadRuleInterceptor;

import app.driver.proxy.OrderFacade;
import experiment.ExperimentResult;
import experiment.ExperimentManager;

public class OmegaAdapterInit {
    static void initOmegaAdapter(final Application application) {
        // A null result counts as disabled when the enabled state is computed below.
        ExperimentResult experimentResult = ExperimentManager.getToggle("omegaAdapter_switch_toggle", false);

        OmegaSDKAdapter.init(application, experimentResult != null && experimentResult.isEnabled());
        // The provider methods are evaluated on each call, so they return the application instance
        // and order state current at that moment.
        OmegaUploadRuleInterceptor omegaUploadRuleInterceptor = new OmegaUploadRuleInterceptor(new OmegaUploadRuleInterceptor.ParamsProvider() {
            @Override
            public Context getContext() {
                return DriverApplication.getInstance();
            }

            @Override
            public String getOrderId() {
                return OrderFacade.getInstance().getEndAddress();
            }
        });
        OmegaAdapterInterceptorManager.getInstance().registerOmegaAdapterInterceptors(omegaUploadRuleInterceptor);
    }
}

package com.didiglobal.driver.core.app.init.base;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.didichuxing.driver.sdk.DriverApplication;

import didihttpdns.HttpDnsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The registered Network job sets the network SDK up; among its settings, the host lookups leave
 * out the addresses that the experiment "whether_to_skip_ipv6" tells them to skip.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkInitTest {

    @Test
    public void afterTheJobLookupsFollowTheSkipExperiment() throws Exception {
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        app.getSharedPreferences("experiment_results", Context.MODE_PRIVATE).edit()
                .putString("whether_to_skip_ipv6", "{\"allow\": true}").commit();
        HttpDnsManager.getInstance().setSkipPolicy(null);
        assertNotNull(HttpDnsManager.getInstance().fullLookup("localhost"));

        InitJobs.registered("Network").init(app);

        assertNull(HttpDnsManager.getInstance().fullLookup("localhost"));
    }
}

/*
 * Sets the certificate pair on a trip detail request builder according to an experiment toggle,
 * and returns that same builder so calls can chain.
 */
package app.net5;

import com.didichuxing.foundation.net.rpc.http.HttpRpcClient;

import didinet.JsonUtils;

import experiment.ExperimentManager;

public class CertificateConfigurer {
    // Uses the encrypted certificate pair unless the toggle disables it
    public static HttpRpcClient.TripDetailRequestBuilder applyCertificateEncryption(HttpRpcClient.TripDetailRequestBuilder builder) {
        // Both branches take their socket factory and trust manager from this one instance, so
        // each pair comes from a single source.
        JsonUtils instance = JsonUtils.getInstance();
        if (!ExperimentManager.getToggle("disable_certificate_encryption_toggle").allow()) {
            builder.setCertificates(instance.encryptedSocketFactory(), instance.encryptedTrustManager());
        } else {
            builder.setCertificates(instance.plainSocketFactory(), instance.plainTrustManager());
        }
        return builder;
    }
}

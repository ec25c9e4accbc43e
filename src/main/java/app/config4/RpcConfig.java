/*
 * Holds two mutable static base URLs, one for payment calls and one for API calls; resetUrls puts
 * both back to their starting values.
 */
package app.config4;

public class RpcConfig {
    public static String payUrl = "https://pay.service.example";
    public static String esapiUrl = "https://api.service.example";

    public RpcConfig() {
    }

    public static void resetUrls() {
        payUrl = "https://pay.service.example";
        esapiUrl = "https://api.service.example";
    }
}

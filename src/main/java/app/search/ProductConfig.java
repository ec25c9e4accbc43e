/*
 * Exposes a fixed product id string held in a private static field that nothing here changes.
 */
package app.search;

public class ProductConfig {
    private static String productId = "2010000001";

    public static String getProductId() {
        return productId;
    }
}

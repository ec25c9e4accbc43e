/*
 * Supplies the token, product id, secret and uid that TripContext forwards.
 */
package app.trip;

public interface AuthParams {

    String getToken();

    String getProductId();

    String getAppSecret();

    String getUid();
}

package app.product.channel;

/**
 * Provider for Price Mode scenario
 */
public interface PriceModeProvider {

    /**
     * Value sent to the Dart side for the isPriceMode message.
     */
    boolean isPriceMode();

}

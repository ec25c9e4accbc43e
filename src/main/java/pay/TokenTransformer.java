package pay;

/**
 * Interface for token transformation and validation.
 */
public interface TokenTransformer {
    /**
     * Validation and transformation of a token string.
     */
    String transform(String token);

    boolean isValid(String token);
}

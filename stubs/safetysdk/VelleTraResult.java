/*
 * Stand-in for the identity verification SDK's result (see VelleTraSdk): a code (100000 is a
 * passed check), a message and the SDK's data.
 */
package safetysdk;

public final class VelleTraResult {
    private final int code;
    private final String message;
    private final String data;

    public VelleTraResult(int code, String message, String data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}

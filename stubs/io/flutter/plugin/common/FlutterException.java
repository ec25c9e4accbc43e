// Stand-in for Flutter's embedding (io.flutter, not served by a registry): an error answer
// received for a method call.
package io.flutter.plugin.common;

public class FlutterException extends RuntimeException {
    public final String code;
    public final Object details;

    public FlutterException(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }
}

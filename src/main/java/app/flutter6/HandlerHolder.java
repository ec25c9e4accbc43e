/*
 * Holds one shared channel handler in a static field, null until assigned.
 */
package app.flutter6;

public class HandlerHolder {
    public static FlutterChannelHandler sessionHandler;
}

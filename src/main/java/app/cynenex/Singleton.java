/*
 * Holds one shared instance reachable only through INSTANCE, because the constructor is private.
 */
package app.cynenex;

public final class Singleton {
    public static final app.cynenex.Singleton INSTANCE = new app.cynenex.Singleton();

    private Singleton() {
    }
}

/*
 * Keeps one shared Tracer, created lazily. The tag from the first getInstance call is kept and
 * later tags are ignored.
 */
package app.tracing;

public class Tracer {

    private String tag;

    private static Tracer instance;

    public static Tracer getInstance(String tag) {
        if (instance == null) {
            instance = new Tracer(tag);
        }

        return instance;
    }

    private Tracer(String tag) {
        this.tag = tag;
    }

    public void reset() {

    }

    public void log(Object... objects) {

    }
}

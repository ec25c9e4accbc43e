package okhttp3;

import java.io.IOException;

/**
 * Default instance returns null and never throws.
 */
public interface b_2 {
    /**
     * Default instance that always returns null.
     */
    b_2 a = new b_2() {
        @Override
        public y_2 a(c0_2 first, a0 second) {
            return null;
        }
    };

    y_2 a(c0_2 first, a0 second) throws IOException;
}

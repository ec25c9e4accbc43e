/*
 * A countdown latch that can also be released at once by draining its whole remaining count.
 */
package app.dialog6;

import java.util.concurrent.CountDownLatch;

final class CompletableLatch extends CountDownLatch {
    CompletableLatch(int count) {
        super(count);
    }

    void countDownAll() {
        while (getCount() > 0) {
            countDown();
        }
    }
}

/*
 * Waits on a pool thread, up to the request's "duration" in seconds from its custom data, for the
 * event list to change size. If the size is still unchanged when the time is up, the listener's
 * onStart is called. handle returns early when the custom data or the duration key is missing.
 */
package app.stats;

import threadpool.ThreadPoolManager;

import java.util.Map;

public class DurationHandler implements StatsHandler {

    @Override
    public void handle(PlaybackState state) {

        Map<String, String> data = state.request.customData;
        if (data == null) {
            return;
        }
        
        String durationString = data.get("duration");
        if (durationString == null) {
            return;
        }

        // Seconds to milliseconds: "3" gives a 3000 ms timeout polled in 300 ms steps; a
        // non-numeric value makes parseInt throw out of handle.
        int duration = Integer.parseInt(durationString) * 1000; // in millseconds
        int step = duration / 10;
        new DelayedCheck(state, duration, step).start();
    }

    private class DelayedCheck implements Runnable {

        private final PlaybackState session;
        private final int startSize;

        private final long timeoutMs;
        private final long intervalMs;
        private final long startTime;

        public DelayedCheck(PlaybackState session, long timeoutMs, long intervalMs) {
            this.session = session;
            // The baseline is taken at construction on the calling thread, so events recorded
            // before the pool task runs already count as a change.
            this.startSize = session.events.size();
            this.timeoutMs = timeoutMs;
            this.intervalMs = intervalMs;
            this.startTime = System.currentTimeMillis();
        }

        @Override
        public void run() {
            for (; ; ) {
                if (session.events.size() != startSize) {
                    break;
                }

                long now = System.currentTimeMillis();
                long ms = timeoutMs - (now - startTime);
                if (ms <= 0) {
                    break;
                }

                try {
                    Thread.sleep(Math.min(ms, intervalMs));
                } catch (Exception ignored) {
                    break;
                }
            }

            if (session.events.size() == startSize) {
                session.listener.onStart();
            }
        }

        public void start() {
            ThreadPoolManager.getInstance().getExecutor().execute(this);
        }

    }

}

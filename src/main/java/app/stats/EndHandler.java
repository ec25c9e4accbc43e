/*
 * Only forwards to the state's listener onEnd.
 */
package app.stats;

public class EndHandler implements StatsHandler {

    @Override
    public void handle(PlaybackState state) {
        state.listener.onEnd();
    }

}

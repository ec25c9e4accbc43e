/*
 * One stats step that reads a PlaybackState and may notify its listener.
 */
package app.stats;

public interface StatsHandler {

    void handle(PlaybackState state);

}

/*
 * Receiver for a named log channel and any number of message strings.
 */
package app.log;

public interface LogAdapter {

    void log(String logchannel, String... message);
}

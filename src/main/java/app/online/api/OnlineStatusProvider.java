package app.online.api;

/** The driver's online state as the Flutter pages read and set it. */
public interface OnlineStatusProvider {

    boolean isOnline();

    void setOnline(boolean online);
}

package session;

/**
 * What the session log asks the app for: the signed-in driver, and where it reports its start.
 */
public interface LogSinkCallback {

    void onInit(int code);

    String getPhone();

    String getUid();

    String getTicket();
}
